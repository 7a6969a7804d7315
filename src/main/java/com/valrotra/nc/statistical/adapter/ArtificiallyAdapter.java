/*
 * Shows temporary-worker expense rows from ArtificiallyBean in the shared adapter_fukuan layout,
 * filling the worker id, the expense amount and the account day.
 */
package com.valrotra.nc.statistical.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.ArtificiallyBean;

public class ArtificiallyAdapter extends BaseQuickAdapter<ArtificiallyBean, BaseViewHolder> {
    public ArtificiallyAdapter() {
        super(R.layout.adapter_fukuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtificiallyBean item) {
        helper.setText(R.id.tev_name, "临时工：" + item.getV_tw_id())
                .setText(R.id.tev_price, "支出:" + item.getAccount() + "元")
                .setText(R.id.tev_jingzhong, item.getAccount_day());
        // adapter_fukuan is also bound by FarmerPayAdapter, which fills tev_jy, tev_kc and
        // tev_states. They are hidden here because this row has no values for them.
        helper.getView(R.id.tev_jy).setVisibility(View.GONE);
        helper.getView(R.id.tev_kc).setVisibility(View.GONE);
        helper.getView(R.id.tev_states).setVisibility(View.GONE);
    }
}
