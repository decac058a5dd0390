/*
 * Robolectric tests of the main menu, started as the launcher would start it through
 * Start.launch(). They check the three labels' text, that play opens Niveli and back there leaves
 * the menu running, and that settings opens Rregullo. They also check that the exit dialog's No
 * only closes it while Yes finishes the menu.
 */
package synergy.com.mathworkout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import synergy.com.Rregullo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity menu;

    @Before
    public void startFromLauncher() throws Exception {
        // launch() starts the manifest's launcher activity, so this cast also checks that
        // MainActivity is that activity.
        menu = (MainActivity) Start.launch();
    }

    private Intent click(int id) {
        menu.findViewById(id).performClick();
        // Returns and removes the next intent the menu started, or null if it started none.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void launcherEntryShowsTheThreeLabels() {
        assertEquals("Luaj", GameTest.text(menu, R.id.txtLuaj));
        assertEquals("Rregullimet", GameTest.text(menu, R.id.txtRregullo));
        assertEquals("Dil", GameTest.text(menu, R.id.txtDil));
    }

    @Test
    public void playOpensLevelPickerAndBackReturnsToMenu() {
        Intent next = click(R.id.txtLuaj);
        assertEquals(Niveli.class.getName(), next.getComponent().getClassName());
        Niveli niveli = Robolectric.buildActivity(Niveli.class, next).setup().get();
        niveli.onBackPressed();
        assertTrue(niveli.isFinishing());
        // Back finishes only the picker, not the menu below it.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void settingsOpensRregullo() {
        assertEquals(Rregullo.class.getName(), click(R.id.txtRregullo).getComponent().getClassName());
        assertFalse(menu.isFinishing());
    }

    private AlertDialog answerExit(int button) {
        click(R.id.txtDil);
        // The dialog the exit label just showed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Runs what the button posted, such as dismissing and finishing, before the caller's
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void exitNoOnlyClosesTheDialog() {
        assertFalse(answerExit(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void exitYesEndsTheMenu() {
        assertFalse(answerExit(DialogInterface.BUTTON_POSITIVE).isShowing());
        assertTrue(menu.isFinishing());
    }
}
