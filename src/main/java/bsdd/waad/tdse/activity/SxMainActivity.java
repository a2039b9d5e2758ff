package bsdd.waad.tdse.activity;

import android.os.Bundle;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;
import bsdd.waad.tdse.utils.ACache;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The map, in the style the home tile chose. The tiles write one ACache key each and nothing else
 * removes them, so all seven are removed here once read: the next tile's choice then stands alone.
 */
public class SxMainActivity extends SxBaseActivity {
    private static final String[] MAP_KEYS = {"standard", "satellite", "heat", "grey", "tan", "black", "logistics"};

    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK must be initialised before the layout inflates its MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_sx_main);
        mMapView = findViewById(R.id.map_view);

        ACache aCache = ACache.get(this);
        String chosen = "standard";
        for (String key : MAP_KEYS) {
            if (aCache.getAsString(key) != null) {
                chosen = key;
            }
            aCache.remove(key);
        }
        BaiduMap baiduMap = mMapView.getMap();
        switch (chosen) {
            case "satellite":
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case "heat":
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                baiduMap.setBaiduHeatMapEnabled(true);
                break;
            case "standard":
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                break;
            default:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                setCustomStyle(chosen + ".json");
                break;
        }
    }

    /**
     * The map reads its style from a file path, so the style asset is copied into the files dir first.
     */
    private void setCustomStyle(String styleName) {
        File styleFile = new File(getFilesDir(), styleName);
        try (InputStream in = getAssets().open("mapstyle/" + styleName);
             FileOutputStream out = new FileOutputStream(styleFile)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mMapView.setMapCustomStylePath(styleFile.getAbsolutePath());
        mMapView.setMapCustomStyleEnable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
