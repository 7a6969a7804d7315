/*
 * Binds a repayment row: its id, the repayment amount, the total price with variety and quality,
 * the unpaid amount and the weighing time.
 */
package com.valrotra.nc.statistical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.ToaddrepBean;

import java.util.List;

public class StartPayAdapter extends BaseQuickAdapter<ToaddrepBean, BaseViewHolder> {
    private List<ToaddrepBean> mList;

    public StartPayAdapter(int layoutResId, List<ToaddrepBean> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToaddrepBean item) {
        // Appending "" passes the id as text, because BaseViewHolder.setText also has an int
        // overload that treats the number as a string resource id.
        helper.setText(R.id.tev_id, item.getId() + "").
                setText(R.id.tev_name, "还款金额:" + item.getPayment() + "元").
                setText(R.id.tev_pinzhi, "总价:" + item.getTotal() + "元(" + item.getV_ve_type() + "/" + item.getV_quality() + ")").
                setText(R.id.tev_noprice, "未付金额:" + item.getV_no_payment() + "元").
                setText(R.id.tev_date, item.getOverweight_time());
    }
}
