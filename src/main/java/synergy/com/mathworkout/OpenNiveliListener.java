/*
 * Click handler on the main screen that slides the clicked view out and opens the level selection
 * activity. Unlike the level buttons, it does not finish its own activity, so Back returns to the
 * main screen.
 */
package synergy.com.mathworkout;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

//Opens the level selection screen (Niveli).
class OpenNiveliListener implements View.OnClickListener {

    final MainActivity activity;

    OpenNiveliListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Animation a = AnimationUtils.makeOutAnimation(v.getContext(), true);
        v.startAnimation(a);
        Intent intent = new Intent(v.getContext(), Niveli.class);
        activity.startActivity(intent);
    }
}
