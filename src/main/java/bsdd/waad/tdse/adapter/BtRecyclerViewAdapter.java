/*
 * Binds each BtRecyBean to a row of a BaseQuickAdapter list, loading its image with Glide and
 * setting its title.
 */
package bsdd.waad.tdse.adapter;

import android.widget.ImageView;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.bean.BtRecyBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BtRecyclerViewAdapter extends BaseQuickAdapter<BtRecyBean, BaseViewHolder> {
    /**
     * One options object serves all rows: the logo shows while an image loads and stays if loading
     * fails.
     */
    RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_super_map_logo_512).error(R.mipmap.ic_super_map_logo_512);

    public BtRecyclerViewAdapter(int layoutResId, List<BtRecyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BtRecyBean item) {
        //加载图片
        Glide.with(mContext).load(item.getBtRecyImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.classify_data_img));

        helper.setText(R.id.classify_data_name, item.getBtRecyTitle());

    }
}
