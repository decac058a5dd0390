/*
 * Shows the notification preferences loaded from pref_notification and binds the ringtone
 * preference's summary through Rregullo. The action bar Home item is handled by launching the
 * Rregullo activity.
 */
package synergy.com;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import synergy.com.mathworkout.R;

/**
 * This fragment shows notification preferences only.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class NotificationPreferenceFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_notification);
        // Without this call the fragment's onOptionsItemSelected is never invoked, so the Home
        // handling below would not run.
        setHasOptionsMenu(true);

        Rregullo.bindPreferenceSummaryToValue(findPreference("notifications_new_message_ringtone"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            startActivity(new Intent(getActivity(), Rregullo.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
