package synergy.com.mathworkout;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

//Answer submit button (txtNext)
//		Get user answer and check if it is correct or wrong.
//		If it is correct then increase the value for score and generate a new question and set the text field value to blank
//		If value is wrong - go to result class.
class AnswerSubmitListener implements View.OnClickListener {

    final loja activity;

    AnswerSubmitListener(loja activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText inputTxt = (EditText) activity.findViewById(R.id.txtPergjigjja);
        boolean correctAnswer = activity.checkAnswer();
        if (correctAnswer) {
            // Score rises before updateScore so the label already includes this answer.
            activity.score++;
            activity.updateScore(false);
            activity.generateQuestion();
            //Check if the timer was started
            if (!activity.timerRunning) {
                // The timer starts on the first correct answer, not when the screen opens;
                // startTime must be set before the first tick measures from it.
                activity.startTime = SystemClock.uptimeMillis();
                activity.handler.postDelayed(activity.timerPoster, 0);
            }
            inputTxt.setText("");
        } else {
            activity.timerRunning = false;
            // Counts toward the ad interval; see loja.countAndShowAd.
            activity.countAndShowAd();
            Toast.makeText(activity.getBaseContext(), "Gabim ne rezultat! ", Toast.LENGTH_LONG).show();
            Intent rezultat = new Intent(v.getContext(), rezultati.class);
            Bundle rezultatet = new Bundle();
            // The keys "poenat" and "koha" must match the ones rezultati reads.
            rezultatet.putInt("poenat", activity.score);
            rezultatet.putString("koha", activity.timeText);
            rezultat.putExtras(rezultatet);
            activity.startActivity(rezultat);
            // Finished so that back from the results screen does not return to this game.
            activity.finish();
        }
    }
}
