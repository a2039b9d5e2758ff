/*
 * Robolectric tests for the two home screens: each tile or list row is clicked, the main looper is
 * drained, and the class of the next started activity is compared with the expected screen. The
 * helpers opened and assertEmptyBanner are shared, and the other test classes call
 * assertEmptyBanner on their own banner containers. Map tiles are also checked for the string each
 * stores in the ACache under its key. The last test drives the collapsing app bar's offset
 * callback directly to check the search bar's visibility.
 */
package bsdd.waad.tdse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import bsdd.waad.tdse.activity.*;
import bsdd.waad.tdse.compass.CompassActivity;
import bsdd.waad.tdse.runapp.RunInfo;
import bsdd.waad.tdse.typhoon.ContentActivity;
import bsdd.waad.tdse.utils.ACache;
import bsdd.waad.tdse.utils.SearchBarView;

import com.google.android.material.appbar.AppBarLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Clicks the view and answers the screen it started. */
    static Class<?> opened(Activity activity, View tile) throws ClassNotFoundException {
        tile.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Class.forName(next.getComponent().getClassName());
    }

    /**
     * Expects exactly one banner view in the container, sized to the full display width with a
     * height of width / 6.4 rounded, and with no child views of its own. For example, a
     * 480-pixel-wide display gives a height of 75.
     */
    static void assertEmptyBanner(Activity activity, int containerId) {
        FrameLayout container = activity.findViewById(containerId);
        assertEquals(1, container.getChildCount());
        UnifiedBannerView banner = (UnifiedBannerView) container.getChildAt(0);
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(size.x, banner.getLayoutParams().width);
        assertEquals(Math.round(size.x / 6.4f), banner.getLayoutParams().height);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void homeTilesOpenTheirScreensAndMapTilesWriteTheirKey() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ShadowLooper.idleMainLooper();
        assertEmptyBanner(home, R.id.banner_home);
        // Each row holds the tile id and the expected screen. The seven map rows also hold the
        // ACache key and the value the click must store under it, and the length check below tells
        // the two row shapes apart.
        Object[][] tiles = {
                {R.id.ll_map_standard, SxMainActivity.class, "standard", "bao"},
                {R.id.ll_map_satellite, SxMainActivity.class, "satellite", "wei"},
                {R.id.ll_map_heat, SxMainActivity.class, "heat", "re"},
                {R.id.ll_map_grey, SxMainActivity.class, "grey", "grey"},
                {R.id.ll_map_tan, SxMainActivity.class, "tan", "tan"},
                {R.id.ll_map_black, SxMainActivity.class, "black", "black"},
                {R.id.ll_map_logistics, SxMainActivity.class, "logistics", "logistics"},
                {R.id.ll_map_sear, SxSearchActivity.class}, {R.id.ll_map_line, RouteActivity.class},
                {R.id.ll_map_collect, FavoriteActivity.class}, {R.id.ll_map_weather, TianQi_Activity.class},
                {R.id.ll_map_offline, OfflineMapActivity.class}, {R.id.ll_map_run, RunInfo.class},
                {R.id.ll_map_typhoon, ContentActivity.class}, {R.id.ll_map_compass, CompassActivity.class},
                {R.id.ll_map_setting, SxSettingActivity.class}, {R.id.ll_map_pp, PrivacyPolicy.class},
                {R.id.ll_map_feed_back, FeedBackActivity.class}};
        ACache cache = ACache.get(home);
        for (Object[] tile : tiles) {
            // All tiles are clicked in array order on the same activity, so values written by
            // earlier tiles stay in the cache. Each row checks only its own key.
            assertEquals(tile[1], opened(home, home.findViewById((Integer) tile[0])));
            if (tile.length > 2) {
                assertEquals(tile[3], cache.getAsString((String) tile[2]));
            }
        }
    }

    @Test
    public void secondHomeListsTenTilesThatOpenTheirScreens() throws Exception {
        ZhuYeActivity home = Robolectric.setupActivity(ZhuYeActivity.class);
        ShadowLooper.idleMainLooper();
        assertEmptyBanner(home, R.id.banner_zhu_ye);
        assertEmptyBanner(home, R.id.banner_zhu_ye2);
        RecyclerView list = home.findViewById(R.id.zhu_ye_recycler);
        // The order follows adapter positions 0 to 9, and positions 2, 3 and 4 all open the map
        // screen.
        Class<?>[] screens = {CalculatorActivity.class, FlashlightActivity.class, SxMainActivity.class,
                SxMainActivity.class, SxMainActivity.class, FavoriteActivity.class, OfflineMapActivity.class,
                SxSettingActivity.class, PrivacyPolicy.class, FeedBackActivity.class};
        assertEquals(screens.length, list.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            // An exact 480 by 4000 measure and layout before each lookup lets the recycler bind
            // the rows, so the holder for position i is not null when it is fetched.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            assertEquals(screens[i], opened(home, list.findViewHolderForAdapterPosition(i).itemView));
        }
        // After the loop the satellite key holds the same value the satellite tile on the first
        // home screen writes, so one of the three map rows stores it.
        assertEquals("wei", ACache.get(home).getAsString("satellite"));
    }

    @Test
    public void searchBarOpensOnlyWhenTheAppBarIsFullyCollapsed() {
        ZhuYeActivity home = Robolectric.setupActivity(ZhuYeActivity.class);
        AppBarLayout appBar = home.findViewById(R.id.appbarlayout);
        SearchBarView searchBar = home.findViewById(R.id.searchbarview);
        // A positive range proves the bar can collapse. Without it, both offsets below would be 0
        // and the two states could not be told apart.
        int range = appBar.getTotalScrollRange();
        assertTrue(range > 0);
        // Offsets grow more negative as the bar collapses. Only -range, meaning fully collapsed,
        // shows the search bar, while half of it (for example -100 for a range of 200) must hide
        // it.
        home.onOffsetChanged(appBar, -range);
        assertEquals(View.VISIBLE, searchBar.getVisibility());
        home.onOffsetChanged(appBar, -range / 2);
        assertEquals(View.GONE, searchBar.getVisibility());
    }
}
