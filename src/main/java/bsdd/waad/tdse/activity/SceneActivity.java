/*
 * Shows the page named by the intent's "UrlLink" extra in an AgentWeb view under the "title"
 * extra, or a no-network image and text when offline. onCreate shows a loading dialog, sets up the
 * toolbar, and builds the web view through initData only when connected. isNetWork records that
 * choice, and onPause, onResume and onDestroy forward to the web lifecycle only when it is true,
 * because mAgentWeb stays null otherwise. While a page loads, injected script strips page parts
 * and writes a loading notice into the element with id "pano". Banner container ids go to
 * BaseActivity through its two id hooks.
 */
package bsdd.waad.tdse.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.BaseActivity;
import bsdd.waad.tdse.config.Constants;
import bsdd.waad.tdse.typhoon.LoadingDialog;

import com.just.agentweb.AgentWeb;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class SceneActivity extends BaseActivity implements UnifiedBannerADListener {

    private LinearLayout mLinearLayout;
    private Toolbar toolbar;
    private TextView titleTv, noNetWork;
    private String mapUrl;
    /**
     * Created and shown in onCreate; cancelable, so the back key can close it, and dismissed in
     * initData once the web view is set up.
     */
    private LoadingDialog dialog;
    private ImageView mImageView;
    private boolean isNetWork;
    private AgentWeb mAgentWeb;
    private UnifiedBannerView bv;//腾讯广告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene);

        mLinearLayout = findViewById(R.id.ll_scene);
        titleTv = findViewById(R.id.tv_scene);
        toolbar = findViewById(R.id.tb_scene);
        noNetWork = findViewById(R.id.tv_no_network);
        mImageView = findViewById(R.id.iv_no_network);

        mapUrl = getIntent().getStringExtra("UrlLink");
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

        setToolbar();
        if (Constants.isConnected(this)) {
            noNetWork.setVisibility(View.GONE);
            mImageView.setVisibility(View.GONE);
            isNetWork = true;
            initData();
        } else {
            isNetWork = false;
            noNetWork.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mapUrl);
        // Dismissed as soon as go() is issued, not when the page finishes loading.
        dialog.dismiss();

        //删除网页无用组件
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new Constants.NoAdWebViewClient(this, mapUrl) {
            @Override
            public void onLoadResource(WebView view, String url) {
                // Runs for every resource the page requests, so both scripts are redefined and
                // rerun many times per page.
                super.onLoadResource(view, url);
                // Removes every element with class "bar", then the elements with ids "addwx",
                // "footer" and "header" in that order; remove() is called on each lookup directly,
                // so once one id is absent the removals after it in that call do not run.
                String hideHeader = "javascript:function deleteshare() { var list = document.getElementsByClassName('bar');for(i=0; i<list.length;i++){ list[i].remove();}var foot1 = document.getElementById('addwx');foot1.remove();var foot2 = document.getElementById('footer');foot2.remove();var foot3 = document.getElementById('header');foot3.remove();}";
                // The function must be defined by this load before the next line calls it in the
                // same page.
                mAgentWeb.getUrlLoader().loadUrl(hideHeader);
                mAgentWeb.getUrlLoader().loadUrl("javascript:deleteshare();");
                // Replaces the content of "pano" with a notice telling the user to close and
                // reopen the page if nothing shows within 5 seconds.
                String getloading = "javascript:function addhitnshijing() { console.log('加载中');document.getElementById('pano').innerHTML='正在加载中,如5秒内没有正常显示请关闭此页面重新进入加载....';console.log('加载完成');}";
                mAgentWeb.getUrlLoader().loadUrl(getloading);
                mAgentWeb.getUrlLoader().loadUrl("javascript:addhitnshijing();");
            }

        });
    }

    private void setToolbar() {
        titleTv.setText(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Full screen width with a 6.4:1 aspect; a 1080-pixel-wide screen gives 1080 / 6.4 = 168.75,
     * rounded to 169 pixels high.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // mAgentWeb is null when offline, so key events then go straight to super.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Guarded because mAgentWeb is only created on the online path.
        if (isNetWork) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (isNetWork) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (isNetWork) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        if (bv != null) {
            bv.destroy();
        }
    }

    /**
     * Hooks declared by BaseActivity; this one returns the first banner container in
     * activity_scene.
     */
    @Override
    protected int getBannerFrameLayoutID() {
        return R.id.banner_scene;
    }


    /**
     * Every banner listener callback is empty, so ad events cause no action in this screen.
     */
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

    @Override
    public void onNoAD(AdError pAdError) {

    }

    @Override
    public int getBannerFrameLayoutID2() {
        return R.id.banner_scene2;
    }
}
