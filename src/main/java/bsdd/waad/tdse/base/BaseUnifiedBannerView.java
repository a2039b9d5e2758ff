/*
 * Owns one banner ad inside a container supplied by its owner: the constructor creates the banner
 * view, adds it sized to the screen and starts loading. The owner forwards configuration changes,
 * which resize the banner, and destruction, which releases it. It listens to its banner's events
 * and ignores all of them.
 */
package bsdd.waad.tdse.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import bsdd.waad.tdse.config.Constants;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BaseUnifiedBannerView implements UnifiedBannerADListener {
    private final Activity activity;
    ViewGroup bannerContainer;

    public BaseUnifiedBannerView(Activity activity, ViewGroup banner) {
        this.activity = activity;
        this.bannerContainer = banner;
        iniBannView();
    }


    UnifiedBannerView bv;

    public void iniBannView() {
        getBanner().loadAD();
    }

    public void onDestroy() {
        if (bv != null) {
            bv.destroy();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (bv != null) {
            // A rotation changes the display width, so the size is worked out again by the same
            // width / 6.4 rule.
            bv.setLayoutParams(getUnifiedBannerLayoutParams());
        }
    }

    /*
     * banner广告宽度为屏幕宽度，高度为宽度的1/6.4
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // A 720-pixel width gives a height of 112.5, rounded to 113.
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }


    /**
     * Any earlier banner is removed and destroyed first, so calling iniBannView again replaces the
     * view instead of stacking another.
     */
    private UnifiedBannerView getBanner() {
        if (this.bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        this.bv = new UnifiedBannerView(activity, Constants.hfKS, this);
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return this.bv;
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
