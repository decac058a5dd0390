/*
 * Runs one round of the arithmetic game. onCreate sizes the operand range from the static level,
 * loads an interstitial and shows the first question; AnswerSubmitListener then checks each answer
 * through checkAnswer. A right answer raises score and draws a new question, and the first right
 * answer also starts the self-reposting timer. A wrong answer ends the round and hands score and
 * timeText to rezultati. The static level and adCounter carry over between rounds.
 */
package synergy.com.mathworkout;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class loja extends AppCompatActivity {

    /**
     * Chosen on the level screen. The values 1, 2 and 3 set the operand range in onCreate; any
     * other value keeps the field defaults.
     */
    public static int level = 0;
    public static int adInterval = 2;
    /**
     * Because it is static, this counts finished rounds across all loja instances; countAndShowAd
     * requests an ad every adInterval rounds.
     */
    public static int adCounter = 0;
    TextView timerView;
    InterstitialAd interstitialAd;
    int leftOperand;
    int rightOperand;
    Random random = new Random();
    //Operand range; narrowed according to the level in onCreate.
    int minOperand = 1;
    int maxOperand = 999;
    int score = 0;
    Operation operation = Operation.Mbledhje;
    long startTime = 0L;
    Handler handler = new Handler();
    long elapsedTime = 0L;
    long savedTime = 0L;
    long totalTime = 0L;
    private AdLoadRunnable adLoader = new AdLoadRunnable(this);
    /**
     * Set by TimerRunnable on its first tick and checked by AnswerSubmitListener, so the clock is
     * started only once per round.
     */
    boolean timerRunning = false;
    String timeText = "";
    private Runnable timerUpdater = new TimerRunnable(this);
    /**
     * timerPoster is what gets posted to the handler. It routes to timerUpdater through
     * postTimerUpdate, which runs the TimerRunnable on the UI thread.
     */
    Runnable timerPoster = new TimerPostRunnable(this);

    final void postTimerUpdate() {
        runOnUiThread(timerUpdater);
    }


    public String operatorSymbol(Operation op) {
        String operatorString;
        switch (op) {
            case Mbledhje:
                operatorString = "+";
                break;
            case Zbritje:
                operatorString = "-";
                break;
            case Shumezim:
                operatorString = "X";
                break;
            case Pjestim:
                operatorString = "/";
                break;
            default:
                operatorString = "+";
        }
        return operatorString;
    }

    /*
	 *
	 * Update the score and reset when it is needed
	 */
    public void updateScore(boolean clear) {
        if (clear)
            score = 0;
        TextView scoreText = (TextView) findViewById(R.id.txtPoenat);
        scoreText.setText("Poenat: " + score);
    }

    /**
     * Example with adInterval 2: the first wrong answer makes adCounter 1 and nothing happens. The
     * second makes it 2, requests an ad and resets the counter to 0.
     */
    public void countAndShowAd() {
        adCounter++;
        if (adCounter == adInterval) {
            adLoader.run();
            adCounter = 0;
        }
    }

    public void loadAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full_Screen_ad_unit_id));
    }

    /**
     * Needs loadAd to have created interstitialAd first; GameAdListener then shows the ad once it
     * has loaded.
     */
    public void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().build(); // Build an ad request.
        interstitialAd.loadAd(adRequest); // Load ads into Interstitial Ads.
        interstitialAd.setAdListener(new GameAdListener(this)); // Attach the ad listener.
    }

    /**
     * Recomputes the expected result from the stored operands and operation, then compares it with
     * the parsed input. Pjestim uses int division, so 7 / 2 expects 3.
     */
    public boolean checkAnswer() {
        int userAnswer;
        int rightAnswer;
        EditText txtInput = (EditText) findViewById(R.id.txtPergjigjja);
        try {
            userAnswer = Integer.parseInt(txtInput.getText().toString());
        } catch (Exception ex) {
            //Text field is empty or not a number.
            return false;
        }
        switch (operation) {
            case Mbledhje:
                rightAnswer = leftOperand + rightOperand;
                break;
            case Zbritje:
                rightAnswer = leftOperand - rightOperand;
                break;
            case Shumezim:
                rightAnswer = leftOperand * rightOperand;
                break;
            case Pjestim:
                rightAnswer = leftOperand / rightOperand;
                break;
            default:
                rightAnswer = leftOperand + rightOperand;
        }
        return rightAnswer == userAnswer;
    }

    public void generateQuestion() {
        // nextInt(max - min) returns 0 to max - min - 1. For level 2 (1 to 99), each operand is
        // therefore 1 to 98. Because minOperand is 1, rightOperand is never zero for Pjestim.
        leftOperand = random.nextInt(maxOperand - minOperand) + minOperand;
        rightOperand = random.nextInt(maxOperand - minOperand) + minOperand;
        // Picks 1 to 4 with equal chance, one number per Operation value, so the final else is not
        // reached with this range.
        int operationNumber = random.nextInt(4) + 1;
        if (operationNumber == 1) {
            operation = Operation.Mbledhje;
        } else if (operationNumber == 2) {
            operation = Operation.Zbritje;
        } else if (operationNumber == 3) {
            operation = Operation.Shumezim;
        } else if (operationNumber == 4) {
            operation = Operation.Pjestim;
        } else {
            operation = Operation.Mbledhje;
        }
        TextView txtLeft = (TextView) findViewById(R.id.txtNumriPare);
        TextView txtRight = (TextView) findViewById(R.id.txtNrDyte);
        TextView txtOperator = (TextView) findViewById(R.id.txtSimboli);
        txtLeft.setText(String.valueOf(leftOperand));
        txtRight.setText(String.valueOf(rightOperand));
        txtOperator.setText(operatorSymbol(operation));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loja);
        TextView txtScore = (TextView) findViewById(R.id.txtPoenat);
        TextView txtLeftNumber = (TextView) findViewById(R.id.txtNumriPare);
        TextView txtRightNumber = (TextView) findViewById(R.id.txtNrDyte);
        TextView txtOperation = (TextView) findViewById(R.id.txtSimboli);
        TextView txtTimer = (TextView) findViewById(R.id.txtTimer);
        TextView txtNext = (TextView) findViewById(R.id.txtNext);
        EditText txtInput = (EditText) findViewById(R.id.txtPergjigjja);
        FontUtils.applyFont(txtScore, this.getAssets());
        FontUtils.applyFont(txtLeftNumber, this.getAssets());
        FontUtils.applyFont(txtRightNumber, this.getAssets());
        FontUtils.applyFont(txtOperation, this.getAssets());
        FontUtils.applyFont(txtTimer, this.getAssets());
        FontUtils.applyFont(txtNext, this.getAssets());
        FontUtils.applyFont(txtInput, this.getAssets());

        // This runs before generateQuestion below, so the very first question already uses the
        // level's range.
        if (level == 1) {
            minOperand = 1;
            maxOperand = 9;
        } else if (level == 2) {
            minOperand = 1;
            maxOperand = 99;
        } else if (level == 3) {
            minOperand = 1;
            maxOperand = 999;
        }
        // loadAd must come first because requestAd uses the interstitialAd it creates. The ad
        // requested here is shown by GameAdListener as soon as it loads.
        loadAd();
        adLoader.run();
        generateQuestion();
        txtNext.setOnClickListener(new AnswerSubmitListener(this));
    }

    @Override
    protected void onDestroy() {
        // TimerRunnable re-posts itself; drop it so it stops with the game.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
