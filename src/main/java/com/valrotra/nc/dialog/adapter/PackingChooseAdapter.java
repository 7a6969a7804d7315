/*
 * Renders OrderPackingBean rows with name, a default checkbox, a weight line and a total-price
 * line. It also edits its own list in place, with change notices that keep the positions of
 * shifted rows current.
 */
package com.valrotra.nc.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.OrderPackingBean;

import java.util.List;

public class PackingChooseAdapter extends BaseQuickAdapter<OrderPackingBean, BaseViewHolder> {

    private List<OrderPackingBean> mList;

    public PackingChooseAdapter(int layoutResId, List<OrderPackingBean> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPackingBean item) {
        helper.setText(R.id.tev_name,item.getName());
        helper.setChecked(R.id.checkbox,item.isV_default());
        // The MMKV flag is_get_package picks the weight line: 0 shows net weight, and any other
        // value shows the package weight. Both use the unit stored under weight_unit1.
        if (App.getInstance().mmkv.decodeInt("is_get_package") == 0) {
            helper.setText(R.id.tev_detail1, "净重:" + item.getWeight() + App.getInstance().mmkv.decodeString("weight_unit1"));
        } else {
            // stripTrailingZeros then toPlainString drops trailing zeros without scientific
            // notation: 2.500 shows "2.5", and 100.00 shows "100" rather than "1E+2".
            helper.setText(R.id.tev_detail1, "包装重量:" + item.getBrokerage_weight().stripTrailingZeros().toPlainString() + App.getInstance().mmkv.decodeString("weight_unit1"));
        }
        helper.setText(R.id.tev_detail, "包装总价:" + item.getTotal_expenses().stripTrailingZeros().toPlainString() + "元");
    }

    @Override
    public void addData(int position, OrderPackingBean bean) {
        mList.add(position, bean);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    /**
     * Rows after the removed one move up and are rebound. Example: with 4 items, removing at 1
     * leaves 3 and rebinds 2 rows from position 1. A position outside the list makes List.remove
     * throw IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }
}
