/*
 * Binds MaterialPlans rows to adapter_material_plans, showing type name, brokerage text, add time
 * and id. btn_modify is registered as a child-click target, shown only when the row's types value
 * is 0.
 */
package com.valrotra.nc.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.MaterialPlans;

public class MatreialPlansListAdapter extends BaseQuickAdapter<MaterialPlans, BaseViewHolder> {

    public MatreialPlansListAdapter() {
        super(R.layout.adapter_material_plans);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialPlans item) {
        // Rows with types 0 make btn_modify visible; for other values it is gone, as in the layout.
        helper.getView(R.id.btn_modify).setVisibility(item.getTypes() == 0 ? View.VISIBLE : View.GONE);
        // The modify click reaches the adapter's child-click listener; rows with btn_modify hidden
        // cannot produce it.
        helper.setText(R.id.tev_name, item.getTypename())
                .setText(R.id.tev_content, item.getBrokerage())
                .setText(R.id.tev_date, item.getAddtime())
                .setText(R.id.tev_id, "" + item.getId())
                .addOnClickListener(R.id.btn_modify);
    }
}
