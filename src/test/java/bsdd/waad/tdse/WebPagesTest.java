/*
 * Robolectric tests for the app's web-page screens and their ad-filtering WebViewClient, checked
 * through the shadows of the WebViews those screens create. The scene helper starts a scene
 * activity with a page URL and a title in the intent. When asked to run offline, it first clears
 * the active network. It then idles the main looper and checks the title and both no-network
 * views. page then takes the first child of ll_scene as the page's WebView, and the tests read its
 * last loaded URL or call its installed clients directly.
 */
package bsdd.waad.tdse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import bsdd.waad.tdse.activity.SceneActivity;
import bsdd.waad.tdse.activity.SceneActivity_2;
import bsdd.waad.tdse.activity.TianQi_Activity;
import bsdd.waad.tdse.config.Constants;
import bsdd.waad.tdse.typhoon.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static final String URL = "https://scene.example/pano";

    /**
     * setup() takes the activity through create, start and resume. The idle afterwards runs what
     * those steps posted to the main looper, so the assertions see its results.
     */
    private static <T extends Activity> T scene(Class<T> type, boolean online) {
        if (!online) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // This is done before the activity is built, so no active network is reported while
            // setup runs; the offline expectations below rest on it.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("UrlLink", URL).putExtra("title", "全景");
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("全景", ((TextView) activity.findViewById(R.id.tv_scene)).getText().toString());
        // Online, both no-network views must be GONE; offline, both must be VISIBLE.
        int shown = online ? View.GONE : View.VISIBLE;
        assertEquals(shown, activity.findViewById(R.id.tv_no_network).getVisibility());
        assertEquals(shown, activity.findViewById(R.id.iv_no_network).getVisibility());
        return activity;
    }

    private static WebView page(Activity activity) {
        // This assumes the page WebView is the container's first child. Offline, the first scene
        // screen leaves ll_scene empty, so this would give null there.
        return (WebView) ((ViewGroup) activity.findViewById(R.id.ll_scene)).getChildAt(0);
    }

    @Test
    public void scenePageLoadsOnlineAndSaysSoOffline() {
        WebView web = page(scene(SceneActivity.class, true));
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // A non-null response means the client answers the ad request itself instead of letting it
        // load.
        assertNotNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "http://pos.baidu.com/ad.js"));
        assertEquals(0, ((ViewGroup) scene(SceneActivity.class, false).findViewById(R.id.ll_scene)).getChildCount());
    }

    @Test
    public void secondScenePageFiltersAdsAndBackStepsHistory() {
        SceneActivity_2 activity = scene(SceneActivity_2.class, true);
        HomeTest.assertEmptyBanner(activity, R.id.banner_scene);
        HomeTest.assertEmptyBanner(activity, R.id.banner_scene2);
        WebView web = page(activity);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertNotNull(client.shouldInterceptRequest(web, "http://pos.baidu.com/ad.js"));
        // Null lets the WebView fetch the request itself, so resources under the page URL pass
        // through.
        assertNull(client.shouldInterceptRequest(web, URL + "/tile.png"));
        // With history reported, the back key must be consumed and turned into exactly one goBack
        // on the page.
        shadowOf(web).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void secondScenePageOfflineLoadsNothing() {
        // Offline, this screen still adds a WebView, since page finds one, but it loads no URL
        // into it.
        assertNull(shadowOf(page(scene(SceneActivity_2.class, false))).getLastLoadedUrl());
    }

    @Test
    public void adHostRequestsOutsideTheHomeUrlGetAnEmptyResponse() {
        Activity activity = Robolectric.setupActivity(TianQi_Activity.class);
        WebView web = new WebView(activity);
        WebViewClient client = new Constants.NoAdWebViewClient(activity, "https://home.example/");
        // Only the last request gets a response, and that response has null data. A host that
        // appears only in the query of the home URL, an unrelated host, and a host that merely
        // begins with the blocked name all give null and load normally.
        assertNull(client.shouldInterceptRequest(web, "https://home.example/?from=http://pos.baidu.com"));
        assertNull(client.shouldInterceptRequest(web, "https://other.example/page"));
        assertNull(client.shouldInterceptRequest(web, "https://pos.baidu.com.other.example/"));
        assertNull(client.shouldInterceptRequest(web, "https://cpro.baidu.com/x").getData());
    }

    @Test
    public void typhoonPageLoadsWithTitleAndTwoBannersAndPassesOnOtherKeys() {
        ContentActivity activity = Robolectric.setupActivity(ContentActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("台风实时路径地图", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        WebView web = activity.findViewById(R.id.video_webview);
        // The typhoon screen needs no intent extras; it loads this fixed address.
        assertEquals("http://www.kantf.com/", shadowOf(web).getLastLoadedUrl());
        HomeTest.assertEmptyBanner(activity, R.id.banner_main);
        HomeTest.assertEmptyBanner(activity, R.id.banner_main2);
        // A volume key is not consumed: onKeyDown returns false, so default handling goes on.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void typhoonPageShowsAFullscreenVideoInPlaceOfThePage() {
        ContentActivity activity = Robolectric.setupActivity(ContentActivity.class);
        WebView web = activity.findViewById(R.id.video_webview);
        View video = new View(activity);
        // The custom-view callback is a no-op. isShown is true only while the view is attached and
        // it and all its ancestors are visible, so these asserts show the video replacing the
        // hidden page and then being taken away on hide.
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> { });
        assertEquals(View.GONE, web.getVisibility());
        assertTrue(video.isShown());
        shadowOf(web).getWebChromeClient().onHideCustomView();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertFalse(video.isShown());
    }

    @Test
    public void weatherScreenShowsTheWeatherMapPage() {
        TianQi_Activity activity = Robolectric.setupActivity(TianQi_Activity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("http://map.weather.com.cn/",
                shadowOf((WebView) activity.findViewById(R.id.weather_web_view)).getLastLoadedUrl());
    }
}
