/*
 * Robolectric tests for the map screen and the offline map screen. The first test clicks each home
 * map tile in turn, builds the map activity from the intent that click started, and checks its map
 * type, heat layer and custom style file. The standard tile comes last, after the styled ones, so
 * a style left over from an earlier tile would show. The offline tests use the city field and
 * download button and read progress rows from the list adapter while advancing the main looper
 * clock.
 */
package bsdd.waad.tdse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import bsdd.waad.tdse.activity.HomeActivity;
import bsdd.waad.tdse.activity.OfflineMapActivity;
import bsdd.waad.tdse.activity.SxMainActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Test
    public void eachMapTileGivesTheMapItNamesAndNotAnEarlierOne() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Each row holds the tile id, the expected map type, whether the heat layer is on, and the
        // expected custom style name, or null for none.
        Object[][] tiles = {{R.id.ll_map_satellite, BaiduMap.MAP_TYPE_SATELLITE, false, null},
                {R.id.ll_map_heat, BaiduMap.MAP_TYPE_NORMAL, true, null},
                {R.id.ll_map_grey, BaiduMap.MAP_TYPE_NORMAL, false, "grey"},
                {R.id.ll_map_tan, BaiduMap.MAP_TYPE_NORMAL, false, "tan"},
                {R.id.ll_map_black, BaiduMap.MAP_TYPE_NORMAL, false, "black"},
                {R.id.ll_map_logistics, BaiduMap.MAP_TYPE_NORMAL, false, "logistics"},
                {R.id.ll_map_standard, BaiduMap.MAP_TYPE_NORMAL, false, null}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            ShadowLooper.idleMainLooper();
            // Each map screen is built from the very intent home started, so whatever that click
            // set up reaches it.
            SxMainActivity map = Robolectric.buildActivity(SxMainActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            MapView mapView = map.findViewById(R.id.map_view);
            assertEquals(tile[1], mapView.getMap().getMapType());
            assertEquals(tile[2], mapView.getMap().isBaiduHeatMapEnabled());
            // Custom style must be enabled exactly when a style name is expected.
            assertEquals(tile[3] != null, mapView.isMapCustomStyleEnable());
            if (tile[3] != null) {
                File style = new File(mapView.getMapCustomStylePath());
                assertEquals(tile[3] + ".json", style.getName());
                // The style file must be named after the style, and its trimmed content must start
                // with '[', as a JSON array does.
                assertEquals(new String(Files.readAllBytes(style.toPath())).trim().charAt(0), '[');
            }
        }
    }

    /**
     * Reads every adapter item as a String in adapter order, so the items must be the shown row
     * text.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    @Test
    public void offlineMapDownloadsTwoCitiesAndRemovesOne() {
        OfflineMapActivity activity = Robolectric.setupActivity(OfflineMapActivity.class);
        EditText city = activity.findViewById(R.id.et_city);
        ListView list = activity.findViewById(R.id.lv_offline);
        for (String name : new String[]{"北京", "上海"}) {
            city.setText(name);
            activity.findViewById(R.id.btn_download).performClick();
        }
        // Both rows sit at 0% before the looper runs, so progress arrives as delayed work on the
        // main thread.
        assertEquals(List.of("北京 0%", "上海 0%"), rows(list));
        // After 200 ms both cities show 25%, so the two downloads advance together. A further 2 s
        // brings both to 100% and they stay there.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(List.of("北京 25%", "上海 25%"), rows(list));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(List.of("北京 100%", "上海 100%"), rows(list));
        // Calls the long-click listener directly with a null view and position 0, which removes
        // the first city and leaves the other.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(List.of("上海 100%"), rows(list));
    }

    @Test
    public void offlineMapAnswersBlankAndUnknownCities() {
        OfflineMapActivity activity = Robolectric.setupActivity(OfflineMapActivity.class);
        // An empty field gives one toast, while two spaces give the not-found toast instead, so
        // the blank check runs on the untrimmed text.
        activity.findViewById(R.id.btn_download).performClick();
        assertEquals("请输入城市名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_city)).setText("  ");
        activity.findViewById(R.id.btn_download).performClick();
        assertEquals("未找到该城市", ShadowToast.getTextOfLatestToast());
        // Neither attempt adds a row to the list.
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_offline)).getAdapter().getCount());
    }
}
