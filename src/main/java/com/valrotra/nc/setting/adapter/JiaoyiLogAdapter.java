/*
 * Binds each WeighLogBean to an adapter_weigh_log row with its id, time and comment, and shows who
 * operated the scale.
 */
package com.valrotra.nc.setting.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.WeighLogBean;

/** 称重历史记录 */
public class JiaoyiLogAdapter extends BaseQuickAdapter<WeighLogBean,BaseViewHolder> {

    public JiaoyiLogAdapter() {
        super(R.layout.adapter_weigh_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeighLogBean item) {
        helper.setText(R.id.tev_name,item.getV_gfid())
                .setText(R.id.tev_id,item.getAddtime())
                .setText(R.id.tev_weight,item.getComment());
        // to_look is hidden on every row.
        helper.setVisible(R.id.to_look,false);
        TextView tickerView = helper.getView(R.id.tev_name1);
        // A user id equal to the string "0" shows a no-operator message in place of the id.
        if(item.getV_userid().equals("0")){
            tickerView.setText("无人过磅!");
        }else {
            tickerView.setText("操作员:"+item.getV_userid());
        }

    }
}
