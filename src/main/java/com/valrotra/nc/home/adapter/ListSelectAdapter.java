/*
 * Binds FarmerBean rows to adapter_listselect with id, name and num_code. It registers btn_qupi as
 * a child-click target, and updateItem rebinds one row by position.
 */
package com.valrotra.nc.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.FarmerBean;

public class ListSelectAdapter extends BaseQuickAdapter<FarmerBean, BaseViewHolder> {

    public ListSelectAdapter() {
        super(R.layout.adapter_listselect);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmerBean item) {
        helper.setText(R.id.tev_id, "" + item.getId())
                .setText(R.id.tev_name, item.getName())
                .addOnClickListener(R.id.btn_qupi)
                .setText(R.id.tev_phone, item.getNum_code());

    }
    /**
     * Calls notifyItemChanged, so convert runs again for that position.
     */
    public void updateItem(int position) {
        notifyItemChanged(position);
    }
}
