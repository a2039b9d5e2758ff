/*
 * Robolectric tests for keyword search, route planning and favourites. Search and route are
 * checked through the VIEW intent their button starts, read by the page helper. Favourites are
 * checked through adapter counts, the empty-text view and a second activity instance that must see
 * what the first one stored.
 */
package bsdd.waad.tdse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import bsdd.waad.tdse.activity.FavoriteActivity;
import bsdd.waad.tdse.activity.RouteActivity;
import bsdd.waad.tdse.activity.SxSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchRouteFavoriteTest {

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Clicks the button, asserts the started intent's action is VIEW and returns its data URI as a
     * string. It throws if the click started nothing.
     */
    private static String page(Activity activity, int button) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void eachSearchOpensThePlacePageForItsOwnKeyword() {
        SxSearchActivity activity = Robolectric.setupActivity(SxSearchActivity.class);
        type(activity, R.id.et_keyword, "天安门");
        // The full expected URL pins the encoding of both the query and region values, as well as
        // the html output and src parameters.
        assertEquals("http://api.map.baidu.com/place/search?query=%E5%A4%A9%E5%AE%89%E9%97%A8"
                + "&region=%E5%85%A8%E5%9B%BD&output=html&src=bsdd.waad.tdse", page(activity, R.id.btn_search));
        type(activity, R.id.et_keyword, "gas & food");
        // A keyword with a space and an ampersand must come back whole from the query parameter,
        // so it is encoded as one value and does not split the query string.
        assertEquals("gas & food", android.net.Uri.parse(page(activity, R.id.btn_search)).getQueryParameter("query"));
        // A single space is treated as empty, so the keyword is trimmed before the check.
        type(activity, R.id.et_keyword, " ");
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void routeOpensTheDirectionPageForTheGivenPair() {
        RouteActivity activity = Robolectric.setupActivity(RouteActivity.class);
        ShadowLooper.idleMainLooper();
        // Both route banner containers must pass the same empty-banner check as the home screens.
        HomeTest.assertEmptyBanner(activity, R.id.banner_route);
        HomeTest.assertEmptyBanner(activity, R.id.banner_route2);
        type(activity, R.id.et_start, "北京站");
        // With only the start filled, the button shows a toast and starts nothing, so both fields
        // are required.
        activity.findViewById(R.id.btn_route).performClick();
        assertEquals("请输入起点和终点", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        type(activity, R.id.et_end, "首都机场");
        // Uri decodes the parameters when they are read, so these checks hold whatever
        // percent-encoding the screen uses.
        android.net.Uri uri = android.net.Uri.parse(page(activity, R.id.btn_route));
        assertEquals("/direction", uri.getPath());
        assertEquals("北京站", uri.getQueryParameter("origin"));
        assertEquals("首都机场", uri.getQueryParameter("destination"));
        assertEquals("driving", uri.getQueryParameter("mode"));
        assertEquals("html", uri.getQueryParameter("output"));
    }

    @Test
    public void favouritesAreAddedRemovedAndKeptAcrossRestarts() {
        FavoriteActivity activity = Robolectric.setupActivity(FavoriteActivity.class);
        View empty = activity.findViewById(R.id.tv_favorite_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        activity.findViewById(R.id.btn_add_favorite).performClick();
        assertEquals("请输入收藏名称", ShadowToast.getTextOfLatestToast());
        for (String name : new String[]{"家", "公司"}) {
            type(activity, R.id.et_favorite, name);
            activity.findViewById(R.id.btn_add_favorite).performClick();
        }
        ListView list = activity.findViewById(R.id.lv_favorite);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, empty.getVisibility());
        // Long-clicking position 0 removes the first favourite added.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);

        // A fresh activity must list only the remaining entry, so both adds and the removal were
        // stored, not just held in the first activity's list.
        FavoriteActivity again = Robolectric.setupActivity(FavoriteActivity.class);
        ListView kept = again.findViewById(R.id.lv_favorite);
        assertEquals(1, kept.getAdapter().getCount());
        assertEquals("公司", kept.getAdapter().getItem(0));
    }
}
