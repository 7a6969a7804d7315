/*
 * Binds sales bill rows showing sid, receivable total, weight with piece count, ship time,
 * packaging and other fees, and status. The click areas re_tz, re_reduce and re_tz1 are registered
 * for child-click handling. The brokerage and goods-amount lines are shown or hidden depending on
 * their BigDecimal values.
 */
package com.valrotra.nc.setting.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.BillSalesTotalBean;

import java.math.BigDecimal;

public class BillSalesTotalAdapter extends BaseQuickAdapter<BillSalesTotalBean, BaseViewHolder> {
    public BillSalesTotalAdapter() {
        super(R.layout.adapter_bill_sales_total);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillSalesTotalBean item) {
        // compareTo is used so that 0 and 0.00 both count as unpriced. Otherwise the brokerage
        // equals weight times rate: for example, 120.5 斤 at 0.20 gives 24.100, which
        // stripTrailingZeros prints as 24.1.
        if (item.getBrokerage().compareTo(BigDecimal.ZERO)==0){
            helper.setText(R.id.tev_cost1,"代办费: 未定价");
            helper.getView(R.id.tev_v_brokerage).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tev_cost1,"代办费率:"+ item.getBrokerage() + "元/斤");
            TextView tev_v_brokerage = helper.getView(R.id.tev_v_brokerage);
            tev_v_brokerage.setVisibility(View.VISIBLE);
            tev_v_brokerage.setText("代办费:"+item.getWeight().multiply(item.getBrokerage()).stripTrailingZeros().toPlainString()+"元");
        }
        // The goods amount appears only when it is strictly positive; a zero or negative total
        // hides the line.
        if (item.getV_bill_total().compareTo(BigDecimal.ZERO)>0){
            TextView tev_v_brokerage = helper.getView(R.id.tev_v_bill_total);
            tev_v_brokerage.setVisibility(View.VISIBLE);
            tev_v_brokerage.setText("货品金额:"+item.getV_bill_total().stripTrailingZeros().toPlainString()+"元");
        }else {
            helper.getView(R.id.tev_v_bill_total).setVisibility(View.GONE);
        }
        // Receivables, weight and packaging fee are concatenated with BigDecimal.toString, unlike
        // other fee, so they can keep their scale, for example 10.00.
        helper.setText(R.id.tev_id, item.getV_sid())
                .setText(R.id.tev_total_price, "合计:" + item.getReceivables() + "元")    //应收合计
                .setText(R.id.tev_weight, "净重:" + item.getWeight() + "斤(" + item.getNum() + "件)")  //净重(件数)
                .setText(R.id.tev_price1, "出货时间:" + item.getBilltime())   //出货时间
                .setText(R.id.tev_cost2, "包装费:"+item.getPackaging_fee()+"元")   //包装费
                .setText(R.id.tev_cost3, "其他费用:"+ item.getOther_fee().stripTrailingZeros().toPlainString() +"元")
                .setText(R.id.tev_jians, item.getV_status())
                .addOnClickListener(R.id.re_tz)
                .addOnClickListener(R.id.re_reduce)
                .addOnClickListener(R.id.re_tz1);
    }
}
