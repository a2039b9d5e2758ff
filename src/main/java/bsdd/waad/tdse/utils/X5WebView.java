package bsdd.waad.tdse.utils;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view SceneActivity_2 shows its page in.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }
}
