/*
 * Shows each extra fee as a name and an amount in yuan, with a delete icon that is registered as a
 * child click. The adapter keeps its own reference to the list given to the constructor, so
 * inserts and removals change that list directly and then tell the RecyclerView which rows moved.
 */
package com.valrotra.nc.statistical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.OtherPriceBean;

import java.util.List;

public class OtherPriceAdapter extends BaseQuickAdapter<OtherPriceBean, BaseViewHolder> {
    private List<OtherPriceBean> mList;

    /**
     * The list must be non-null, because addData and removeData change it through mList.
     */
    public OtherPriceAdapter(int layoutResId, List<OtherPriceBean> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherPriceBean item) {
        // stripTrailingZeros followed by toPlainString turns 12.50 into "12.5" and 100.00 into
        // "100", not "1E+2".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_num, item.getFee().stripTrailingZeros().toPlainString() + "元")
                .setVisible(R.id.img_delete, true)
                .addOnClickListener(R.id.img_delete);
    }
    /**
     * 添加数据
     */
    @Override
    public void addData(int position, OtherPriceBean bean) {
        mList.add(position, bean);
        notifyItemInserted(position);
        // Rebinds every row from the insertion point to the end, so delete clicks report current
        // positions; inserting at 2 into a list that now holds 5 rebinds 3 rows.
        notifyItemRangeChanged(position, mList.size() - position);
    }
    /**
     * 删除数据
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }
    /**
     * 更新数据
     */
    public void updateItem(int position) {
        notifyItemChanged(position);
    }
}
