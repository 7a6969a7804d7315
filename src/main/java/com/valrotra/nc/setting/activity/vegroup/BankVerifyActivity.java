/*
 * Checks the verification code for a bank card change. initData reads id, merchantno and bankcard
 * from the launching Intent's extras and starts a CountUtil on the code view. Tapping that view
 * posts a resend request and restarts it on success. The right-hand button posts the typed code
 * with id and merchantno. Success shows a dialog that closes the screen, while failure shows the
 * server's message and keeps the screen open.
 */
package com.valrotra.nc.setting.activity.vegroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityBankverifyBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.CountUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 银行卡验证码校验
 */
public class BankVerifyActivity extends BaseVBActivity<ActivityBankverifyBinding> {
    Intent intent;
    Bundle bundle;
    Integer mId;
    String merchantno;//商户号
    String bankcard;//银行卡号
    private CountUtil countUtil;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // getInt gives 0 when the "id" extra is absent, and that 0 is what gets sent to both
        // endpoints.
        mId = bundle.getInt("id");
        String phone = bundle.getString("phone");
        merchantno = bundle.getString("merchantno");//商户号
        bankcard = bundle.getString("bankcard");
        Logger.i("merchantno" + merchantno);
        Logger.i("phone" + phone);
        // The phone extra is shown in tevMerchantno, while merchantno itself is only logged and
        // sent in requests.
        viewBinding.tevMerchantno.setText(phone);//设置手机号
        viewBinding.tevBankcard.setText(bankcard);//设置银行卡号
        // Built with 60000 and 1000 on tevCode and started as soon as the screen opens; reSendMsg
        // calls start again only after a successful response.
        countUtil = new CountUtil(60000, 1000, viewBinding.tevCode, this);
        countUtil.start();
        viewBinding.tevCode.setOnClickListener(view -> {
            Logger.i("重新获取验证码");
            reSendMsg();
        });
    }

    private void reSendMsg() {
        // The loading dialog appears on subscribe and hides in doFinally on both success and
        // error, and RxLife ties the request to this Activity's lifetime.
        RxHttp.postJson("/api2/doUpdate/updateGroupBankSendMobileMsg")
                .add("id", mId)
                .add("merchantno", merchantno)
                .add("bank_card", bankcard)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(BankVerifyActivity.this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    countUtil.start();
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    @Override
    public void onRightClick(View v) {
        submit();
    }

    private void submit() {
        // An empty field stops here with a toast and sends no request.
        if (StringUtils.isEmpty(viewBinding.edtCode.getText())) {
            showToastFailure("请填写验证码");
            return;
        }
        // The verify call sends v_code in place of bank_card; id and merchantno are the same
        // values used for the resend.
        RxHttp.postJson("/api2/doUpdate/updateGroupBankVerify")
                .add("id", mId)
                .add("merchantno", merchantno)
                .add("v_code", viewBinding.edtCode.getText().toString())
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(BankVerifyActivity.this))
                .subscribe(s -> {
                    NAlertDialog.showDialogOk(this, "点水蜻蜓",
                            "验证成功!",
                            "确定", false, (dialog1, which) -> {
                                dialog1.dismiss();
                                // finish runs only after the user confirms the success dialog.
                                finish();
                            });
                }, (OnError) error -> {
                    Logger.e(error.getErrorMsg());
                    NAlertDialog.showDialogErr(this, "点水蜻蜓",
                            error.getErrorMsg(),
                            "确定", false, (dialog1, which) -> {
                                // The error dialog only dismisses, leaving the screen open so the
                                // code can be entered again.
                                dialog1.dismiss();
                            });
                });
    }
}
