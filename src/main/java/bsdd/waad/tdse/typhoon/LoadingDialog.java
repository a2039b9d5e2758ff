/*
 * Builds a small loading dialog in code: a row with a spinner and the "加载中..." label, padded and
 * centred vertically.
 */
package bsdd.waad.tdse.typhoon;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Spinner with "加载中..." shown while a page loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // The padding values are raw pixels, not dp.
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        // Leaves a gap between the spinner and the text.
        text.setPadding(32, 0, 0, 0);
        content.addView(text);
        setContentView(content);
    }
}
