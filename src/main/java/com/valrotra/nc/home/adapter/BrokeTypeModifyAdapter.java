/*
 * Binds each BrokerageType3 row to the adapter_homebrotype layout, showing the item's brokerage
 * type id as its name and an editable count that is written straight back into the item. Each bind
 * removes the watcher stored in the field's tag, sets the text from the item, then attaches a new
 * watcher and stores it in the tag, so a recycled field reports into the item it now shows.
 */
package com.valrotra.nc.home.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.R;
import com.valrotra.nc.model.BrokerageType3;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.view.EditTextView;

public class BrokeTypeModifyAdapter extends BaseQuickAdapter<BrokerageType3, BaseViewHolder> {

    public BrokeTypeModifyAdapter() {
        super(R.layout.adapter_homebrotype);
    }

    /**
     * Called for each visible row; the watcher captures this row's item, which is why the previous
     * one must come off before the view is reused.
     */
    @Override
    protected void convert(BaseViewHolder helper, final BrokerageType3 item) {
        final EditTextView view = helper.getView(R.id.edt_num);
        helper.setText(R.id.tev_name, item.getV_brokerage_type_id());
        // drop the watcher left over from a recycled row before setting text
        if (view.getTag() != null && view.getTag() instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) view.getTag());
        }
        // A count of 0 shows as an empty field. Clearing the field later does not set num back to
        // 0; it only shows a toast.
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
                Logger.i("afterTextChanged name---" + item.getV_brokerage_type_id() + ",---" + s);
                if (!StringUtils.isEmpty(s)) {
                    try {
                        // Text that is not an int, for example "12345678901" (too large for an
                        // int), throws NumberFormatException, which is logged; num keeps its
                        // previous value.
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
        // Storing the watcher in the tag lets the next bind of this view find and remove it before
        // calling setText.
        view.setTag(watcher);

    }
}
