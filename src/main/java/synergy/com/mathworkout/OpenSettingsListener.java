/*
 * Starts the Rregullo activity from the main screen after a slide-out animation on the clicked
 * view. The MainActivity is not finished, so leaving settings comes back to it.
 */
package synergy.com.mathworkout;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import synergy.com.Rregullo;

//	Settings listener
//		Animate the clicked view
//		Launch the	settings
class OpenSettingsListener implements View.OnClickListener {

    final MainActivity activity;

    OpenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Animation a = AnimationUtils.makeOutAnimation(v.getContext(), true);
        v.startAnimation(a);
        Intent intent = new Intent(v.getContext(), Rregullo.class);
        activity.startActivity(intent);
    }
}
