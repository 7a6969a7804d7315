/*
 * Shows each trade record with an editable price field and writes valid edits straight back into
 * the item, so the hosting screen reads updated prices from its data list. Because row views are
 * recycled, each bind detaches the watcher kept in the field's tag, fills the field, then attaches
 * a new watcher tied to the current item.
 */
package com.valrotra.nc.setting.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.view.EditTextView;

import java.math.BigDecimal;

public class RepriceAdapter extends BaseQuickAdapter<JIaoyiBean, BaseViewHolder> {
    public RepriceAdapter() {
        super(R.layout.adapter_reprice);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JIaoyiBean item) {
        ///////// 价格
        final EditTextView edt_price = helper.getView(R.id.edt_price);
        // Without this removal, the setText below would fire the old watcher and overwrite the
        // price of whichever item this view showed before.
        if (edt_price.getTag() != null && edt_price.getTag() instanceof TextWatcher) {
            edt_price.removeTextChangedListener((TextWatcher) edt_price.getTag());
        }
        // A zero price leaves the field empty instead of showing 0.
        if(item.getPrice().compareTo(BigDecimal.ZERO) == 0){
            edt_price.setText("");
        }else {
            edt_price.setText(item.getPrice()+"");
        }
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String price = s.toString();
                // Empty input only shows a toast; the item keeps its last price.
                if (StringUtils.isEmpty(s)) {
                    Tip.showToastFailure("价格不能为空！");
                    return;
                }

                if (price.contains(".")) {
                    // Input starting with a dot is replaced by "0." with the caret after it; that
                    // setText runs this watcher again, which then stores 0.00.
                    if (price.indexOf(".") == 0) {
                        edt_price.setText("0.");
                        edt_price.setSelection(2);
                    } else {
                        // Stored prices are rounded to two decimals half-up, e.g. 12.345 becomes
                        // 12.35.
                        BigDecimal priceBd = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
                        item.setPrice(priceBd);
                    }
                } else {
                    BigDecimal priceBd = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
                    item.setPrice(priceBd);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        };
        edt_price.addTextChangedListener(priceWatcher);
        // The tag holds the attached watcher so the next bind of this view can remove it.
        edt_price.setTag(priceWatcher);

        helper.setText(R.id.tev_name, item.getV_name())
                .setText(R.id.tev_weight, CommonUtil.reBuildBd(item.getSuttle()));
    }
}
