/*
 * Binds PackingSpecs rows with name, id, unit weight and net weight, both shown in the MMKV
 * weight_unit1 unit, plus an editable count in edt_num1 that writes back into the item. As in the
 * other count adapters, the old watcher kept in the view tag is removed before setText, and a new
 * one is added and tagged afterwards.
 */
package com.valrotra.nc.home.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.PackingSpecs;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.view.EditTextView;

public class SelectOneAdapter extends BaseQuickAdapter<PackingSpecs, BaseViewHolder> {

    public SelectOneAdapter() {
        super(R.layout.adapter_selectone);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PackingSpecs item) {
        final EditTextView view = helper.getView(R.id.edt_num1);
        // The unit is read from MMKV once for each label on each bind.
        helper.setText(R.id.tev_name, item.getName())
                .setText(R.id.tev_id, "" + item.getId())
                .setText(R.id.tev_weight1, "包装单重:" + CommonUtil.reBuildBd(item.getWeight()) + App.getInstance().mmkv.decodeString("weight_unit1"))
                .setText(R.id.tev_weight, "净重:" + CommonUtil.reBuildBd(item.getSuttle_weight()) + App.getInstance().mmkv.decodeString("weight_unit1"));
        // If this removal were skipped, setting the text of a reused field would call the previous
        // item's watcher and change that item's num.
        if (view.getTag() != null && view.getTag() instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) view.getTag());
        }
        // A count of 0 leaves the field empty so the hint shows.
        if (item.getNum() == 0) {
            view.setText("");
        } else {
            view.setText("" + item.getNum());
        }

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Logs each edit with the Editable as the log argument.
                Logger.d("watcher1--editable", s);
                if (!StringUtils.isEmpty(s)) {
                    try {
                        // parseInt throws on non-digit or overflowing text such as "99999999999".
                        // That is logged, and num stays at its last parsed value.
                        item.setNum(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        Logger.e(e, "watcher1--invalid count " + s);
                    }
                } else {
                    // An empty field only raises a toast; num is not reset.
                    Tip.showToastFailure("数量不能为空！");
                }
            }
        };
        view.addTextChangedListener(watcher);
        // The tag is what the next bind reads to detach this watcher.
        view.setTag(watcher);
    }
}
