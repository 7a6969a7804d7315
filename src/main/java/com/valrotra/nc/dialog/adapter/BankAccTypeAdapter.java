/*
 * Renders each BankAccType in a BaseQuickAdapter list by writing its name into the tev_item view
 * of the row layout passed to the constructor.
 */
package com.valrotra.nc.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.dialog.bean.BankAccType;

import java.util.List;

public class BankAccTypeAdapter extends BaseQuickAdapter<BankAccType, BaseViewHolder> {

    private List<BankAccType> list;

    public BankAccTypeAdapter(int layoutResId, List<BankAccType> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankAccType item) {
        helper.setText(R.id.tev_item,item.getName());
    }
}
