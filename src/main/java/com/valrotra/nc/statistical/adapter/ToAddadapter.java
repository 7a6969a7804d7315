/*
 * Binds a selectable repayment row with amounts, variety and quality, and time. A net weight
 * appears only when the "order_fee_type" setting is 1, a paid-fee note appears when it applies,
 * and the checkbox image follows isSelect.
 */
package com.valrotra.nc.statistical.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.ToaddrepBean;

import java.math.BigDecimal;

public class ToAddadapter extends BaseQuickAdapter<ToaddrepBean, BaseViewHolder> {
    TextView tev_weight;
    TextView tev_name;

    public ToAddadapter() {
        super(R.layout.adapter_toadd);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToaddrepBean item) {
        // These fields are reassigned on each call, so they hold only the row being bound.
        tev_weight = helper.getView(R.id.tev_weight);
        tev_name = helper.getView(R.id.tev_name);
        helper.setText(R.id.tev_id, item.getId() + "").
                setText(R.id.tev_total_price, "总价:" + item.getTotal() + "元").
                setText(R.id.tev_noprice, "未付金额:" + item.getV_no_payment() + "元").
                setText(R.id.tev_price, item.getV_ve_type() + "/" + item.getV_quality()).
                setText(R.id.tev_date, item.getOverweight_time());
        if (App.getInstance().mmkv.decodeInt("order_fee_type") == 1) {
            tev_weight.setVisibility(View.VISIBLE);
            tev_weight.setText("净重:" + item.getSuttle() + "斤");
        } else {
            // INVISIBLE, unlike GONE, keeps the weight's space so the row layout does not shift.
            tev_weight.setVisibility(View.INVISIBLE);
        }
        // The "交易费已付" note needs both a positive payment and the "is_order_fee" setting at 1.
        if (item.getPayment().compareTo(BigDecimal.ZERO) > 0 && App.getInstance().mmkv.decodeInt("is_order_fee") == 1) {
            tev_name.setText("还款金额:" + item.getPayment() + "元(交易费已付)");
        } else {
            tev_name.setText("还款金额:" + item.getPayment() + "元");
        }

        // Selection lives in the bean, so after toggling it the host must notify a change for the
        // image to redraw.
        if (item.isSelect()) {
            helper.setImageResource(R.id.check_box, R.mipmap.ic_checked);
        } else {
            helper.setImageResource(R.id.check_box, R.mipmap.ic_uncheck);
        }
    }
}
