/*
 * A text view that shows only a white "搜索地点" hint and starts hidden; startOpen and startClose show
 * and hide it.
 */
package bsdd.waad.tdse.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Search hint shown in the collapsed tool bar of ZhuYeActivity.
 */
public class SearchBarView extends AppCompatTextView {

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHint("搜索地点");
        // Opaque white in ARGB.
        setHintTextColor(0xFFFFFFFF);
        setVisibility(GONE);
    }

    public void startOpen() {
        setVisibility(VISIBLE);
    }

    public void startClose() {
        setVisibility(GONE);
    }
}
