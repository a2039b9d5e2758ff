/*
 * Shows AboutModel items in a list, each row with a name and, when present, an info line.
 */
package bsdd.waad.tdse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.BaseListAdapter;
import bsdd.waad.tdse.model.AboutModel;

import java.util.List;

public class AboutAdapter extends BaseListAdapter<AboutModel> {

    public AboutAdapter(Context pContext, List<AboutModel> pList) {
        super(pContext, pList);
    }

    @Override
    public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
        // Inflates only when no recycled row is offered; otherwise the old row is rebound with
        // this position's data.
        if (pConvertView == null) {
            pConvertView = getInflater().inflate(R.layout.item_about, pParent, false);
        }

        TextView mTextNameTextView = ViewHolder.get(pConvertView, R.id.text_name);
        TextView mTextInfoTextView = ViewHolder.get(pConvertView, R.id.text_info);

        AboutModel mModel = getList().get(pPosition);
        mTextNameTextView.setText(mModel.getName());
        // Visibility is set on both branches because a recycled row may have been hidden for an
        // earlier item; null and empty info both hide the line.
        if (mModel.getInfo() == null || mModel.getInfo().isEmpty()) {
            mTextInfoTextView.setVisibility(View.GONE);
        } else {
            mTextInfoTextView.setVisibility(View.VISIBLE);
            mTextInfoTextView.setText(getList().get(pPosition).getInfo());
        }
        return pConvertView;
    }
}
