/*
 * Renders a packing specification row: material names, net weight, the costs and the add time,
 * plus a delete button reported as a child click. The package-weight line is shown only when the
 * app's mmkv setting is_get_package is nonzero, and that setting is read on every bind.
 */
package com.valrotra.nc.setting.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.BrokerageType;
import com.valrotra.nc.model.PackingsBean;

public class PackingSpecAdapter extends BaseQuickAdapter<PackingsBean, BaseViewHolder> {
    public PackingSpecAdapter() {
        super(R.layout.adapter_packing_spec);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackingsBean item) {
        // Names are collected as "A/B/" and the trailing slash is removed when the text is set,
        // giving "A/B"; an empty material list appends the 未选择! placeholder with a slash, so there
        // is always a character to delete.
        StringBuilder sb = new StringBuilder();
        if(item.getV_brokerage_list().size() != 0){
            for (BrokerageType bean : item.getV_brokerage_list()) {
                sb.append(bean.getName() + "/");
            }
        }else {
            sb.append("未选择!" + "/");
        }

        TextView weight = helper.getView(R.id.tv_pack_weight);

        // Net weight is set the same way in both branches; only the package-weight view differs:
        // hidden when the setting is 0, shown with brokerage weight otherwise.
        if(App.getInstance().mmkv.decodeInt("is_get_package") == 0){
            helper.setText(R.id.tv_total_weight, "净重:" + item.getWeight() + "斤");
            weight.setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_total_weight, "净重:" + item.getWeight() + "斤");
            weight.setVisibility(View.VISIBLE);
            weight.setText("包装重量:" + item.getBrokerage_weight() + "斤");
        }

        helper.setText(R.id.tev_name, item.getName())
                .setText(R.id.tev_packing, "加工费:" + item.getPacking_expenses() + "元")
                .setText(R.id.tev_trucking, "搬运费:" + item.getTrucking_expenses() + "元")
                .setText(R.id.tev_bro_price, "物料:" + sb.deleteCharAt(sb.length()-1).toString())
                .setText(R.id.tv_total_price, "包装单价:" + item.getTotal_expenses() + "元")
                .setText(R.id.tev_addtime, item.getAddtime())
                .addOnClickListener(R.id.tv_delete);
    }


}
