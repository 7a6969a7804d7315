/*
 * Lists DialogBean staff rows with id, name and phone from a layout and list that the caller
 * supplies. It registers two clickable child views and supports removing a row.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.dialog.bean.DialogBean;

import java.util.List;

/** 工作人员列表 */
public class ManagerWorkersAdapter extends BaseQuickAdapter<DialogBean, BaseViewHolder> {
    private List<DialogBean> mList;

    public ManagerWorkersAdapter(int item_equipment, List<DialogBean> list) {
        super(item_equipment, list);
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogBean item) {
        helper.setText(R.id.tev_id, "" + item.getId())
                .setText(R.id.tev_name, item.getName())
                .setText(R.id.tev_pinzhi, item.getPhone())
                .addOnClickListener(R.id.re_reduce)
                .addOnClickListener(R.id.re_tz);
    }

    /**
     * Same removal as in EquipmentAdapter: drop the item from the constructor's list, animate,
     * then rebind the rows after position. Example: with 3 items, removing position 0 rebinds rows
     * 0 and 1.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }
}
