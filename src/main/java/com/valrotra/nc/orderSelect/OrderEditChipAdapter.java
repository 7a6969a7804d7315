package com.valrotra.nc.orderSelect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * A chip list with an edit mode (OrderShipperAdapter, OrderTypeAdapter): a tap reports the row; in
 * select mode the caller highlights it with setmPosition, in edit mode (setState(-1)) each row shows
 * a remove mark and the caller removes the tapped row.
 */
abstract class OrderEditChipAdapter<T extends OrderItemBean<?>, B extends ViewBinding> extends OrderChipAdapter<T, B> {
    /** -1 is edit mode: each row shows a remove mark and a tap removes it (done by the listener). */
    private int mState = 0;

    OrderEditChipAdapter(List<T> data, Context context) {
        super(data, context);
    }

    public void setState(int state) {
        this.mState = state;
        notifyDataSetChanged();
    }

    /** The row's remove mark, hidden outside edit mode. */
    abstract TextView mark(B binding);

    @Override
    void bindMark(B binding) {
        TextView mark = mark(binding);
        if (mState == -1) {
            mark.setVisibility(View.VISIBLE);
            mark.setText("×");
        } else {
            mark.setVisibility(View.GONE);
        }
    }
}
