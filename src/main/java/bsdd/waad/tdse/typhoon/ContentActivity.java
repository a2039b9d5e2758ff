/*
 * Shows a typhoon-path web page in a WebView under a toolbar, with a loading dialog and two banner
 * ads. onCreate binds views, then initView builds the banners, toolbar and dialog before
 * initwidget configures the WebView and loads url. NoAdWebViewClient keeps links inside the
 * WebView, hides page elements with injected JavaScript and closes the dialog. xWebChromeClient
 * moves fullscreen video into the decor view in landscape and restores the WebView in portrait.
 */
package bsdd.waad.tdse.typhoon;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.config.Constants;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class ContentActivity extends AppCompatActivity implements UnifiedBannerADListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_tv)
    TextView titleTv;

    private WebView videowebview;
    /**
     * Non-null only while a fullscreen video view is shown; it lets onShowCustomView refuse a
     * second view.
     */
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * onPageFinished injects its scripts only into pages whose URL contains this same root.
     */
    private String url = "http://www.kantf.com/";
    private xWebChromeClient xwebchromeclient;
    /**
     * Shown in initView and dismissed in onPageFinished, so it must exist before the first page
     * finishes.
     */
    private LoadingDialog dialog;
    private FrameLayout mFrameLayout, mFrameLayout2;
    private UnifiedBannerView bv, bv2;
    /**
     * True after onStart; onStop sets it to whether this app's process still counts as foreground.
     */
    private boolean isCurrentRunningForeground = true;
    /**
     * Defines getClass, returning every div under parent whose className equals sClass exactly, so
     * a div that carries a second class is not matched.
     */
    private String getClassScript = "javascript:function getClass(parent,sClass){ var aEle=parent.getElementsByTagName('div'); var aResult=[]; var i=0; for(i<0;i<aEle.length;i++){ if(aEle[i].className==sClass){ aResult.push(aEle[i]); } }; return aResult; }";
    /**
     * Needs getClass defined first; each lookup takes match [0], so a missing class or footer
     * stops the function there and leaves the later elements visible.
     */
    private String changeContentScript = "javascript:function changeContent() { getClass(document,'menu_div')[0].style.display='none';getClass(document,'bottom_menu_div')[0].style.display='none';getClass(document,'qrcode_button')[0].style.display='none';getClass(document,'menu_div')[0].style.visibility='hidden';getClass(document,'bottom_menu_div')[0].style.visibility='hidden';getClass(document,'qrcode_button')[0].style.visibility='hidden';var item = document.getElementById('air-footer');item.style.display='none';item.style.visibility='hidden';}";
    private String startHideScript = "javascript:function startHide() {document.getElementsByTagName('body')[0].innerHTML;document.getElementById('nativeShare').style.display='none';document.getElementById('id2').style.display='none';}";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before content is set, so it runs first; together these
        // two calls drop the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ButterKnife.bind(this);
        // initView runs first so the dialog exists before the load started in initwidget can
        // finish and dismiss it.
        initView();
        initwidget(url);
    }


    public void initView() {
        videowebview = findViewById(R.id.video_webview);
        mFrameLayout = findViewById(R.id.banner_main);
        //为第二个广告位
        mFrameLayout2 = findViewById(R.id.banner_main2);
        // Each getter adds its banner to a container found above, so these calls must follow the
        // findViewById lines.
        getBanner().loadAD();
        getBanner2().loadAD();
        setToolbar();
        Log.e("00000", "initView: ");
        // 加载对话
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

    }

    private void initwidget(String pUrl) {
        WebSettings xwebsettings = videowebview.getSettings();
        xwebsettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        xwebsettings.setSavePassword(true);
        xwebsettings.setSaveFormData(true);
        xwebsettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        xwebsettings.setBuiltInZoomControls(true);
        xwebsettings.setJavaScriptEnabled(true);
        xwebsettings.setUseWideViewPort(true);
        xwebsettings.setSupportZoom(true);
        xwebsettings.setJavaScriptCanOpenWindowsAutomatically(true);
        xwebsettings.setGeolocationEnabled(true);
        xwebsettings.setDomStorageEnabled(true);
        xwebsettings.setDatabaseEnabled(true);
        xwebsettings.setUseWideViewPort(true);
        xwebsettings.setAllowFileAccess(true);
        xwebsettings.setSupportZoom(true);
        xwebsettings.setLoadWithOverviewMode(true);
        xwebsettings.setPluginState(WebSettings.PluginState.ON);
        // Cached copies are used whenever present, even if expired; the network is used only when
        // nothing is cached.
        xwebsettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
//允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The version check is needed because this setting exists only from Lollipop on; it
            // lets HTTP content load inside HTTPS pages.
            xwebsettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //处理全屏视频与网页标题
        xwebchromeclient = new xWebChromeClient();
        videowebview.setWebChromeClient(xwebchromeclient);

        //在WebView内打开链接并隐藏部分网页元素
        videowebview.setWebViewClient(new NoAdWebViewClient());
        //加载需要显示的网页
        videowebview.loadUrl(pUrl);
    }

    private void setToolbar() {
        titleTv.setText("台风实时路径地图");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is turned off because titleTv shows the fixed title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The up arrow enabled in setToolbar arrives as android.R.id.home and closes the activity.
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //设置回退,覆盖默认的后退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history; only on the first page does it blank the WebView and
        // finish, and returning true skips the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (videowebview.canGoBack()) {
                videowebview.goBack();
            } else {
                videowebview.loadUrl("about:blank");
                finish();
                Log.i("testwebview", "===>>>2");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 广告条相关
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isCurrentRunningForeground) {
            isCurrentRunningForeground = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked at stop time: stays true only if this app's process is still marked foreground.
        isCurrentRunningForeground = isRunningForeground();
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }

    /**
     * Banner events are ignored; a failed load is not retried and its banner view stays in the
     * container.
     */
    @Override
    public void onNoAD(AdError adError) {
    }


    //获得广告条
    private UnifiedBannerView getBanner() {
        // Removes and destroys any earlier banner before making a new one with Constants.hfKS, so
        // repeated calls keep one banner in the container.
        if (this.bv != null) {
            mFrameLayout.removeView(this.bv);
            this.bv.destroy();
        }
        this.bv = new UnifiedBannerView(this, Constants.hfKS, this);
        mFrameLayout.addView(this.bv, getUnifiedBannerLayoutParams());
        return this.bv;
    }

    //获得广告条2
    private UnifiedBannerView getBanner2() {
        // Same as getBanner, for the second container and Constants.hfKS2.
        if (this.bv2 != null) {
            mFrameLayout2.removeView(this.bv2);
            this.bv2.destroy();
        }
        this.bv2 = new UnifiedBannerView(this, Constants.hfKS2, this);
        mFrameLayout2.addView(this.bv2, getUnifiedBannerLayoutParams());
        return this.bv2;
    }


    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full display width at a 6.4:1 ratio; a 1080 px width gives 1080 / 6.4 = 168.75, rounded
        // to 169 px high.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.bv != null) {
            this.bv.destroy();
        }
        if (this.bv2 != null) {
            this.bv2.destroy();
        }
    }

    public boolean isRunningForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
        // The first foreground process whose name matches this app's process returns true; if none
        // matches, false.
        for (ActivityManager.RunningAppProcessInfo appProcess : procList) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Reads and writes the activity's xCustomView and xCustomViewCallback to track the one
     * fullscreen video view.
     */
    public class xWebChromeClient extends WebChromeClient {                                             //创建内部类
        private Bitmap xdefaultvideo;
        private View xprogressvideo;

        //设置横屏
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Orientation and visibility change before the check; a second view while one is shown
            // is refused by calling its own callback at once, otherwise the view is added over the
            // whole window.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            videowebview.setVisibility(View.GONE);

            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            xCustomView = view;
            xCustomViewCallback = callback;
            ((ViewGroup) getWindow().getDecorView()).addView(view);
        }

        //设置竖屏
        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView in reverse order; clearing xCustomView lets a later video go
            // fullscreen again.
            if (xCustomView == null) return;//如果没有全屏视图，则返回
            Log.i("xWebChromeClient", "onHideCustomView===>>>");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            ((ViewGroup) getWindow().getDecorView()).removeView(xCustomView);
            xCustomView = null;
            xCustomViewCallback.onCustomViewHidden();
            videowebview.setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded once, then reused.
            if (xdefaultvideo == null) {
                xdefaultvideo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_super_map_logo_512);
            }
            return xdefaultvideo;
        }

        @Override
        public View getVideoLoadingProgressView() {
            return xprogressvideo;
        }

        @Override
        public void onReceivedTitle(WebView view, String xtitle) {     //获得网页标题
            ContentActivity.this.setTitle(xtitle);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.d("SEARCH_TAG", "on page progress changed and progress is " + newProgress);
        }
    }

    /**
     * 继承 WebViewClient，隐藏网页中的部分元素
     */
    public class NoAdWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
            Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
            // Every link loads in this WebView; returning true stops the WebView from also loading
            // it itself.
            videowebview.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {//证书有问题时停止加载
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The base method returns null, so the WebView fetches the original request; the
            // lowercase form only reaches the log.
            String newUrl = url.toLowerCase();
            Log.e("URLWeb", "shouldInterceptRequest: " + newUrl);
            return super.shouldInterceptRequest(view, newUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("onPageFinished", "onPageFinished:--------->> " + url);
            // javascript: URLs run in order, so the three definitions come before the two calls
            // that use them.
            if ((url != null) && (url.contains("http://www.kantf.com/"))) {
                view.loadUrl(getClassScript);
                view.loadUrl(changeContentScript);
                view.loadUrl(startHideScript);
                view.loadUrl("javascript:changeContent();");
                view.loadUrl("javascript:startHide();");
                super.onPageFinished(view, url);
            }
            // Runs for every finished page, on the start site or not.
            dialog.dismiss();
        }
    }
}
