/*
 * Base activity showing two banner ads. iniViewBanner finds two containers by the IDs subclasses
 * supply, puts a fresh UnifiedBannerView sized to the screen width into each and starts loading;
 * onDestroy destroys both. The activity listens to both banners and its callbacks do nothing.
 */
package bsdd.waad.tdse.base;

import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import bsdd.waad.tdse.config.Constants;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public abstract class BaseActivity extends AppCompatActivity implements UnifiedBannerADListener {
    public BaseActivity getBaseActivity() {
        return this;

    }

    UnifiedBannerView bv;

    ViewGroup bannerContainer;
    ViewGroup bannerContainer2;

    /**
     * Call after the layout is set, since the containers are looked up by ID; subclasses must also
     * override getBannerFrameLayoutID2, whose default is 0, because the second banner is always
     * loaded.
     */
    protected void iniViewBanner() {
        bannerContainer = findViewById(getBannerFrameLayoutID());
        getBanner().loadAD();
        bannerContainer2 = findViewById(getBannerFrameLayoutID2());
        getBanner2().loadAD();
    }

    UnifiedBannerView bv2;


    protected abstract @IdRes
    int getBannerFrameLayoutID();

    public @IdRes
    int getBannerFrameLayoutID2() {
        return 0;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bv != null) {
            bv.destroy();
        }
        if (bv2 != null) {
            bv2.destroy();
        }
    }

    /*
     * banner广告宽度为屏幕宽度，高度为宽度的1/6.4
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // Width is the display width and height that width divided by 6.4, rounded: 1080 pixels
        // gives 1080 / 6.4 = 168.75, so 169.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }


    /**
     * Removes and destroys any earlier banner before creating one with the ad ID from Constants,
     * so repeated calls keep only one view in the container.
     */
    private UnifiedBannerView getBanner() {
        if (this.bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        this.bv = new UnifiedBannerView(this, Constants.hfKS, this);
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return this.bv;
    }

    private UnifiedBannerView getBanner2() {
        if (this.bv2 != null) {
            bannerContainer2.removeView(bv2);
            bv2.destroy();
        }
        this.bv2 = new UnifiedBannerView(this, Constants.hfKS, this);
        bannerContainer2.addView(bv2, getUnifiedBannerLayoutParams());
        return this.bv2;
    }

    // AD 事件回调

    @Override
    public void onADReceive() {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onNoAD(AdError adError) {
    }

}
