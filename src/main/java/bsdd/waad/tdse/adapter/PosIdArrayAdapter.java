/*
 * An ArrayAdapter whose drop-down list draws the row at selectedPos in dark bold text and every
 * other row in lighter, regular gray.
 */
package bsdd.waad.tdse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class PosIdArrayAdapter extends ArrayAdapter {

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPos is called. The setter
     * triggers no redraw, so a change shows only when drop-down rows are next built.
     */
    private int selectedPos;

    public PosIdArrayAdapter(Context context, int resource, Object[] objects) {
        super(context, resource, objects);
    }

    public PosIdArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The cast needs the drop-down row itself to be a TextView. Color and bold are set on both
        // branches because rows are recycled.
        TextView tv = (TextView) view;
        if (selectedPos == position) {
            tv.setTextColor(0xFF373741);
            tv.getPaint().setFakeBoldText(true);
        } else {
            tv.setTextColor(0xFF6D6D6D);
            tv.getPaint().setFakeBoldText(false);
        }
        return view;
    }
}
