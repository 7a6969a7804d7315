/*
 * Shows farmer payment rows from FarmerPayBean in adapter_fukuan. Each row has paid and payable
 * amounts, status with payment type, the account day, and a deductions line built from the
 * transaction-fee and advance amounts.
 */
package com.valrotra.nc.statistical.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.FarmerPayBean;

import java.math.BigDecimal;

public class FarmerPayAdapter extends BaseQuickAdapter<FarmerPayBean, BaseViewHolder> {
    public FarmerPayAdapter() {
        super(R.layout.adapter_fukuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmerPayBean item) {
        TextView kuc = helper.getView(R.id.tev_kc);
        String all = "";
        // compareTo is used rather than equals, so 0 and 0.00 both count as zero. Each non-zero
        // amount appends its part: a fee of 5 with an advance of 0 gives only the fee part.
        if (item.getOrder_fee_account().compareTo(BigDecimal.ZERO) == 0) {
            all = all + "";
        } else {
            all = all + "扣除: " + "交易费:" + item.getOrder_fee_account() + "元 ";
        }
        if (item.getAdvance_account().compareTo(BigDecimal.ZERO) == 0) {
            all = all + "";

        } else {
            all = all + "预支款:" + item.getAdvance_account() + "元";
        }
        // When both amounts are zero the string stays empty and tev_kc is hidden. The else branch
        // restores visibility for recycled rows.
        if (StringUtils.isEmpty(all)) {
            kuc.setVisibility(View.GONE);

        } else {
            kuc.setVisibility(View.VISIBLE);

        }
        helper.setText(R.id.tev_name, "农户：" + item.getName())
                .setText(R.id.tev_price, "实付金额:" + item.getAccount() + "元")
                .setText(R.id.tev_jy, "应付金额:" + item.getOrder_account() + "元")
                .setText(R.id.tev_states, item.getV_states() + "(" + item.getV_payment_type() + ")")
                .setText(R.id.tev_kc, all)
                .setText(R.id.tev_jingzhong, item.getAccount_day());
    }
}
