/*
 * Lists EquipmentBean rows from a layout and list that the caller supplies, and supports removing
 * one row with an animated update.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.EquipmentBean;

import java.util.List;

/** 设备列表 */
public class EquipmentAdapter extends BaseQuickAdapter<EquipmentBean,BaseViewHolder> {
    /**
     * The list passed to the constructor; removeData edits it directly.
     */
    private List<EquipmentBean> mList;
    public EquipmentAdapter(int item_equipment, List<EquipmentBean> list) {
        super(item_equipment,list);
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean item) {
        helper.setText(R.id.tev_name,"编号:"+item.getName())
                .setText(R.id.tev_iot,"称头:"+item.getIot_token())
                .setText(R.id.tev_iot2,"刷卡器码:"+item.getIot_token2())
                .setText(R.id.tev_topic1,"打印机:"+item.getPr_topic1())
                .setText(R.id.tev_ishide,"状态:"+item.getV_is_hide())
                .addOnClickListener(R.id.re_reduce)
                .addOnClickListener(R.id.re_tz);

    }

    /**
     * Removes the item, animates its removal, then rebinds every row after it so their positions
     * stay current. Example: with 5 items, removing position 1 leaves size 4, so the range starts
     * at 1 with count 3.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }
}
