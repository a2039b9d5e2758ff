/*
 * Shows the page from the intent's "UrlLink" extra in an X5WebView added to a FrameLayout, with a
 * no-network notice when offline. The web view is always created, but only the online path
 * installs its client and settings and loads the URL. The client strips page parts on each
 * resource load and, 2 seconds after each page finishes, checks the "pano" element and reloads if
 * it holds fewer than two links. The delayed checks go through the shared handler, which onDestroy
 * clears before destroying the web view.
 */
package bsdd.waad.tdse.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.BaseActivity;
import bsdd.waad.tdse.config.Constants;
import bsdd.waad.tdse.typhoon.LoadingDialog;
import bsdd.waad.tdse.utils.X5WebView;

import com.qq.e.ads.banner2.UnifiedBannerView;

public class SceneActivity_2 extends BaseActivity {

    private FrameLayout mFrameLayout;
    private Toolbar toolbar;
    private TextView titleTv, noNetWork;
    private String mapUrl;
    private LoadingDialog dialog;
    private ImageView mImageView;
    private boolean isNetWork;
    private X5WebView mWebView;
    private UnifiedBannerView bv;//腾讯广告
    private UnifiedBannerView bv2;//腾讯广告
    /**
     * Created with the activity on the main thread, so the delayed checks run there; onDestroy
     * removes anything still pending.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_2);

        mFrameLayout = findViewById(R.id.ll_scene);
        titleTv = findViewById(R.id.tv_scene);
        toolbar = findViewById(R.id.tb_scene);
        noNetWork = findViewById(R.id.tv_no_network);
        mImageView = findViewById(R.id.iv_no_network);

        mapUrl = getIntent().getStringExtra("UrlLink");
        dialog = new LoadingDialog(this);

        setToolbar();
        // The web view is created and attached even when offline, so mWebView is never null after
        // onCreate.
        mWebView = new X5WebView(this);
        mFrameLayout.addView(mWebView);
        if (Constants.isConnected(this)) {
            noNetWork.setVisibility(View.GONE);
            mImageView.setVisibility(View.GONE);
            isNetWork = true;
            // initData installs the client and turns on JavaScript before the first load, so the
            // first page is already cleaned and checked.
            initData();
            mWebView.loadUrl(mapUrl);

        } else {
            isNetWork = false;
            noNetWork.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
        }

        // Runs whether or not a network was found.
        iniViewBanner();
    }

    private void initData() {
        mWebView.setWebViewClient(new Constants.NoAdWebViewClientX5(this, mapUrl) {
            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
                //删除H5网页组件头和底部分享
                String hideHeader = "javascript:function deleteshare() { var list = document.getElementsByClassName('bar');for(i=0; i<list.length;i++){ list[i].remove();}var foot1 = document.getElementById('addwx');foot1.remove();var foot2 = document.getElementById('footer');foot2.remove();var foot3 = document.getElementById('header');foot3.remove();var foot4 = document.getElementById('mainmenu');foot4.remove();var foot5 = document.getElementById('totop');foot5.remove();}";
                mWebView.loadUrl(hideHeader);
                mWebView.loadUrl("javascript:deleteshare();");
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Each finished page posts its own check 2000 ms later; a reload finishes a page
                // again, so the check repeats until "pano" holds at least two links.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Log.i("zconPageFinished", "运行元素个数检测");
                        // With 1 anchor in "pano" the page reloads bypassing the cache; with 2 or
                        // more it stays.
                        String getloading = "javascript:function addhitnshijing() { console.log('zc加载中');var number = document.getElementById('pano');var alet = number.getElementsByTagName('a');console.log('zc加载完成A标签数量'+alet.length);if(alet.length < 2){ window.location.reload(true);console.log('zc加载元素重新加载网页'); };}";
                        mWebView.loadUrl(getloading);
                        mWebView.loadUrl("javascript:addhitnshijing();");
                        Log.i("zconPageFinished", url);
                    }
                }, 2000); // 延迟2秒
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setDomStorageEnabled(true);
        // Required for the javascript: URLs the client injects to run.
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // getDir gives app-private directories, creating them if needed, for web storage and
        // geolocation data.
        settings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    }

    private void setToolbar() {
        titleTv.setText(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//改写物理按键-返回的逻辑
        // Back first steps back through the web history; only on API 16 and above is the key then
        // consumed, otherwise it also reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack(); //后退
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Unlike the AgentWeb screen, nothing is forwarded to the web view here.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Must come before destroy so a pending 2-second check cannot call loadUrl on a destroyed
        // web view.
        handler.removeCallbacksAndMessages(null);
        // No isNetWork guard is needed because the web view is created on both paths.
        mWebView.destroy();
        super.onDestroy();
        if (bv != null)
            bv.destroy();
        if (bv2 != null)
            bv2.destroy();
    }

    /**
     * Returns the first banner container in activity_scene_2 for BaseActivity.
     */
    @Override
    protected int getBannerFrameLayoutID() {
        return R.id.banner_scene;
    }



    /**
     * Second banner container in activity_scene_2.
     */
    @Override
    public int getBannerFrameLayoutID2() {
        return R.id.banner_scene2;
    }
}
