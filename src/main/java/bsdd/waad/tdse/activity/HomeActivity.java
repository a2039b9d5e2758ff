/*
 * Home screen that shows a grid of tiles and a banner ad. ButterKnife binds the tile and banner
 * views in onCreate, and every tile click lands in onViewClicked, which either records a map-style
 * key in an ACache and opens SxMainActivity, or just opens the matching feature screen. The banner
 * is built by getBanner, sized to the screen width by getUnifiedBannerLayoutParams, loaded in
 * onCreate and destroyed in onDestroy. The activity itself is the ad listener but ignores every
 * callback.
 */
package bsdd.waad.tdse.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;
import bsdd.waad.tdse.compass.CompassActivity;
import bsdd.waad.tdse.config.Constants;
import bsdd.waad.tdse.runapp.RunInfo;
import bsdd.waad.tdse.typhoon.ContentActivity;
import bsdd.waad.tdse.utils.ACache;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class HomeActivity extends SxBaseActivity implements UnifiedBannerADListener {
    /**
     * Tile views are null until ButterKnife.bind runs; onViewClicked dispatches on view id, not on
     * these fields.
     */
    @BindView(R.id.ll_map_standard)
    LinearLayout llMapStandard;
    @BindView(R.id.ll_map_satellite)
    LinearLayout llMapSatellite;
    @BindView(R.id.ll_map_heat)
    LinearLayout llMapHeat;
    @BindView(R.id.ll_map_sear)
    LinearLayout llMapSear;
    @BindView(R.id.ll_map_line)
    LinearLayout llMapLine;
    @BindView(R.id.ll_map_collect)
    LinearLayout llMapCollect;
    @BindView(R.id.ll_map_weather)
    LinearLayout llMapWeather;
    @BindView(R.id.ll_map_offline)
    LinearLayout llMapOffline;
    @BindView(R.id.ll_map_run)
    LinearLayout llMapRun;
    @BindView(R.id.ll_map_typhoon)
    LinearLayout llMapTyphoon;
    @BindView(R.id.ll_map_compass)
    LinearLayout llMapCompass;
    @BindView(R.id.ll_map_setting)
    LinearLayout llMapSetting;
    @BindView(R.id.ll_map_pp)
    LinearLayout llMapPp;
    @BindView(R.id.ll_map_feed_back)
    LinearLayout llMapFeedBack;
    /**
     * Container for the banner; getBanner adds views to it, so it must be bound before getBanner
     * runs.
     */
    @BindView(R.id.banner_home)
    FrameLayout bannerHome;
    @BindView(R.id.ll_map_grey)
    LinearLayout llMapGrey;
    @BindView(R.id.ll_map_tan)
    LinearLayout llMapTan;
    @BindView(R.id.ll_map_black)
    LinearLayout llMapBlack;
    @BindView(R.id.ll_map_logistics)
    LinearLayout llMapLogistics;

    /**
     * Current banner, or null before the first getBanner call; kept so a later getBanner call and
     * onDestroy can release it.
     */
    private UnifiedBannerView bv;
    /**
     * Obtained in onCreate and used only by onViewClicked to record the chosen map style before
     * opening SxMainActivity.
     */
    ACache mACache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView, because binding looks each annotated view up in the inflated
        // layout and fails on any missing id.
        ButterKnife.bind(this);
        mACache = ACache.get(this);

        // Placed after binding because getBanner needs bannerHome; loadAD only starts the request,
        // and results arrive through the listener methods below.
        getBanner().loadAD();
    }

    @OnClick({R.id.ll_map_standard, R.id.ll_map_satellite, R.id.ll_map_heat,
            R.id.ll_map_sear, R.id.ll_map_line, R.id.ll_map_collect,
            R.id.ll_map_weather, R.id.ll_map_offline, R.id.ll_map_run,
            R.id.ll_map_typhoon, R.id.ll_map_compass, R.id.ll_map_setting,
            R.id.ll_map_pp, R.id.ll_map_feed_back, R.id.ll_map_grey,
            R.id.ll_map_tan, R.id.ll_map_black, R.id.ll_map_logistics})
    public void onViewClicked(View view) {
        // Each map-style tile writes its own cache key before opening SxMainActivity. Nothing here
        // removes keys: SxMainActivity removes all seven once it has read them.
        switch (view.getId()) {
            // For standard, satellite and heat the stored value differs from the key, while grey,
            // tan, black and logistics store the key name itself as the value.
            case R.id.ll_map_standard:
                mACache.put("standard", "bao");
                openActivity(SxMainActivity.class);
                break;
            case R.id.ll_map_satellite:
                mACache.put("satellite", "wei");
                openActivity(SxMainActivity.class);
                break;
            case R.id.ll_map_heat:
                mACache.put("heat", "re");
                openActivity(SxMainActivity.class);
                break;
            case R.id.ll_map_grey:
                mACache.put("grey", "grey");
                openActivity(SxMainActivity.class);
                break;
            case R.id.ll_map_tan:
                mACache.put("tan", "tan");
                openActivity(SxMainActivity.class);
                break;
            case R.id.ll_map_black:
                mACache.put("black", "black");
                openActivity(SxMainActivity.class);
                break;
            case R.id.ll_map_logistics:
                mACache.put("logistics", "logistics");
                openActivity(SxMainActivity.class);
                break;
            // The remaining tiles open their screens without touching the cache, so any map-style
            // key from an earlier click is not changed here.
            case R.id.ll_map_sear:
                openActivity(SxSearchActivity.class);
                break;
            case R.id.ll_map_line:
                openActivity(RouteActivity.class);
                break;
            case R.id.ll_map_collect:
                openActivity(FavoriteActivity.class);
                break;
            case R.id.ll_map_weather:
                openActivity(TianQi_Activity.class);
                break;
            case R.id.ll_map_offline:
                openActivity(OfflineMapActivity.class);
                break;
            case R.id.ll_map_run:
                openActivity(RunInfo.class);
                break;
            case R.id.ll_map_typhoon:
                openActivity(ContentActivity.class);
                break;
            case R.id.ll_map_compass:
                openActivity(CompassActivity.class);
                break;
            case R.id.ll_map_setting:
                openActivity(SxSettingActivity.class);
                break;
            case R.id.ll_map_pp:
                openActivity(PrivacyPolicy.class);
                break;
            case R.id.ll_map_feed_back:
                openActivity(FeedBackActivity.class);
                break;
            // Reached only if an id is added to @OnClick without a matching case; such a click
            // then does nothing.
            default:
                break;
        }
    }

    /**
     * All six callbacks are empty: a failed load, an exposure, a click or a close changes nothing
     * here, and no retry follows onNoAD.
     */
    @Override
    public void onNoAD(AdError pAdError) {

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
     * Replaces any existing banner: the old view is detached from bannerHome and destroyed first,
     * so the container never holds two banners.
     */
    private UnifiedBannerView getBanner() {
        if (this.bv != null) {
            bannerHome.removeView(bv);
            this.bv.destroy();
        }
        // Passing this makes the activity the ad listener; Constants.hfKS goes in as the SDK's
        // placement id argument.
        this.bv = new UnifiedBannerView(this, Constants.hfKS, this);
        bannerHome.addView(bv, getUnifiedBannerLayoutParams());
        return this.bv;
    }

    /**
     * 按屏幕宽度计算 Banner 的布局参数
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // Width is the full display width in pixels and height is width / 6.4; for a
        // 1080-pixel-wide screen that gives round(168.75) = 169 pixels.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bv is null only if getBanner never ran; otherwise the banner is released along with the
        // activity.
        if (bv != null) {
            bv.destroy();
        }
    }

}
