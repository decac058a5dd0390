/*
 * Runnable that makes the held loja activity request an interstitial ad when it is run.
 */
package synergy.com.mathworkout;

public class AdLoadRunnable implements Runnable {

	final loja activity;

	public AdLoadRunnable(loja activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestAd();
	}

}
