/*
 * Shows each saved route as start >> end with a close button. A close tap is passed to an optional
 * listener, and the adapter does not remove the row itself. Whoever sets the listener is left to
 * change the list and refresh the adapter.
 */
package bsdd.waad.tdse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.BaseListAdapter;
import bsdd.waad.tdse.model.RouteHistoryModel;

import java.util.List;

public class RouteHistoryAdapter extends BaseListAdapter<RouteHistoryModel> {

    public interface OnRouteHistoryDeleteListener{
        void onRouteHistoryDelete(RouteHistoryModel pModel);
    }

    /**
     * Optional; while it is null, close taps are ignored.
     */
    private OnRouteHistoryDeleteListener onRouteHistoryDeleteListener;

    public void setOnRouteHistoryDeleteListener(OnRouteHistoryDeleteListener pOnRouteHistoryDeleteListener){
        onRouteHistoryDeleteListener = pOnRouteHistoryDeleteListener;
    }

    public RouteHistoryAdapter(Context pContext, List<RouteHistoryModel> pList) {
        super(pContext, pList);
    }

    @Override
    public View getView(final int pPosition, View pConvertView, ViewGroup pParent) {
        if (pConvertView == null) {
            pConvertView = getInflater().inflate(R.layout.item_sx_search_history, pParent, false);
        }

        TextView mTextKeywordTextView = ViewHolder.get(pConvertView, R.id.text_keyword);
        ImageView mBtnCloseImageView = ViewHolder.get(pConvertView, R.id.btn_close);

        // Both names are joined as they are, so a null name prints as the text null.
        mTextKeywordTextView.setText(getList().get(pPosition).getNameStart()+" >> "+getList().get(pPosition).getNameEnd());

        // A new listener is attached on every bind, so a recycled button reports the row it now
        // shows. The model is read from the list at click time by the captured position, so the
        // list should match the displayed rows when the tap happens.
        mBtnCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if(onRouteHistoryDeleteListener != null){
                    onRouteHistoryDeleteListener.onRouteHistoryDelete(getList().get(pPosition));
                }
            }
        });
        return pConvertView;
    }
}
