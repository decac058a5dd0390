/*
 * Robolectric tests of the game loop: Niveli starts loja for a level, and loja asks arithmetic
 * questions, scores correct answers and runs a timer. A wrong answer opens rezultati with the
 * score and time, and rezultati saves a better record and can restart the same level. The helpers
 * follow this path: start() clicks through Niveli to get the real intent, ask() plants a known
 * question and submits an answer, and stepUntil() advances the main looper one task at a time.
 * adLogs() counts the ads SDK's log lines. loja's static level and adCounter are reset before each
 * test.
 */
package synergy.com.mathworkout;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.EnumSet;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * The app's default shared preferences, where rezultati keeps each level's best score and its
     * date under keys such as piket_number_mesem and piket_data_mesem.
     */
    private SharedPreferences records;

    @Before
    public void freshStatics() {
        // The game's statics outlive one test in Robolectric's sandbox.
        loja.level = 0;
        // The ad test counts requests from a fresh start, so the counter carried over from an
        // earlier test must be cleared.
        loja.adCounter = 0;
        records = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Package-private so MainActivityTest can read labels with it too.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static loja play(int levelLabel) {
        // Returns only the activity; start() keeps the controller for tests that must drive the
        // lifecycle.
        return start(levelLabel).get();
    }

    /** Picks a level in Niveli and starts the game it asks for. */
    private static ActivityController<loja> start(int levelLabel) {
        Niveli niveli = Robolectric.buildActivity(Niveli.class).setup().get();
        niveli.findViewById(levelLabel).performClick();
        // The picker is expected to finish once a level is chosen.
        assertTrue(niveli.isFinishing());
        Intent game = shadowOf(niveli).getNextStartedActivity();
        assertEquals(loja.class.getName(), game.getComponent().getClassName());
        // The game is built from the very intent Niveli sent, so the level reaches it as it does
        // in the app.
        return Robolectric.buildActivity(loja.class, game).setup();
    }

    /** Puts a known question on the screen's fields, types the answer and submits it. */
    private static void ask(loja game, int left, Operation operation, int right, String answer) {
        // Overwriting the generated question makes the right answer known, for example 2 + 2 = 4.
        game.leftOperand = left;
        game.operation = operation;
        game.rightOperand = right;
        ((EditText) game.findViewById(R.id.txtPergjigjja)).setText(answer);
        game.findViewById(R.id.txtNext).performClick();
    }

    /**
     * Steps the main looper a task at a time until done, at most 50: the timer re-posts itself,
     * so idle() hangs while it runs.
     */
    private static void stepUntil(BooleanSupplier done) {
        // The cap of 50 keeps a test from looping forever if done never turns true; the next
        // assertion then fails instead.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** One correct answer, 7 s on the timer, then a wrong one. */
    private static loja onePointThenWrong(int levelLabel) {
        ActivityController<loja> controller = start(levelLabel);
        loja game = controller.get();
        ask(game, 2, Operation.Mbledhje, 2, "4");
        // After 7 s on the clock, the next timer tick makes the wrong answer below report
        // 00:00:07.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(7));
        stepUntil(() -> game.timerRunning);
        // 2 + 2 answered as 5 is wrong, which ends the game.
        ask(game, 2, Operation.Mbledhje, 2, "5");
        // The finished game is destroyed, and its timer stops with it.
        controller.pause().stop().destroy();
        // If the timer kept re-posting after destroy, the looper would not be idle within 50 steps
        // and the assertion would fail.
        stepUntil(() -> shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        return game;
    }

    /** How many times the ads SDK logged a message that starts so. */
    private static int adLogs(String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // Only messages starting with the given text count; any other Ads log is ignored.
            count += item.msg.startsWith(start) ? 1 : 0;
        }
        return count;
    }

    /** Requests the SDK took: a request made while one still loads is kept for later. */
    private static int adRequests() {
        // A request made while another loads logs the second message instead of the first, so both
        // are summed.
        return adLogs("Starting ad request.") + adLogs("Loading already in progress");
    }

    @Test
    public void eachLevelLabelStartsTheGameInItsRange() {
        // Each row holds the level's label id, the expected loja.level and the largest operand;
        // the smallest is always 1.
        int[][] levels = {{R.id.txtLehte, 1, 8}, {R.id.txtMesem, 2, 98}, {R.id.txtVeshtire, 3, 998}};
        for (int[] level : levels) {
            loja game = play(level[0]);
            assertEquals(level[1], loja.level);
            // Checks the first question and 199 regenerated ones against the level's bounds.
            for (int i = 0; i < 200; i++) {
                assertTrue(game.leftOperand >= 1 && game.leftOperand <= level[2]);
                assertTrue(game.rightOperand >= 1 && game.rightOperand <= level[2]);
                game.generateQuestion();
            }
        }
    }

    @Test
    public void correctAnswerScoresAsksAnewAndStartsTheTimer() {
        loja game = play(R.id.txtLehte);
        // 7 - 9 = -2, so a negative typed answer must be accepted.
        ask(game, 7, Operation.Zbritje, 9, "-2");
        assertEquals("Poenat: 1", text(game, R.id.txtPoenat));
        assertEquals("", text(game, R.id.txtPergjigjja));
        assertEquals(String.valueOf(game.leftOperand), text(game, R.id.txtNumriPare));
        assertEquals(game.operatorSymbol(game.operation), text(game, R.id.txtSimboli));
        assertEquals(String.valueOf(game.rightOperand), text(game, R.id.txtNrDyte));
        // 3725 s is 1 h 2 min 5 s, shown as 01:02:05 with each part padded to two digits.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3725));
        stepUntil(() -> game.timerRunning);
        assertEquals("01:02:05", text(game, R.id.txtTimer));
    }

    @Test
    public void wrongAnswerShowsToastAndOpensResultsWithScoreAndTime() {
        loja game = onePointThenWrong(R.id.txtLehte);
        assertEquals("Gabim ne rezultat! ", ShadowToast.getTextOfLatestToast());
        Intent results = shadowOf(game).getNextStartedActivity();
        assertEquals(rezultati.class.getName(), results.getComponent().getClassName());
        // The score travels as the extra poenat and the elapsed time as koha.
        assertEquals(1, results.getIntExtra("poenat", -1));
        assertEquals("00:00:07", results.getStringExtra("koha"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void resultsShowAndSaveABetterRecordAndRetryTheSameLevel() {
        // The medium level makes rezultati use the _mesem record keys.
        loja game = onePointThenWrong(R.id.txtMesem);
        rezultati results = Robolectric
                .buildActivity(rezultati.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // Robolectric starts each test with empty preferences, so a score of 1 beats the missing
        // record and the new-record label shows.
        assertEquals(View.VISIBLE, results.findViewById(R.id.txtRekordIRi).getVisibility());
        assertEquals("1", text(results, R.id.txtNumriPikeve));
        assertEquals("00:00:07", text(results, R.id.txtKohaKaluar));
        assertEquals("1", records.getString("piket_number_mesem", null));
        // The record's date is today's date as dd.MM.yy, then " per kohen: " and the elapsed time.
        assertEquals(new SimpleDateFormat("dd.MM.yy").format(new Date()) + " per kohen: 00:00:07",
                records.getString("piket_data_mesem", null));

        results.findViewById(R.id.lblRifillo).performClick();
        Intent retry = shadowOf(results).getNextStartedActivity();
        assertEquals(loja.class.getName(), retry.getComponent().getClassName());
        assertTrue(results.isFinishing());
        loja again = Robolectric.buildActivity(loja.class, retry).setup().get();
        // The retried game's operand span must match the medium level's, showing that the retry
        // keeps the level.
        assertEquals(98, again.maxOperand - again.minOperand);
    }

    @Test
    public void adsAreRequestedOnOpenAndEveryAdIntervalthWrongAnswerAndShownOnceLoaded() {
        // The first game's open makes the one request and its wrong answer 1 + 1 = 3 makes none;
        // after a second open, the second wrong answer overall makes the third.
        ask(play(R.id.txtLehte), 1, Operation.Mbledhje, 1, "3");
        assertEquals(1, adRequests());
        loja second = play(R.id.txtLehte);
        assertEquals(2, adRequests());
        ask(second, 1, Operation.Mbledhje, 1, "3");
        assertEquals(3, adRequests());

        ((AdListener) second.interstitialAd.getAdListener()).onAdLoaded();
        // No ad server answers here, so the SDK's show() finds nothing loaded.
        assertEquals(1, adLogs("The interstitial has not loaded."));
    }

    @Test
    public void operationsShowTheirSymbolAndScoreTheirOwnAnswer() {
        loja game = play(R.id.txtLehte);
        // Each row holds an operation, its symbol and the answer for 7 and 3: 10, 4, 21, and 2 by
        // integer division.
        Object[][] cases = {{Operation.Mbledhje, "+", 10}, {Operation.Zbritje, "-", 4},
                {Operation.Shumezim, "X", 21}, {Operation.Pjestim, "/", 2}};
        EditText field = (EditText) game.findViewById(R.id.txtPergjigjja);
        for (Object[] c : cases) {
            game.operation = (Operation) c[0];
            game.leftOperand = 7;
            game.rightOperand = 3;
            assertEquals(c[1], game.operatorSymbol(game.operation));
            field.setText(String.valueOf(c[2]));
            assertTrue(game.checkAnswer());
            // One more than the right answer must be rejected.
            field.setText(String.valueOf((Integer) c[2] + 1));
            assertFalse(game.checkAnswer());
        }
        field.setText("");
        // An empty answer must be rejected.
        assertFalse(game.checkAnswer());

        EnumSet<Operation> drawn = EnumSet.noneOf(Operation.class);
        // 200 draws are expected to bring up all four operations at least once.
        for (int i = 0; i < 200; i++) {
            game.generateQuestion();
            drawn.add(game.operation);
        }
        assertEquals(EnumSet.allOf(Operation.class), drawn);
    }

    @Test
    public void aTieKeepsTheRecordAndItsDate() {
        // A stored record of 1 with an older, slower time must survive a tie of 1 in 3 s, so only
        // a strictly higher score replaces it.
        records.edit().putString("piket_number_lehte", "1")
                .putString("piket_data_lehte", "01.01.20 per kohen: 00:00:09").commit();
        Intent tie = new Intent(RuntimeEnvironment.getApplication(), rezultati.class)
                .putExtra("poenat", 1).putExtra("koha", "00:00:03");
        // Set directly, since rezultati reads the level to choose the _lehte keys and the game is
        // not started here.
        loja.level = 1;
        rezultati results = Robolectric.buildActivity(rezultati.class, tie).setup().get();
        assertEquals(View.GONE, results.findViewById(R.id.txtRekordIRi).getVisibility());
        assertEquals("1", records.getString("piket_number_lehte", null));
        assertEquals("01.01.20 per kohen: 00:00:09", records.getString("piket_data_lehte", null));
    }
}
