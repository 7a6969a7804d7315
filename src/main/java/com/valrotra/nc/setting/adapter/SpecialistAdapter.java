/*
 * Binds each SpecialistBean into an adapter_specialist row showing id, material name and unit
 * price in 元, with a delete button reported as a child click.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.SpecialistBean;

public class SpecialistAdapter extends BaseQuickAdapter<SpecialistBean, BaseViewHolder> {
    public SpecialistAdapter() {
        super(R.layout.adapter_specialist);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialistBean item) {
        helper.setText(R.id.tev_id, item.getId() + "")
                .setText(R.id.tev_name, "物料名称:" + item.getName())
                .setText(R.id.tev_packing, "单价:" + item.getPrice() + "元")
                .addOnClickListener(R.id.tv_delete);
    }
}
