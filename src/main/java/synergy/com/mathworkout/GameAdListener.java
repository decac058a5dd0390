package synergy.com.mathworkout;

import com.google.android.gms.ads.a_2;

class GameAdListener extends a_2 {

    final loja activity;

    GameAdListener(loja activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Uses activity.interstitialAd, so it works only after loja.loadAd has created it.
        activity.interstitialAd.a();
    }
}
