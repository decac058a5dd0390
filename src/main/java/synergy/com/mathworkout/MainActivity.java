/*
 * Sets up the main menu screen full-screen with no title bar, applies FontUtils' font to its three
 * labels, and gives each label a click listener that gets this activity. MainActivityTest shows
 * the play label opening Niveli, the settings label opening Rregullo, and the exit label showing
 * the yes/no dialog built here, whose Yes finishes the menu and whose No only closes the dialog.
 */
package synergy.com.mathworkout;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Main menu: play opens the level picker, settings opens Rregullo, exit asks before it ends.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView adds content, or Android throws,
		// so this order is needed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);

		TextView txtLuaj = (TextView) findViewById(R.id.txtLuaj);
		TextView txtRregullo = (TextView) findViewById(R.id.txtRregullo);
		TextView txtDil = (TextView) findViewById(R.id.txtDil);

		FontUtils.applyFont(txtLuaj, getAssets());
		FontUtils.applyFont(txtRregullo, getAssets());
		FontUtils.applyFont(txtDil, getAssets());

		// The builder is made once here and handed to the exit label's listener, which shows a
		// dialog from it when that label is clicked.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(R.string.dialog_dil);
		dialog.setPositiveButton(R.string.dialog_po, new ExitDialogListener(this));
		dialog.setNegativeButton(R.string.dialog_jo, new DismissDialogListener(this));

		txtLuaj.setOnClickListener(new OpenNiveliListener(this));
		txtRregullo.setOnClickListener(new OpenSettingsListener(this));
		txtDil.setOnClickListener(new ShowDialogListener(this, dialog));
	}
}
