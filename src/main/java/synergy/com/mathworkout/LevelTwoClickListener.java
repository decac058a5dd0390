/*
 * Level 2 button handler: animates the button out and stores 2 in the static loja.level before
 * starting loja. The value has to be set first because loja.onCreate reads it to pick operands
 * below 99. It then finishes the level screen.
 */
package synergy.com.mathworkout;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class LevelTwoClickListener implements View.OnClickListener {

    final Niveli niveli;

    LevelTwoClickListener(Niveli niveli) {
        this.niveli = niveli;
    }

    @Override
    public void onClick(View v) {
        Animation a = AnimationUtils.makeOutAnimation(v.getContext(), true);
        v.startAnimation(a);
        loja.level = 2;
        Intent intent = new Intent(v.getContext(), loja.class);
        niveli.startActivity(intent);
        niveli.finish();
    }
}
