/*
 * Binds a billing-history detail row. It shows an optional detail block built from the extra-fee
 * list, then the bill's total, net weight with piece count, shipping time, brokerage, packaging
 * fee, other fee and status.
 */
package com.valrotra.nc.statistical.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.BillhisDetailBean;
import com.valrotra.nc.model.OtherPriceBean;

public class PayCollectDetailAdapter extends BaseQuickAdapter<BillhisDetailBean, BaseViewHolder> {
    public PayCollectDetailAdapter() {
        super(R.layout.adapter_paycollect_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillhisDetailBean item) {
        // The fee list must not be null. When it is empty, the detail view is hidden.
        if (item.getV_other_fee_list().size() != 0) {
            // Each fee's own toString is appended with no separator, so the block's layout is
            // whatever OtherPriceBean.toString produces.
            StringBuilder otherList = new StringBuilder();
            TextView tev_other_list = helper.getView(R.id.tev_other_list);
            for (OtherPriceBean otherFeeListBean : item.getV_other_fee_list()) {
                otherList.append(otherFeeListBean.toString());
            }
            // Visibility is set in both branches because rows are recycled; a row that showed fees
            // must be hidden again when it is bound to a bill with none.
            tev_other_list.setVisibility(View.VISIBLE);
            tev_other_list.setText("详情: \n" + otherList);
        } else {
            helper.getView(R.id.tev_other_list).setVisibility(View.GONE);
        }

        helper.setText(R.id.tev_id, item.getV_sid())
                .setText(R.id.tev_total_price, "合计:" + item.getReceivables() + "元")
                .setText(R.id.tev_weight, "净重:" + item.getWeight() + "斤" + "(" + item.getNum() + "件" + ")")
                .setText(R.id.tev_price1, "出货时间:" + item.getBilltime())
                .setText(R.id.tev_cost1, "代办费:" + item.getBrokerage() + "元")
                .setText(R.id.tev_cost2, "包装费:" + item.getPackaging_fee() + "元")
                .setText(R.id.tev_cost3, "其他费用:" + item.getOther_fee())
                .setText(R.id.tev_jians, item.getV_status());
    }
}
