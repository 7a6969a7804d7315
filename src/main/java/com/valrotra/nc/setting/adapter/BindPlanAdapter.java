/*
 * Binds weighing records for a farmer: gross, tare and net weight, a tare breakdown, weighing
 * time, remark, a default-check image and an editable basket count. The count can change by the
 * minus button, the plus button or typing in the field, and each path writes straight into the
 * bound BindPlans item. Rows are recycled, so each bind stores its text watcher as the field's
 * tag. The next bind removes that watcher before setting new text, which keeps edits from landing
 * on the previous item.
 */
package com.valrotra.nc.setting.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.R;
import com.valrotra.nc.model.BindPlans;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.view.EditTextView;

public class BindPlanAdapter extends BaseQuickAdapter<BindPlans, BaseViewHolder> {
    public BindPlanAdapter() {
        super(R.layout.adapter_bindplan);
    }

    @Override
     protected void convert(BaseViewHolder helper, BindPlans item) {
        String zong;
        // peeling_num selects how many of peeling_1 to peeling_4 are joined with "斤-". For
        // example, 2 gives "<peeling_1>斤-<peeling_2>斤". Any value outside 0 to 4 leaves the
        // breakdown empty.
        switch (item.getPeeling_num()) {
            case 0:
                zong = "未去皮";
                break;
            case 1:
                zong = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤";
                break;
            case 2:
                zong = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_2()) + "斤";
                break;
            case 3:
                zong = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_2()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_3()) + "斤";
                break;
            case 4:
                zong = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_2()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_3()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_4()) + "斤";
                break;
            default:
                zong="";
                break;
        }
        helper.setText(R.id.tev_name,"农户:"+item.getName())
                .setText(R.id.tev_address,"毛重:"+ CommonUtil.reBuildBd(item.getOverweight_num())+"斤-"+
                " 皮重:"+CommonUtil.reBuildBd(item.getPeeling())+"斤-"+"净重:"+CommonUtil.reBuildBd(item.getSuttle())+"斤")
                .setText(R.id.tev_peeling,"去皮："+zong)
                .setText(R.id.tev_state,item.getOverweight_time())
                .setText(R.id.tev_beizhu,"备注："+item.getComment());
        if (item.isV_default()){
            helper.setImageResource(R.id.check_box,R.mipmap.ic_checked);
        }else {
            helper.setImageResource(R.id.check_box,R.mipmap.ic_uncheck);
        }
        ImageView minus=helper.getView(R.id.kminus);
        ImageView plus=helper.getView(R.id.kplus);
        EditTextView tv_select_numk = helper.getView(R.id.tv_select_numk);
        // The watcher left by an earlier bind of this recycled view must be removed before
        // setText. Otherwise the new text would be written into that earlier row's item.
        if (tv_select_numk.getTag() != null && tv_select_numk.getTag() instanceof TextWatcher){
            tv_select_numk.removeTextChangedListener((TextWatcher)tv_select_numk.getTag());
        }
        tv_select_numk.setText(item.getBasket_count() + "");
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = item.getBasket_count();
                // The minus button never takes the count below 1; at 1 it only shows a tip.
                if (num > 1) {
                    num--;
                    item.setBasket_count(num);
                    tv_select_numk.setText(num + "");
                } else {
                    Tip.show("筐数不能再少了！");
                }
                // This rebinds every row even when the count did not change, so convert runs again
                // and swaps the watcher on each visible field.
                notifyDataSetChanged();
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = item.getBasket_count();
                num++;
                item.setBasket_count(num);
                tv_select_numk.setText(num + "");
                notifyDataSetChanged();
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.d("afterTextChanged name",item.getName()+",---"+s);
                // Empty text keeps the item's previous count and only shows a tip. Text that does
                // not parse as an integer is logged, and the count also stays unchanged.
                if (!StringUtils.isEmpty(s)) {
                    try {
                        item.setBasket_count(Integer.valueOf(s+""));
                    } catch (NumberFormatException e) {
                        Logger.e(e, "afterTextChanged invalid count---" + s);
                    }
                }else {
                    Tip.show("框数不能为空！");
                }

            }
        };
        // The watcher is added after setText, so filling in the initial count does not fire it.
        // The tag lets the next convert on this view find it and remove it.
        tv_select_numk.addTextChangedListener(textWatcher);
        tv_select_numk.setTag(textWatcher);
    }
}
