/*
 * Runnable that loja posts to start the clock; it hands the timer update to loja.postTimerUpdate.
 */
package synergy.com.mathworkout;

class TimerPostRunnable implements Runnable {

        final loja activity;

        TimerPostRunnable(loja activity) {
                this.activity = activity;
        }

        @Override
        public void run() {
                activity.postTimerUpdate();
        }

}
