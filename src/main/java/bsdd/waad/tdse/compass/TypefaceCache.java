/*
 * Loads fonts from the app's fonts/ asset folder and keeps each one in a static map keyed by path,
 * so repeated requests for a path reuse one Typeface.
 */
package bsdd.waad.tdse.compass;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * 缓存自定义Typeface字体文件
 */

public class TypefaceCache {
    private static HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    public static Typeface loadTypeface(Context context, String path) {
        if (cache.containsKey(path)) {
            return cache.get(path);
        }
        try {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + path);
            cache.put(path, tf);
        } catch (Exception e) {
            // A failed load stores nothing, so this returns null and later calls for the same path
            // try the load again.
            return cache.get(path);
        }
        return cache.get(path);
    }
}
