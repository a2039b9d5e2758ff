/*
 * Runs one chosen activity under Robolectric with native graphics, as a manual inspection tool
 * rather than an assertion test.
 */
package bsdd.waad.tdse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric (see README): the manifest's launcher activity, or the one named by
 * -Dactivity= with string extras from -Dextras=key=value,...; prints the screen's visible texts and writes
 * target/screen.png. Not matched by surefire's default includes, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty property falls back to the launcher intent. A name starting with bsdd. is used
        // as it is; any other has one leading dot removed and the app package prefixed, so both
        // .activity.HomeActivity and activity.HomeActivity become
        // bsdd.waad.tdse.activity.HomeActivity.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name.startsWith("bsdd.") ? name : "bsdd.waad.tdse." + name.replaceFirst("^\\.", ""));
        // Pieces without '=' are skipped, including the single empty string split returns when no
        // extras are given. Only the first '=' splits a pair, so a=b=c gives key a and value b=c.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // The activity class is loaded by the name in the intent's component and built with that
        // same intent, so the extras reach getIntent. setup runs the lifecycle through to a
        // visible, resumed activity.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(root);
        // The bitmap takes the decor view's laid-out size. The native graphics mode is what gives
        // real pixels when the view is drawn.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory, and the stream throws if no
        // target directory exists there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot target/screen.png");
    }

    /**
     * Walks the tree depth-first. A view that is not shown is skipped together with all its
     * children; each non-empty TextView prints its text in tree order.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
