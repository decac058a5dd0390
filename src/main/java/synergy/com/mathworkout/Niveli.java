/*
 * Level selection screen shown full screen without a title. It styles its three level labels with
 * the game font and wires each label to a listener that sets loja.level to 1, 2 or 3 and starts
 * the game.
 */
package synergy.com.mathworkout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class Niveli extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView below, which is why the no-title
		// request and the fullscreen flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_niveli);

		TextView txtLehte = (TextView) findViewById(R.id.txtLehte);
		TextView txtMesem = (TextView) findViewById(R.id.txtMesem);
		TextView txtVeshtire = (TextView) findViewById(R.id.txtVeshtire);

		FontUtils.applyFont(txtLehte, getAssets());
		FontUtils.applyFont(txtMesem, getAssets());
		FontUtils.applyFont(txtVeshtire, getAssets());

		txtLehte.setOnClickListener(new LevelOneClickListener(this));
		txtMesem.setOnClickListener(new LevelTwoClickListener(this));
		txtVeshtire.setOnClickListener(new LevelThreeClickListener(this));
	}
}
