package synergy.com.mathworkout;

import android.os.SystemClock;
import android.widget.TextView;

class TimerRunnable implements Runnable {

    final loja activity;

    TimerRunnable(loja activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.timerRunning = true;
        // savedTime is added on top of the time measured since startTime.
        activity.elapsedTime = SystemClock.uptimeMillis() - activity.startTime;
        activity.totalTime = activity.savedTime + activity.elapsedTime;

        // Example: totalTime 125000 ms gives secs 125, mins 2, hours 0, then secs 5, shown as
        // "00:02:05".
        int secs = (int) (activity.totalTime / 1000);
        int mins = secs / 60;
        int hours = mins / 60;
        secs = secs % 60;
        mins = mins % 60;

        activity.timerView = (TextView) activity.findViewById(R.id.txtTimer);
        activity.timeText = (String.format("%02d", hours) + ":" + String.format("%02d", mins) + ":" + String.format("%02d", secs));
        activity.timerView.setText(activity.timeText);
        // Re-posts itself with no delay, so after the first post it keeps ticking on its own
        // until loja.onDestroy drops it.
        activity.handler.postDelayed(this, 0);
    }

}
