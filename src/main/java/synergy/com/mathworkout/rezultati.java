/*
 * Reads the score and time that loja passed in the poenat and koha extras, and compares the score
 * with the stored high score for the current loja.level. If the score is higher, it saves the new
 * value together with a dated time note under that level's keys. The screen then shows the score,
 * the time and a new-record label, and offers a retry.
 */
package synergy.com.mathworkout;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Results class Class displays the final score. The high score is being saved
 * when the new score beats it. There are three high scores for three
 * levels of the game.
 */
public class rezultati extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features are requested here, before setContentView, as the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_rezultati);
        int score = 0;
        String timeText = "";
        Bundle extras = getIntent().getExtras();
        // Without extras, the screen shows score 0 and an empty time. Since 0 cannot beat a stored
        // record of at least 0, nothing is saved in that case.
        if (extras != null) {
            score = extras.getInt("poenat");
            timeText = extras.getString("koha");
        }

        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(getBaseContext().getApplicationContext());
        // High scores are kept as strings in the default shared preferences, one key per level,
        // with "0" when a level has no record yet.
        String recordNumberLehte = settings.getString("piket_number_lehte", "0");
        String recordNumberMesem = settings.getString("piket_number_mesem", "0");
        String recordNumberveshtire = settings.getString("piket_number_veshtire", "0");
        SharedPreferences.Editor editor = settings.edit();
        boolean newRecord = false;

        // Only levels 1 to 3 have record slots; for any other level newRecord stays false and
        // nothing is written. The comparison is strict, so tying a record does not replace it.
        if (loja.level == 1) {
            int highRecord = Integer.valueOf(recordNumberLehte);
            if (highRecord < score) {
                highRecord = score;
                editor.putString("piket_number_lehte", String.valueOf(highRecord));
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat simpleDateFormateLehte = new SimpleDateFormat("dd.MM.yy");
                String formattedDateLehte = simpleDateFormateLehte.format(new Date());
                // Stored next to the score as today's date in dd.MM.yy form, followed by per
                // kohen: and the round time, for example 00:01:12.
                editor.putString("piket_data_lehte", formattedDateLehte + " per kohen: " + timeText);
                // commit writes synchronously, so the new record is saved before the screen is
                // drawn.
                editor.commit();
                newRecord = true;
            }
        } else if (loja.level == 2) {
            int highRecord = Integer.valueOf(recordNumberMesem);
            if (highRecord < score) {
                highRecord = score;
                editor.putString("piket_number_mesem", String.valueOf(highRecord));
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat simpleDateFormateMesem = new SimpleDateFormat("dd.MM.yy");
                String formattedDateMesem = simpleDateFormateMesem.format(new Date());
                editor.putString("piket_data_mesem", formattedDateMesem + " per kohen: " + timeText);
                editor.commit();
                newRecord = true;
            }
        } else if (loja.level == 3) {
            int highRecord = Integer.valueOf(recordNumberveshtire);
            if (highRecord < score) {
                highRecord = score;
                editor.putString("piket_number_veshtire", String.valueOf(highRecord));
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat simpleDateFormateveshtire = new SimpleDateFormat("dd.MM.yy");
                String formattedDateveshtire = simpleDateFormateveshtire.format(new Date());
                editor.putString("piket_data_veshtire", formattedDateveshtire + " per kohen: "
                        + timeText);
                editor.commit();
                newRecord = true;
            }
        }
        TextView txtRekord = (TextView) findViewById(R.id.txtRekordIRi);
        // When no record was set, GONE removes the new-record label from the layout rather than
        // only hiding it.
        txtRekord.setVisibility(newRecord ? View.VISIBLE : View.GONE);

        TextView txtScore = (TextView) findViewById(R.id.txtNumriPikeve);
        txtScore.setText(String.valueOf(score));

        TextView txtTime = (TextView) findViewById(R.id.txtKohaKaluar);
        txtTime.setText(String.valueOf(timeText));

        TextView txtRetry = (TextView) findViewById(R.id.lblRifillo);
        txtRetry.setOnClickListener(new RetryClickListener(this));

    }

}
