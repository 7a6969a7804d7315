/*
 * Phone-and-password login screen that requires the agreement checkbox before it will submit.
 * initData first shows the agreement dialog, and refusing it closes the screen. It then builds
 * clickable links to the two agreement texts and a checkbox that toggles both the login button and
 * isEnable. On a valid click, the device id is cached in MMKV and posted with the credentials. A
 * successful response stores the token and the app version code, then opens SplashActivity. Back
 * must be pressed twice within two seconds to leave.
 */
package com.valrotra.nc.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityLoginBinding;
import com.valrotra.nc.dialog.AgreementDialog;
import com.valrotra.nc.entity.LoginEntity;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DeviceIdUtil;
import com.valrotra.nc.util.TextUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class LoginActivity extends BaseVBActivity<ActivityLoginBinding> {
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime;
    /**
     * Mirrors the agreement checkbox; the click handler checks it before any input field.
     */
    private boolean isEnable = false;
    String mPhone;
    String mPassward;

    @Override
    protected void initView() {
        viewBinding.btnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mPhone = viewBinding.edtInputphone.getText().toString();
                mPassward = viewBinding.edtPass.getText().toString();

                // The checks run in this order, so only the first failing condition is reported.
                if (!isEnable) {
                    Tip.show("请勾选'我已阅读并同意《用户协议》和《隐私政策》'");
                } else if (StringUtils.isEmpty(mPhone)) {
                    Tip.show("请输入手机号");
                } else if (StringUtils.isEmpty(mPassward)) {
                    Tip.show("密码不能为空");
                } else {
                    // The id is stored first and read back from MMKV for the devicetoken field, so
                    // the request sends the value just saved.
                    App.getInstance().mmkv.encode("Devicetoken", DeviceIdUtil.getDeviceId(LoginActivity.this));
                    RxHttp.postJson("/api2/doUpdate/veLogin")
                            .setAssemblyEnabled(false) //禁用默认公共参数
                            .add("devicetoken", App.getInstance().mmkv.decodeString("Devicetoken"))
                            .add("phone", mPhone)
                            .add("password", mPassward)
                            .asResponse(LoginEntity.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> showLoading("正在提交！"))
                            .doFinally(() -> hideLoading())
                            .to(RxLife.toMain(LoginActivity.this))
                            .subscribe(entity -> {
                                        // The token and version code are written before
                                        // SplashActivity starts and this screen finishes.
                                        App.getInstance().mmkv.encode("Token", entity.getToken());

                                        int versionCode = CommonUtil.packageCode(LoginActivity.this);
                                        App.getInstance().mmkv.encode("versionCode", versionCode);

                                        showToastSuccess("登录成功！");
                                        Intent intent = new Intent(LoginActivity.this, SplashActivity.class);
                                        startActivity(intent);
                                        finish();
                                    },
                                    (OnError) info -> {
                                        showToastFailure(info.getErrorMsg());
                                    });
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog appears every time this screen opens. Declining finishes the activity, while
        // accepting only closes the dialog.
        AgreementDialog dialog = new AgreementDialog(LoginActivity.this);
        dialog.show();
        dialog.setBtnClick(new AgreementDialog.BtnClick() {
            @Override
            public void cancleBtn() {
                showToastFailure("用户已拒绝!");
                dialog.dismiss();
                finish();
            }

            @Override
            public void sureBtn() {
                dialog.dismiss();
            }

            @Override
            public void agreeContent(String title, String content) {
                usrInfo(title, content);
            }
        });

        TextUtils.getBuilder().click(getResources().getString(R.string.company_partner_protocol), getResources().getColor(R.color.colorPrimary)
                , new TextUtils.OnClickListener() {
                    @Override
                    public void onClick(int flags) {
                        // Case 0 opens the raw usernoun text and case 1 the raw privacy text. Each
                        // is read by CommonUtil.protocolInfo and shown in AgreementActivity.
                        switch (flags) {
                            case 0:
                                usrInfo("用户注册协议", CommonUtil.protocolInfo(getResources().openRawResource(R.raw.usernoun)));
                                break;
                            case 1:
                                usrInfo("隐私协议", CommonUtil.protocolInfo(getResources().openRawResource(R.raw.privacy)));
                                break;
                        }
                    }
                }, "《用户协议》", "《隐私政策》").checkBox(this, viewBinding.tevXieyi, new TextUtils.OnImageClickListener() {
                    @Override
                    public void onChecked() {
                        // Keeps the button's enabled state and isEnable in step with the checkbox.
                        viewBinding.btnLogin.setEnabled(true);
                        isEnable = true;
                    }

                    @Override
                    public void onUnChecked() {
                        viewBinding.btnLogin.setEnabled(false);
                        isEnable = false;
                    }
                }).clickInto(viewBinding.tevXieyi);


    }


    /**
     * Description  协议
     * Params       协议详细信息
     */
    private void usrInfo(String title, String content) {
        // Passes the title and text as the extras AgreementActivity reads.
        Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press 1500 ms after the hint finishes the screen. A press 2500 ms later
            // shows the hint again and restarts the two-second window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Tip.show("再按一次退出程序", true);
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
