/*
 * Binds editable packing rows with a name, a total cost, a piece count and a weight whose source
 * depends on the "is_get_package" setting. The count, weight and cost cells are registered as
 * child clicks so the host can edit them. addData, removeData and updateItem change the shared
 * list and notify the RecyclerView.
 */
package com.valrotra.nc.statistical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.OrderPackingBean;

import java.util.List;

public class PackingManagerAdapter extends BaseQuickAdapter<OrderPackingBean, BaseViewHolder> {
    private List<OrderPackingBean> mList;

    public PackingManagerAdapter(int layoutResId, List<OrderPackingBean> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPackingBean item) {

        // The setting is read on every bind, so a change shows on the next rebind; 0 shows the
        // item's own weight and any other value shows its brokerage weight.
        if (App.getInstance().mmkv.decodeInt("is_get_package") == 0) {
            helper.setText(R.id.tv_total_weight, item.getWeight().stripTrailingZeros().toPlainString());

        } else {
            helper.setText(R.id.tv_total_weight, item.getBrokerage_weight().stripTrailingZeros().toPlainString());
        }
        helper.setText(R.id.tev_name, item.getName())
                .setText(R.id.tv_total_price, item.getTotal_expenses().stripTrailingZeros().toPlainString())
                .setText(R.id.tv_num, item.getPack_num() == null || item.getPack_num().equals(0) ? "0" : "" + item.getPack_num())
                .addOnClickListener(R.id.tv_num)
                .addOnClickListener(R.id.tv_total_weight)
                .addOnClickListener(R.id.tv_total_price);
    }

    /**
     * 添加数据
     */
    @Override
    public void addData(int position, OrderPackingBean bean) {
        mList.add(position, bean);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    /**
     * 删除数据
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // Removing index 1 from a list that is left with 4 rows rebinds rows 1 to 3, so their
        // click positions stay in step.
        notifyItemRangeChanged(position, mList.size() - position);
    }

    /**
     * 更新数据
     */
    public void updateItem(int position) {
        // Only redraws the row; the caller changes the bean first.
        notifyItemChanged(position);
    }

}
