/*
 * Binds each NonghulistBean into an adapter_nonghulist row with its id, name and phone, and
 * registers four child views for clicks that the hosting screen receives through the adapter's
 * child-click callback.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.NonghulistBean;

public class NonghuInfoAdapter extends BaseQuickAdapter<NonghulistBean, BaseViewHolder> {
    public NonghuInfoAdapter() {
        super(R.layout.adapter_nonghulist);
    }

    @Override
    protected void convert(BaseViewHolder helper, NonghulistBean item) {
        // The id is concatenated with an empty string so setText gets text rather than an int that
        // it would read as a string resource id; the phone number goes into tev_pinzhi.
        helper.setText(R.id.tev_id, item.getId() + "")
                .setText(R.id.tev_name, item.getName())
                .setText(R.id.tev_pinzhi, item.getPhone())
                .addOnClickListener(R.id.re_card)
                .addOnClickListener(R.id.re_tz)
                .addOnClickListener(R.id.re_print)
                .addOnClickListener(R.id.re_reduce);
    }
}
