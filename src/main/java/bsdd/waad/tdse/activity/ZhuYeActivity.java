/*
 * Builds the home screen: a one-column list of ten feature tiles, two banner ads and a collapsing
 * app bar. onCreate runs initView, initData and setRecyclerView in that order. initData needs the
 * banner containers that initView finds, and setRecyclerView hands the list built by initData to
 * the adapter. A tile tap is matched by its position to an activity to open, and the three map
 * tiles first write a cache entry and then open the same map screen. Scrolling the app bar fades
 * the toolbar in and opens or closes the search bar.
 */
package bsdd.waad.tdse.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.adapter.HomeAdapter;
import bsdd.waad.tdse.base.SxBaseActivity;
import bsdd.waad.tdse.bean.HomeEntity;
import bsdd.waad.tdse.config.Constants;
import bsdd.waad.tdse.utils.ACache;
import bsdd.waad.tdse.utils.SearchBarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class ZhuYeActivity extends SxBaseActivity implements AppBarLayout.OnOffsetChangedListener,UnifiedBannerADListener {

    RecyclerView homeRecycler;
    private List<HomeEntity> mHomeEntityList;
    /**
     * Scratch reference used only inside initData's loop; each pass assigns a new HomeEntity, so
     * the list entries are distinct objects.
     */
    private HomeEntity mHomeEntity;
    private HomeAdapter mHomeAdapter;
    /**
     * mName and mImg are parallel arrays: index i gives a tile's title and icon. Keep them the
     * same length and order, or initData throws. The click switch relies on the same order.
     */
    private String[] mName = {"计算器", "手电筒","标准地图","卫星地图","热力地图", "收藏中心","离线地图", "设置", "隐私政策", "意见反馈"};
    private int[] mImg = {R.drawable.ic_calculator, R.drawable.flash_img3,R.drawable.ic_biao_zhun,R.drawable.ic_wei_xin,R.drawable.ic_re_li, R.drawable.ic_collect_bg,R.drawable.ic_map_off_line, R.drawable.ic_map_settings,  R.drawable.ic_map_pp, R.drawable.ic_map_feed_back};

    private Toolbar toolbar;
    private SearchBarView searchbarview;

    /**
     * Each banner field holds only the current view, so getBanner and getBanner2 can detach and
     * destroy it before making a new one.
     */
    private UnifiedBannerView bannerView;
    private UnifiedBannerView bannerView2;
    FrameLayout mBannerZhuYe;
    FrameLayout mBannerZhuYe2;
    private ACache mACache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuye);
        initView();
        initData();
        setRecyclerView();

    }

    private void initView() {
        homeRecycler = findViewById(R.id.zhu_ye_recycler);
        mBannerZhuYe = findViewById(R.id.banner_zhu_ye);
        mBannerZhuYe2 = findViewById(R.id.banner_zhu_ye2);
        searchbarview = findViewById(R.id.searchbarview);
        // The toolbar inside the AppBarLayout takes the place of the theme's action bar, which is
        // hidden when one exists.
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.hide();
        }

        mACache = ACache.get(this);
        searchbarview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        AppBarLayout appBar = findViewById(R.id.appbarlayout);
        appBar.addOnOffsetChangedListener(this);
        toolbar = findViewById(R.id.zhu_ye_tool_bar);
    }

    private void initData() {
        mHomeEntityList = new ArrayList<>();
        for (int i = 0; i < mName.length; i++) {
            mHomeEntity = new HomeEntity();
            mHomeEntity.setHomeTitle(mName[i]);
            mHomeEntity.setHomeImg(mImg[i]);
            mHomeEntityList.add(mHomeEntity);
        }
        // Both banners start loading here. Their results arrive through the empty callbacks at the
        // end of the class, so nothing here reacts to a loaded or failed ad.
        getBanner().loadAD();
        getBanner2().loadAD();
    }

    private void setRecyclerView() {
        // One span laid out vertically, so the staggered grid acts as a single-column list.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        homeRecycler.setLayoutManager(mStaggeredGridLayoutManager);
        mHomeAdapter = new HomeAdapter(R.layout.item_zhu_ye, mHomeEntityList);
        homeRecycler.setAdapter(mHomeAdapter);

        mHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // position is the index into mName, so case 0 is the calculator tile and case 9 is
                // feedback; a position with no case does nothing.
                switch (position) {
                    case 0:
                        openActivity(CalculatorActivity.class);
                        break;
                    case 1:
                        openActivity(FlashlightActivity.class);
                        break;
                    case 2:
                        // Cases 2 to 4 each store a different cache key and then open the same
                        // SxMainActivity. Nothing in this class removes a key written by an
                        // earlier tap: SxMainActivity removes them once read.
                        mACache.put("standard","bao");
                        openActivity(SxMainActivity.class);
                        break;
                    case 3:
                        mACache.put("satellite","wei");
                        openActivity(SxMainActivity.class);
                        break;
                    case 4:
                        mACache.put("heat","re");
                        openActivity(SxMainActivity.class);
                        break;
                    case 5:
                        openActivity(FavoriteActivity.class);
                        break;
                    case 6:
                        openActivity(OfflineMapActivity.class);
                        break;
                    case 7:
                        openActivity(SxSettingActivity.class);
                        break;
                    case 8:
                        openActivity(PrivacyPolicy.class);
                        break;
                    case 9:
                        openActivity(FeedBackActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 获取一个缩放因子，值从0到1
        float scaleRatio = Math.abs(verticalOffset / (float) appBarLayout.getTotalScrollRange());
        // verticalOffset runs from 0 when expanded to minus the scroll range when collapsed. With
        // a range of 200 and an offset of -100 the toolbar is half opaque and the search bar
        // closes; only at -200 does the ratio reach 1 and open it.
        toolbar.setAlpha(scaleRatio);
        if (scaleRatio >= 1) {
            searchbarview.startOpen();
        } else {
            searchbarview.startClose();
        }

    }

    /**
     * Detaches and destroys any earlier banner before creating one, so repeated calls leave a
     * single banner in the container. The activity is its listener, and mBannerZhuYe must already
     * be set by initView.
     */
    private UnifiedBannerView getBanner() {
        if (this.bannerView != null) {
            mBannerZhuYe.removeView(this.bannerView);
            this.bannerView.destroy();
        }
        this.bannerView = new UnifiedBannerView(this, Constants.hfKS, this);
        mBannerZhuYe.addView(this.bannerView, getUnifiedBannerLayoutParams());
        return this.bannerView;
    }
    /**
     * Same steps as getBanner, for the second container and Constants.hfKS2.
     */
    private UnifiedBannerView getBanner2() {

        if (this.bannerView2 != null) {
            mBannerZhuYe2.removeView(this.bannerView2);
            this.bannerView2.destroy();
        }
        this.bannerView2 = new UnifiedBannerView(this, Constants.hfKS2, this);
        mBannerZhuYe2.addView(this.bannerView2, getUnifiedBannerLayoutParams());
        return this.bannerView2;
    }

    /**
     * Full screen width, with height equal to width / 6.4: a screen 1080 pixels wide gives 1080 x
     * 169 (168.75 rounded).
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (bannerView2 != null) {
            bannerView2.destroy();
        }
    }

    /**
     * These ad callbacks are all empty, so the class takes no action on receipt, exposure, clicks,
     * closing or a missing ad.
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
    public void onNoAD(AdError adError) {

    }
}
