/*
 * Renders DeviceBean rows with the device name in tev_item and a checkbox that is ticked only for
 * the entry whose def_device equals 1.
 */
package com.valrotra.nc.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.room.DeviceBean;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    private List<DeviceBean> list;

    public DeviceAdapter(int layoutResId, List<DeviceBean> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {
        helper.setText(R.id.tev_item,item.getName());
        // Only the exact value 1 ticks the box. The else branch is needed because recycled row
        // views keep their earlier checked state; without it a reused row could stay ticked.
        if(item.getDef_device() == 1){
            helper.setChecked(R.id.checkbox,true);
        }else{
            helper.setChecked(R.id.checkbox,false);
        }
    }
}
