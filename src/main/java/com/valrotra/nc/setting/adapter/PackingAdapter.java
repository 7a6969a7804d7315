/*
 * Shows BrokerageType names in a list whose rows are added or removed one at a time, keeping row
 * positions current by rebinding every row after the change.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.BrokerageType;
import com.valrotra.nc.util.InterceptUtil;

import java.util.List;

public class PackingAdapter extends BaseQuickAdapter<BrokerageType, BaseViewHolder> {

    /**
     * Same list object passed to the constructor; addData and removeData change it directly.
     */
    private List<BrokerageType> mList;
    public PackingAdapter(int layoutResId, List<BrokerageType> data) {
        super(layoutResId,data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerageType item) {
        helper.setText(R.id.tv_name, InterceptUtil.StrSubString(item.getName(),5));
    }

    /**
     * After inserting, rows from position to the end are rebound; e.g. inserting at 2 into 5 items
     * gives 6 and refreshes rows 2 to 5 (4 rows).
     */
    @Override
    public void addData(int position, BrokerageType bean){
        mList.add(position, bean);
        notifyItemInserted(position);
        notifyItemRangeChanged(position,mList.size()-position);
    }

    /**
     * Removing at 2 from 6 items leaves 5 and refreshes rows 2 to 4, so rows below the gap show
     * their new positions.
     */
    public void removeData(int position){
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,mList.size()-position);
    }

    /**
     * Rebinds a single row after its item was changed in place.
     */
    public void updateItem(int p) {
        notifyItemChanged(p);
    }
}
