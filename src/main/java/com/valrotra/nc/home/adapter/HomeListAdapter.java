/*
 * Binds FarmerDbBean rows to adapter_listhome, showing id, name and num_code plus four action
 * buttons. Clicks on those buttons are registered as child clicks of the adapter. Each button's
 * visibility is set on every bind from global settings: the addPeeling permission and the MMKV
 * flags is_get_package and transaction_mode. updateItem rebinds a single row through convert.
 */
package com.valrotra.nc.home.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.room.FarmerDbBean;
import com.valrotra.nc.util.CommonUtil;

public class HomeListAdapter extends BaseQuickAdapter<FarmerDbBean, BaseViewHolder> {

    public HomeListAdapter() {
        super(R.layout.adapter_listhome);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmerDbBean item) {
        Button btn_guobang = helper.getView(R.id.btn_guobang);
        Button btn_qupi = helper.getView(R.id.btn_qupi);
        Button btn_wl = helper.getView(R.id.btn_wl);
        Button btn_kj = helper.getView(R.id.btn_kj);
        // A permission value of 1 hides the weigh and tare buttons; any other value shows them.
        // Both branches set visibility because holders are reused.
        if (CommonUtil.getPower("addPeeling") == 1) {
            btn_guobang.setVisibility(View.GONE);
            btn_qupi.setVisibility(View.GONE);
        } else {
            btn_guobang.setVisibility(View.VISIBLE);
            btn_qupi.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tev_id, "" + item.getId())
                .setText(R.id.tev_name, item.getName())
                .addOnClickListener(R.id.btn_guobang)
                .addOnClickListener(R.id.btn_qupi)
                .addOnClickListener(R.id.btn_wl)
                .addOnClickListener(R.id.btn_kj)
                .setText(R.id.tev_phone, item.getNum_code());

        // MMKV's decodeInt returns 0 for a missing key, so btn_wl stays hidden until
        // is_get_package is stored as non-zero. btn_kj follows transaction_mode the same way.
        if (App.getInstance().mmkv.decodeInt("is_get_package") == 0) {
            btn_wl.setVisibility(View.GONE);
        } else {
            btn_wl.setVisibility(View.VISIBLE);
        }
        if (App.getInstance().mmkv.decodeInt("transaction_mode") == 0) {
            btn_kj.setVisibility(View.GONE);
        } else {
            btn_kj.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebinds one row, which also re-reads the permission and flags above.
     */
    public void updateItem(int position) {
        notifyItemChanged(position);
    }
}
