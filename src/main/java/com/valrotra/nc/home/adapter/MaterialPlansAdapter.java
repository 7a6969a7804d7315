/*
 * Shows each Brokerage_list entry as a read-only row in adapter_material_plan: its name and three
 * numeric columns, num1 to num3.
 */
package com.valrotra.nc.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.Brokerage_list;

public class MaterialPlansAdapter extends BaseQuickAdapter<Brokerage_list, BaseViewHolder> {

    public MaterialPlansAdapter() {
        super(R.layout.adapter_material_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, Brokerage_list item) {
        // The numbers are joined with an empty string so setText gets a String rather than an int,
        // which it would treat as a resource id.
        helper.setText(R.id.tev_name, item.getName())
                .setText(R.id.tev_num1, "" + item.getNum1())
                .setText(R.id.tev_num2, "" + item.getNum2())
                .setText(R.id.tev_num3, "" + item.getNum3());
    }
}
