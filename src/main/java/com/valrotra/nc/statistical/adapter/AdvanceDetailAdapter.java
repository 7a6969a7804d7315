/*
 * Binds advance detail rows from AdvanceDetailBean into adapter_advance_detail. Each row shows the
 * amount with a yuan suffix, the payment type followed by the advance type in parentheses, and the
 * account day. Taps on re_tz go to the item-child click listener.
 */
package com.valrotra.nc.statistical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.AdvanceDetailBean;

/**
 * 预支台账
 */
public class AdvanceDetailAdapter extends BaseQuickAdapter<AdvanceDetailBean, BaseViewHolder> {
    public AdvanceDetailAdapter() {
        super(R.layout.adapter_advance_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceDetailBean item) {
        helper.setText(R.id.tev_name, item.getV_gfid())
                .setText(R.id.tev_price, item.getAccount() + "元")
                .setText(R.id.tev_way, item.getV_payment_type() + "(" + item.getV_advance_type() + ")")
                .setText(R.id.tev_data, item.getAccount_day())
                .addOnClickListener(R.id.re_tz);
    }
}
