/*
 * Retry handler on the results screen: starts a fresh loja game and finishes rezultati. No level
 * is passed along, so the new game reuses the static loja.level from the last pick.
 */
package synergy.com.mathworkout;

import android.content.Intent;
import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final rezultati activity;

    RetryClickListener(rezultati activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), loja.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
