/*
 * Binds shipment history rows showing product and quality, net weight with pieces, packaging fee,
 * receivable total, an optional packaging detail list and an optional ship time. How the unit
 * price and goods amount are shown depends on bill_type.
 */
package com.valrotra.nc.setting.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.ChuhuoHisBean;
import com.valrotra.nc.model.OrderPackingBean;

import java.math.BigDecimal;

public class ChuhuoAdapter extends BaseQuickAdapter<ChuhuoHisBean, BaseViewHolder> {
    private int bill_type;

    public ChuhuoAdapter() {
        super(R.layout.adapter_chuhuohis);
        // bill_type is read once, when the adapter is built, so a later change to the stored value
        // only takes effect in a new adapter.
        bill_type = App.getInstance().mmkv.decodeInt("bill_type");
    }

    @Override
    protected void convert(BaseViewHolder helper, ChuhuoHisBean item) {
        TextView tev_cost_list = helper.getView(R.id.tev_cost_list);    //附属费用列表
        TextView tev_total = helper.getView(R.id.tev_total);    //货品金额
        // Each packing entry's toString is appended with no separator under "详情:"; an empty list
        // hides the view.
        if (item.getV_packaging_list().size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (OrderPackingBean packingBean : item.getV_packaging_list()) {
                stringBuilder.append(packingBean.toString());
            }
            tev_cost_list.setVisibility(View.VISIBLE);
            tev_cost_list.setText("详情:\n" + stringBuilder);
        } else {
            tev_cost_list.setVisibility(View.GONE);
        }
        // With bill_type 1 the price is hidden, and the goods amount is receivables minus
        // packaging fee, for example 150 − 10 = 140. Any other value shows the unit price and uses
        // weight times in_price instead: 100 斤 at 1.25 gives 125.00, which prints as 125.
        if (bill_type == 1) { //设置价格
            TextView tev_price = helper.getView(R.id.tev_price);
            tev_price.setVisibility(View.GONE);
            helper.setText(R.id.tev_total, "货品金额:" + item.getReceivables().subtract(item.getPackaging_fee()).stripTrailingZeros().toPlainString());
        } else {
            // compareTo treats 0 and 0.00 alike as not priced; in that case the goods amount below
            // works out to 0.
            if (item.getIn_price().compareTo(BigDecimal.ZERO) == 0) {
                helper.setText(R.id.tev_price, "单价: 未定价");
            } else {
                helper.setText(R.id.tev_price, "单价:" + item.getIn_price().stripTrailingZeros().toPlainString() + "元/斤");
            }
            helper.setText(R.id.tev_total, "货品金额:" + item.getWeight().multiply(item.getIn_price()).stripTrailingZeros().toPlainString());
        }


        //设置公共值
        helper.setText(R.id.tev_name, "农产品:" + item.getV_ve_type() + "." + item.getV_quality())    //农副产品+品质
                .setText(R.id.tev_total_price, "合计:" + item.getReceivables().stripTrailingZeros().toPlainString() + "元")    //应收合计
                .setText(R.id.tev_weight, "净重:" + item.getWeight().stripTrailingZeros().toPlainString() + "斤(" + item.getNum() + "件)")  //净重(件数)
                .setText(R.id.tev_cost2, "包装费:" + item.getPackaging_fee().stripTrailingZeros().toPlainString() + "元");   //包装费

        // The ship time line is hidden when billtime is null or empty, and shown again on reused
        // rows that have a time.
        if (!StringUtils.isEmpty(item.getBilltime())) {
            helper.getView(R.id.tev_price1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_price1, "出货时间:" + item.getBilltime());
        } else {
            helper.getView(R.id.tev_price1).setVisibility(View.GONE);
        }

    }
}
