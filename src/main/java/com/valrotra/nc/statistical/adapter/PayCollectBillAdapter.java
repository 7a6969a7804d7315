/*
 * Binds a collected-payment row: the item's v_sid, its account as the amount received in yuan, and
 * its account_day in the third field, all printed as given.
 */
package com.valrotra.nc.statistical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.PayCollectBillBean;

public class PayCollectBillAdapter extends BaseQuickAdapter<PayCollectBillBean, BaseViewHolder> {
    public PayCollectBillAdapter() {
        super(R.layout.adapter_paycollect_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayCollectBillBean item) {
        helper.setText(R.id.tev_name, item.getV_sid())
              .setText(R.id.tev_total, "回款金额:" + item.getAccount() + "元")
              .setText(R.id.tev_price, item.getAccount_day());
    }
}
