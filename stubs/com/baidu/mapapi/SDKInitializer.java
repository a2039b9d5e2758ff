// Stand-in for the map SDK's initializer (the map renderer is not rebuilt here): there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context applicationContext) {
    }
}
