/*
 * Calls create() on every click, so each click shows a new dialog instance built from the
 * builder's current settings instead of reopening an earlier one.
 */
package synergy.com.mathworkout;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Animates the clicked view, then shows the dialog created by the held AlertDialog.Builder.
 */
class ShowDialogListener implements View.OnClickListener {

    final MainActivity activity;
    final AlertDialog.Builder dialog;

    ShowDialogListener(MainActivity activity, AlertDialog.Builder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Animation a = AnimationUtils.makeOutAnimation(v.getContext(), true);
        v.startAnimation(a);
        dialog.create().show();
    }
}
