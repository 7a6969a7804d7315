/*
 * Binds PackingSpecs rows whose EditTextView writes a typed count back into the bound item.
 * Because rows are recycled, each bind detaches the previous TextWatcher kept in the view's tag
 * and fills the field from the item. Only then does it attach a new watcher for this item and
 * store it in the tag.
 */
package com.valrotra.nc.setting.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.R;
import com.valrotra.nc.model.PackingSpecs;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.view.EditTextView;

public class ModifyJyPackAdapter extends BaseQuickAdapter<PackingSpecs, BaseViewHolder> {
    public ModifyJyPackAdapter() {
        super(R.layout.adapter_selectone);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PackingSpecs item) {
        EditTextView editTextView = helper.getView(R.id.edt_num1);

        helper.setText(R.id.tev_name, item.getName())
                .setText(R.id.tev_id, "" + item.getId())
                .setText(R.id.tev_weight1, "包装单重:" + CommonUtil.reBuildBd(item.getWeight()) + " 斤")
                .setText(R.id.tev_weight, "净重:" + CommonUtil.reBuildBd(item.getSuttle_weight()) + " 斤");


        // 先删除之前存入的监听，不然会形成多重监听，在数据变化时多次回调
        if (editTextView.getTag() != null && editTextView.getTag() instanceof TextWatcher) {
            editTextView.removeTextChangedListener((TextWatcher) editTextView.getTag());
        }
        // A count of 0 shows an empty field. This setText runs while no watcher is attached, so it
        // neither changes the item nor shows the empty-count tip.
        if (item.getNum() == 0){
            editTextView.setText("");
        }else {
            editTextView.setText("" + item.getNum());
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Logger.d("watcher1--editable", editable);
                // Empty text leaves num unchanged and shows a tip. Text that does not parse as an
                // int, such as a value past Integer.MAX_VALUE, is logged and also leaves num
                // unchanged.
                if (!StringUtils.isEmpty(editable)) {
                    try {
                        item.setNum(Integer.parseInt(editable.toString()));
                    } catch (NumberFormatException e) {
                        Logger.e(e, "watcher1--invalid count " + editable);
                    }

                }else {
                    Tip.show("数量不能为空！");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        };
        editTextView.addTextChangedListener(textWatcher);
        // Kept in the tag so that the next bind of this view can remove it.
        editTextView.setTag(textWatcher);
    }
}
