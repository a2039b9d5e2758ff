/*
 * Binds each HomeEntity to a list row: Glide loads its image into the row's ImageView with options
 * built once in the constructor, and its title goes into the row's text view.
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

public class SearchAdapter extends BaseQuickAdapter<HomeEntity, BaseViewHolder> {
    RequestOptions requestOptions;

    public SearchAdapter( int layoutResId,  List<HomeEntity> data) {
        super(layoutResId, data);
        // The same drawable serves as placeholder and error image, so a loading row and a failed
        // row look alike.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_bg_home) //图片加载出来前，显示的图片
                .error(R.drawable.ic_bg_home) //图片加载失败后，显示的图片
               ;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {
        Glide.with(mContext).load(item.getHomeImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_item_rv_home));
        helper.setText(R.id.tv_item_rv_home, item.getHomeTitle());
    }


}
