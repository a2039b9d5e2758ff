/*
 * Binds each home tile to a row, loading its icon with Glide and setting its title; ZhuYeActivity
 * fills the list with drawable ids and names.
 */
package bsdd.waad.tdse.adapter;

import android.widget.ImageView;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.bean.HomeEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeEntity, BaseViewHolder> {
    /**
     * Shared by all rows; ic_bg_run is shown while an icon loads and kept if the load fails.
     */
    RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_bg_run).error(R.drawable.ic_bg_run);
    public HomeAdapter(int layoutResId, List<HomeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {
        //加载图片
        Glide.with(mContext).load(item.getHomeImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.zhu_ye_img));

        helper.setText(R.id.zhu_ye_name, item.getHomeTitle());

    }
}
