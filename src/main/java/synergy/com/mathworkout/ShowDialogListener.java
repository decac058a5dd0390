package synergy.com.mathworkout;

import android.support.v7.a.t;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Animates the clicked view, then shows the dialog returned by the held t's b().
 */
class ShowDialogListener implements View.OnClickListener {

    final MainActivity activity;
    final t dialog;

    ShowDialogListener(MainActivity activity, t dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Animation a = AnimationUtils.makeOutAnimation(v.getContext(), true);
        v.startAnimation(a);
        dialog.b().show();
    }
}
