/*
 * Renders each DialogBean as one row whose tev_item text is the name and v_bank joined by a
 * hyphen, so a bean with name A and v_bank B shows "A-B".
 */
package com.valrotra.nc.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.dialog.bean.DialogBean;

import java.util.List;

public class BankChoseAdapter extends BaseQuickAdapter<DialogBean, BaseViewHolder> {

    private List<DialogBean> list;

    public BankChoseAdapter(int layoutResId, List<DialogBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogBean item) {
        // String concatenation turns a null name or v_bank into the text "null", such as "A-null".
        helper.setText(R.id.tev_item,item.getName() + "-" + item.getV_bank());
    }
}
