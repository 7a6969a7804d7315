/*
 * Edits one type's top price. initData parses a TypeTopPrice from the "detail" JSON extra and
 * shows its veid and price. A text watcher then keeps the object's top_price in step with the
 * price field as the user types. The right title button posts the id and the current top_price. On
 * success it broadcasts the new price on the "type_top_price" event key and closes. The watcher
 * and submit share the typeTopPrice field, so submit sends the last value the watcher parsed.
 */
package com.valrotra.nc.setting.activity.type;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityModifyTypeTopPriceBinding;
import com.valrotra.nc.model.TypeTopPrice;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;

import rxhttp.wrapper.param.RxHttp;

public class ModifyTypeTopPriceActivity extends BaseVBActivity<ActivityModifyTypeTopPriceBinding> {

    Intent intent;
    Bundle bundle;
    private TypeTopPrice typeTopPrice;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        //获取传递的值
        typeTopPrice = new Gson().fromJson(bundle.getString("detail"), TypeTopPrice.class);
        viewBinding.tevVVeid.setText(typeTopPrice.getV_veid());
        // stripTrailingZeros drops useless decimals, so 12.500 shows as "12.5". toPlainString
        // avoids exponent form, so 100, which strips to 1E+2, still shows as "100".
        viewBinding.edtPrice.setText(typeTopPrice.getTop_price().stripTrailingZeros().toPlainString());
        viewBinding.edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                Logger.i(s1);
                // An emptied field sets the price to zero, so submitting a blank field sends 0.
                if (StringUtils.isEmpty(s1)) {
                    typeTopPrice.setTop_price(BigDecimal.ZERO);
                    return;
                }
                if(s1.contains(".")){
                    // A leading dot, as in ".", is replaced by "0." with the cursor after the dot
                    // at index 2. This setText runs this watcher again with "0.", which takes the
                    // else branch and parses to 0.
                    if (s1.indexOf(".") == 0) {
                        viewBinding.edtPrice.setText("0.");
                        viewBinding.edtPrice.setSelection(2);
                    }else {
                        // BigDecimal accepts a trailing dot, so "3." parses to 3 and "12.5" to
                        // 12.5.
                        typeTopPrice.setTop_price(new BigDecimal(s.toString()));
                    }
                }else{
                    typeTopPrice.setTop_price(new BigDecimal(s.toString()));
                }
            }
        });
    }

    @Override
    public void onRightClick(View v) {
        submit();
    }

    private void submit() {
        RxHttp.postJson("/api2/doUpdate/updateVeVegroupTypeTopPrice")
                .add("id", typeTopPrice.getId())
                .add("top_price", typeTopPrice.getTop_price())
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> ModifyTypeTopPriceActivity.this.showLoading("正在提交！"))
                .doFinally(ModifyTypeTopPriceActivity.this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    // The list screen observes this key and reloads when it fires.
                    LiveEventBus.get("type_top_price").post(typeTopPrice.getTop_price());
                    finish();
                }, (OnError) Info -> {
                    showToastFailure(Info.getErrorMsg());
                });
    }
}
