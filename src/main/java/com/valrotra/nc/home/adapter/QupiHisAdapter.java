/*
 * Renders tare history rows from SelectTwolistBean: weighed weight, price, basket count and time,
 * and a tare summary built from up to four tare weights. Every weight uses the unit string stored
 * in MMKV under weight_unit1. The row's checkbox mirrors the item's selection flag.
 */
package com.valrotra.nc.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.SelectTwolistBean;
import com.valrotra.nc.util.CommonUtil;

public class QupiHisAdapter extends BaseQuickAdapter<SelectTwolistBean, BaseViewHolder> {

    public QupiHisAdapter() {
        super(R.layout.adapter_qupi);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTwolistBean item) {
        // Read on every bind, so a changed unit setting shows up the next time rows are bound.
        String unit = App.getInstance().mmkv.decodeString("weight_unit1");
        String numStr = "";
        // peeling_num chooses how many tare weights are joined with "/". For example, 2 gives
        // peeling_1 + unit + "/" + peeling_2 + unit. A value outside 0 to 4 leaves numStr empty,
        // though the tare count is still printed.
        switch (item.getPeeling_num()) {
            case 0:
                numStr = "未去皮";
                break;
            case 1:
                numStr = CommonUtil.reBuildBd(item.getPeeling_1()) + unit;
                break;
            case 2:
                numStr = CommonUtil.reBuildBd(item.getPeeling_1()) + unit + "/" + CommonUtil.reBuildBd(item.getPeeling_2()) + unit;
                break;
            case 3:
                numStr = CommonUtil.reBuildBd(item.getPeeling_1()) + unit + "/" + CommonUtil.reBuildBd(item.getPeeling_2()) + unit + "/" + CommonUtil.reBuildBd(item.getPeeling_3()) + unit;
                break;
            case 4:
                numStr = CommonUtil.reBuildBd(item.getPeeling_1()) + unit + "/" + CommonUtil.reBuildBd(item.getPeeling_2()) + unit +
                        "/" + CommonUtil.reBuildBd(item.getPeeling_3()) + unit + "/" + CommonUtil.reBuildBd(item.getPeeling_4()) + unit;
                break;
        }
        // An is_peeling_all value of 1 appends the tare-complete mark after the weigh time; any
        // other value adds nothing.
        String wanc = item.getIs_peeling_all() == 1 ? "（去皮完成）" : "";
        // setChecked runs on every bind, so a reused row shows this item's selection and not the
        // previous one's.
        helper.setText(R.id.tev_id, "" + item.getId())
                .setText(R.id.tev_name, item.getV_order_id())
                .setText(R.id.tev_weidht, "过磅重量:" + CommonUtil.reBuildBd(item.getOverweight_num()) + unit)
                .setText(R.id.tev_price, "单价:" + item.getPrice() + "元/斤/调整:" + item.getVariable_price() + "元")
                .setText(R.id.tev_address, "筐数:" + item.getBasket_count() + "筐  " + item.getOverweight_time() + wanc)
                .setText(R.id.tev_weidht1, "去皮重量:" + numStr + "  去皮次数:" + item.getPeeling_num() + "次")
                .setChecked(R.id.checkbox, item.isV_isselect());
    }
}
