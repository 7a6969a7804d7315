/*
 * Binds a weigh-log entry: the identifier, the time added and the comment, plus an operator line
 * taken from v_userid.
 */
package com.valrotra.nc.statistical.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.WeighLogBean;

public class WeighLogAdapter extends BaseQuickAdapter<WeighLogBean, BaseViewHolder> {
    public WeighLogAdapter() {
        super(R.layout.adapter_weigh_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeighLogBean item) {

        helper.setText(R.id.tev_name, item.getV_gfid())
              .setText(R.id.tev_id, item.getAddtime())
              .setText(R.id.tev_weight, item.getComment());

        TextView paytype = helper.getView(R.id.tev_name1);
        // A user id of "0", compared as text, shows "无人过磅!"; any other id is shown after "操作员:".
        if (item.getV_userid().equals("0")) {
            paytype.setText("无人过磅!");
        } else {
            paytype.setText("操作员:" + item.getV_userid());
        }
    }
}
