/*
 * Sets the bundled Tafelschrift font, in bold, on a TextView or an EditText. Each call loads the
 * typeface again from the given AssetManager rather than reusing one loaded earlier.
 */
package synergy.com.mathworkout;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

public class FontUtils {

    public static void applyFont(EditText inputTxt, AssetManager assets) {
        Typeface typeface = Typeface.createFromAsset(assets, "fonts/Tafelschrift.ttf");
        inputTxt.setTypeface(typeface, Typeface.BOLD);
    }

    public static void applyFont(TextView textView, AssetManager assets) {
        Typeface typeface = Typeface.createFromAsset(assets, "fonts/Tafelschrift.ttf");
        textView.setTypeface(typeface, Typeface.BOLD);
    }
}
