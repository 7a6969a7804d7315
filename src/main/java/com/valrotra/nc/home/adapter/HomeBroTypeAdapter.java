/*
 * Binds each HomeBroType row to the adapter_homebrotype layout, showing its name and an editable
 * count that writes back into the item. The bind order matters: remove the watcher kept in the
 * field's tag, set the text, then add a new watcher and tag it, so the programmatic setText never
 * reaches the previous item.
 */
package com.valrotra.nc.home.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.R;
import com.valrotra.nc.model.HomeBroType;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.view.EditTextView;

public class HomeBroTypeAdapter extends BaseQuickAdapter<HomeBroType, BaseViewHolder> {

    public HomeBroTypeAdapter() {
        super(R.layout.adapter_homebrotype);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeBroType item) {
        final EditTextView view = helper.getView(R.id.edt_num);
        helper.setText(R.id.tev_name, item.getName());
        // Without this removal, the setText below would fire the watcher of whichever item this
        // recycled view showed before and overwrite that item's num.
        if (view.getTag() != null && view.getTag() instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) view.getTag());
        }
        // A zero count is shown as an empty field. Emptying the field later only shows a toast and
        // leaves num unchanged.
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
                Logger.d("afterTextChanged name---" + item.getName() + ",---" + s);
                if (!StringUtils.isEmpty(s)) {
                    try {
                        // Input that does not parse as an int, such as an overflowing number, is
                        // logged and leaves num as it was.
                        item.setNum(Integer.valueOf("" + s));
                    } catch (NumberFormatException e) {
                        Logger.e(e, "afterTextChanged invalid count---" + s);
                    }
                } else {
                    Tip.showToastFailure("数量不能为空！");
                }
            }
        };
        view.addTextChangedListener(watcher);
        view.setTag(watcher);
    }
}
