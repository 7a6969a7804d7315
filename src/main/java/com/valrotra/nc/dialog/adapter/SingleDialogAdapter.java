/*
 * Renders each DialogBean in a BaseQuickAdapter list as one row that shows only its name in the
 * tev_item view of the given layout.
 */
package com.valrotra.nc.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.dialog.bean.DialogBean;

import java.util.List;

public class SingleDialogAdapter extends BaseQuickAdapter<DialogBean, BaseViewHolder> {

    private List<DialogBean> list;

    public SingleDialogAdapter(int layoutResId, List<DialogBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogBean item) {
        helper.setText(R.id.tev_item,item.getName());
    }
}
