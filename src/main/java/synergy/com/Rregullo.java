package synergy.com;

import android.app.Fragment;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.text.TextUtils;
import android.view.MenuItem;

import java.util.List;

import synergy.com.mathworkout.R;

/**
 * Settings: a header list whose one header opens NotificationPreferenceFragment.
 */
public class Rregullo extends DelegatePreferenceActivity {

    /**
     * Shows a preference's new value as its summary; a ringtone shows its title, or the silent
     * word when none is chosen.
     */
    private static final Preference.OnPreferenceChangeListener summaryBinder =
            new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object value) {
                    String stringValue = value.toString();
                    if (!(preference instanceof RingtonePreference)) {
                        preference.setSummary(stringValue);
                    } else if (TextUtils.isEmpty(stringValue)) {
                        preference.setSummary(R.string.pref_ringtone_silent);
                    } else {
                        Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(),
                                Uri.parse(stringValue));
                        preference.setSummary(ringtone == null ? null
                                : ringtone.getTitle(preference.getContext()));
                    }
                    return true;
                }
            };

    public static void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(summaryBinder);
        summaryBinder.onPreferenceChange(preference, PreferenceManager
                .getDefaultSharedPreferences(preference.getContext())
                .getString(preference.getKey(), ""));
    }

    /**
     * The notification page shows the up arrow once its fragment is attached; the fragment
     * handles home.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Leaves home to the notification page's own handler; PreferenceActivity would only step back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return item.getItemId() != android.R.id.home && super.onOptionsItemSelected(item);
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.pref_headers, target);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        return NotificationPreferenceFragment.class.getName().equals(fragmentName);
    }
}
