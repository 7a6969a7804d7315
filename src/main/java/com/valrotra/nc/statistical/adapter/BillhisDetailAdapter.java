/*
 * Binds received-payment detail rows from BillhisDetailBean into adapter_billhis_detail. Each row
 * has an optional line joining the item's other-fee entries, then the total, net weight with piece
 * count, ship time, individual fees and status. A checkbox follows the item's chose flag.
 */
package com.valrotra.nc.statistical.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.BillhisDetailBean;
import com.valrotra.nc.model.OtherPriceBean;

/**
 * 已回款
 */
public class BillhisDetailAdapter extends BaseQuickAdapter<BillhisDetailBean, BaseViewHolder> {
    public BillhisDetailAdapter() {
        super(R.layout.adapter_billhis_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillhisDetailBean item) {

        // Assumes the fee list is non-null. An empty list hides tev_other_list, and a non-empty
        // one sets it visible again, so a recycled row that was hidden shows its fees.
        if (item.getV_other_fee_list().size() != 0) {
            StringBuilder otherFees = new StringBuilder();
            TextView textView = helper.getView(R.id.tev_other_list);
            for (OtherPriceBean otherPriceBean : item.getV_other_fee_list()) {
                // Entries are appended with no separator, so any spacing between fees must come
                // from OtherPriceBean.toString().
                otherFees.append(otherPriceBean.toString());
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText("详情: " + otherFees);
        } else {
            helper.getView(R.id.tev_other_list).setVisibility(View.GONE);
        }

        helper.setText(R.id.tev_id, item.getV_sid())
                .setText(R.id.tev_total_price, "合计:" + item.getReceivables() + "元")
                .setText(R.id.tev_weight, "净重:" + item.getWeight() + "斤(" + item.getNum() + "件)")
                .setText(R.id.tev_price1, "出货时间:" + item.getBilltime())
                .setText(R.id.tev_cost1, "代办费:" + item.getBrokerage() + "元")
                .setText(R.id.tev_cost2, "包装费:" + item.getPackaging_fee() + "元")
                .setText(R.id.tev_cost3, "其他费用:" + item.getOther_fee())
                .setText(R.id.tev_jians, item.getV_status());
        helper.setChecked(R.id.check_box, item.isChose());
    }
}
