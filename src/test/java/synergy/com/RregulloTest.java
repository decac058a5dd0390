/*
 * Robolectric tests of the settings screen. Each test opens Rregullo's header list and clicks its
 * single header to show the notification page. They then check the ringtone preference's summary:
 * the silent text with nothing stored, a chosen ringtone's title, and a title stored before
 * opening. A last test checks that home on that page shows the up arrow and starts Rregullo again.
 */
package synergy.com;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.view.Window;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RregulloTest {

    /**
     * The ringtone preference's key, used both to find it on the page and to store a value in
     * default shared preferences.
     */
    private static final String RINGTONE = "notifications_new_message_ringtone";

    /** Opens the header list and clicks its one header, which shows the notification page. */
    private Rregullo openNotificationPage() {
        Rregullo rregullo = Robolectric.buildActivity(Rregullo.class).setup().get();
        ListView headers = rregullo.getListView();
        // Exactly one header is expected, so a click at position 0 opens the notification page.
        assertEquals(1, headers.getAdapter().getCount());
        shadowOf(headers).performItemClick(0);
        // Runs the work the click posted to the main looper, so the notification fragment is
        // attached before ringtone() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return rregullo;
    }

    /** A ringtone that this host can play, so RingtoneManager finds it; its title is ding.ogg. */
    private static String installRingtone() {
        String uri = "file:///system/media/audio/notifications/ding.ogg";
        // MediaInfo takes a duration of 1000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new MediaInfo(1000, 0));
        return uri;
    }

    private static Preference ringtone(Rregullo page) {
        // The page is added by the header click rather than found by id, so the attached fragments
        // are scanned for it.
        for (Fragment fragment : page.getFragmentManager().getFragments()) {
            if (fragment instanceof NotificationPreferenceFragment) {
                return ((NotificationPreferenceFragment) fragment).findPreference(RINGTONE);
            }
        }
        throw new AssertionError("no notification page");
    }

    @Test
    public void ringtoneSummaryShowsSilentThenTheChosenRingtone() {
        Preference preference = ringtone(openNotificationPage());
        // Nothing is stored yet, so the summary is expected to be the silent text.
        assertEquals("Pa ze", preference.getSummary().toString());
        // The change listener is called directly, as a ringtone picker would call it, without
        // starting a chooser.
        preference.getOnPreferenceChangeListener()
                .onPreferenceChange(preference, installRingtone());
        assertEquals("ding.ogg", preference.getSummary().toString());
    }

    @Test
    public void ringtoneSummaryShowsTheStoredRingtone() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RINGTONE, installRingtone()).commit();
        // The summary comes from the stored value when the page opens, with no change event
        // needed.
        assertEquals("ding.ogg", ringtone(openNotificationPage()).getSummary().toString());
    }

    @Test
    public void upOnTheNotificationPageOpensTheHeaderList() {
        Rregullo page = openNotificationPage();
        assertTrue((page.getDelegate().getSupportActionBar().getDisplayOptions()
                & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Rregullo's onOptionsItemSelected returns false for home, so dispatch goes on to the
        // fragment, which is expected to start Rregullo anew.
        page.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Rregullo.class.getName(), next.getComponent().getClassName());
    }
}
