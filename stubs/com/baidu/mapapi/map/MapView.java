// Stand-in for the map SDK's map view (the map renderer is not rebuilt here): an empty FrameLayout that
// records the custom style it is told to use and hands out its BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private String customStylePath;
    private boolean customStyleEnabled;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setMapCustomStylePath(String path) {
        customStylePath = path;
    }

    public String getMapCustomStylePath() {
        return customStylePath;
    }

    public void setMapCustomStyleEnable(boolean enable) {
        customStyleEnabled = enable;
    }

    public boolean isMapCustomStyleEnable() {
        return customStyleEnabled;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
