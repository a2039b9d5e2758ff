// Stand-in for the map SDK's initializer (the map renderer is not rebuilt here): remembers the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context applicationContext) {
        context = applicationContext;
    }
}
