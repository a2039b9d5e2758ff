/*
 * Base fragment that, once iniViewBanner gets its root view, hosts one banner through
 * BaseUnifiedBannerView and forwards destruction and configuration changes to it.
 */
package bsdd.waad.tdse.base;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    private BaseUnifiedBannerView baseUnifiedBannerView;
    /**
     * Call once the view exists, with getBannerFrameLayoutID overridden; its default 0 names no
     * container.
     */
    public void iniViewBanner(  View view ) {
        //广告视图
        baseUnifiedBannerView = new BaseUnifiedBannerView(getActivity(),view.findViewById(getBannerFrameLayoutID()));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (baseUnifiedBannerView != null) {
            baseUnifiedBannerView.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (baseUnifiedBannerView != null) {
            baseUnifiedBannerView.onConfigurationChanged(newConfig);
        }
    }
    /**
     * 广告frameLayoutID
     */
    protected
    @IdRes int getBannerFrameLayoutID() {
        return 0;
    }


}
