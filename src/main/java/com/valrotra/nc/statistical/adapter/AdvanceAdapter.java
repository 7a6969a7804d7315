/*
 * Binds advance-ledger rows from AdvanceBean into adapter_advance, showing v_gfid and the
 * remaining amount with a yuan suffix. Taps on re_tz are forwarded to the adapter's item-child
 * click listener.
 */
package com.valrotra.nc.statistical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.AdvanceBean;

/**
 * 预支台账
 */
public class AdvanceAdapter extends BaseQuickAdapter<AdvanceBean, BaseViewHolder> {
    public AdvanceAdapter() {
        super(R.layout.adapter_advance);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceBean item) {
        helper.setText(R.id.tev_name, item.getV_gfid())
                .setText(R.id.tev_price, item.getRemaining_account() + "元")
                .addOnClickListener(R.id.re_tz);
    }
}
