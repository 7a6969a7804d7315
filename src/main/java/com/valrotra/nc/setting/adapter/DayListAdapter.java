/*
 * Binds each DaypriceBean to one adapter_daylist row, turning codes into labels and weights into
 * jin strings. It registers four child views so clicks on them reach the adapter's item-child
 * click listener.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.DaypriceBean;
import com.valrotra.nc.util.CommonUtil;

public class DayListAdapter extends BaseQuickAdapter<DaypriceBean,BaseViewHolder> {

    public DayListAdapter() {
        super(R.layout.adapter_daylist);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaypriceBean item) {
        // A shipper id equal to the string "0" shows a placeholder label; any other value is shown
        // as it is.
        if(item.getV_shipper_id().equals("0")){
            helper.setText(R.id.tev_hname,"无货主");
        }else {
            helper.setText(R.id.tev_hname,item.getV_shipper_id());
        }
        // An is_opening_price of 0 shows one button label and any other value shows the cancel
        // label. Both branches set the text, so a recycled row never keeps the old one.
        if(item.getIs_opening_price()==0){
            helper.setText(R.id.tev_openp,"农户开价");
        }else {
            helper.setText(R.id.tev_openp,"取消开价");
        }
        // Each weight goes through CommonUtil.reBuildBd before the jin suffix, and the date line
        // joins status and order date with a slash.
        helper.setText(R.id.tev_id,""+item.getId())
                .setText(R.id.tev_name, item.getV_ve_type() + "/" + item.getV_quality())
                .setText(R.id.tev_pinzhi,"单价:"+item.getIn_price()+"元/斤  代收费:"+item.getBrokerage()+"元/斤")
                .setText(R.id.tev_price,CommonUtil.reBuildBd(item.getOrder_weight())+"斤")
                .setText(R.id.tev_zl,CommonUtil.reBuildBd(item.getCurrent_weight())+"斤")
                .setText(R.id.tev_zl1,CommonUtil.reBuildBd(item.getActual_weight())+"斤")
                .setText(R.id.tev_zl3,CommonUtil.reBuildBd(item.getRemaining_weight())+"斤")
                .setText(R.id.tev_date,item.getV_status() + "/" + item.getOrder_date())
                .setText(R.id.tev_openprice,item.getV_is_opening_price())
                .addOnClickListener(R.id.re_reduce)
                .addOnClickListener(R.id.re_reprice)
                .addOnClickListener(R.id.re_print)
                .addOnClickListener(R.id.re_tz);
    }
}
