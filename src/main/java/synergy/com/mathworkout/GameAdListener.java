/*
 * Ad listener that shows the loja activity's interstitial as soon as that ad finishes loading.
 */
package synergy.com.mathworkout;

import com.google.android.gms.ads.AdListener;

class GameAdListener extends AdListener {

    final loja activity;

    GameAdListener(loja activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.interstitialAd.show();
    }
}
