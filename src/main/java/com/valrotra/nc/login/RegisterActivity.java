/*
 * Collects phone, name and password from the registration form and rejects a click with a toast
 * when any field is empty. Otherwise it posts them as JSON, together with the stored device token,
 * to the registration endpoint. On success it stores the returned token and the app's version code
 * in the shared MMKV store, opens PerfectInformationActivity and closes itself. On failure it
 * shows the server's error message. A second click handler shows the registration agreement, read
 * from a raw resource, in a dialog.
 */
package com.valrotra.nc.login;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityRegisterBinding;
import com.valrotra.nc.dialog.UserNounDialog;
import com.valrotra.nc.entity.LoginEntity;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class RegisterActivity extends BaseVBActivity<ActivityRegisterBinding> {

    @Override
    protected void initView() {
        // OnSingleClickListener wraps the click, so a request is started from onSingleClick rather
        // than onClick.
        viewBinding.btnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                String mobile=viewBinding.edtInputphone.getText().toString();
                String name=viewBinding.edtName.getText().toString();
                String pass=viewBinding.edtPass.getText().toString();

                // Checks run in the order phone, name, password and stop at the first empty field,
                // so one click shows at most one toast; StringUtils.isEmpty only catches null or
                // zero length, so a field of spaces passes.
                if (StringUtils.isEmpty(mobile)){
                    showToastFailure("请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty(name)){
                    showToastFailure("姓名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(pass)){
                    showToastFailure("密码不能为空");
                    return;
                }

                // Assembly is switched off for this request only, so RxHttp's shared parameter
                // assembly is skipped. The loading indicator appears on subscribe and doFinally
                // hides it after both success and error. RxLife ties the subscription to this
                // activity so it is disposed if the activity is destroyed first.
                RxHttp.postJson("/api2/doAdd/registryVeGroupManager")
                        .setAssemblyEnabled(false)
                        .add("devicetoken", App.getInstance().mmkv.decodeString("Devicetoken"))
                        .add("phone",mobile)
                        .add("name",name)
                        .add("password",pass)
                        .asResponse(LoginEntity.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> showLoading("正在提交！"))
                        .doFinally(() -> hideLoading())
                        .to(RxLife.toMain(RegisterActivity.this))
                        .subscribe(bean -> {
                            showToastSuccess("请继续完善信息！");

                            // SplashActivity reads this Token key on the next launch, so once it
                            // is saved, a restart goes to the server check instead of the login
                            // page.
                            App.getInstance().mmkv.encode("Token",bean.getToken());

                            int versionCode = CommonUtil.packageCode(RegisterActivity.this);//版本编号
                            App.getInstance().mmkv.encode("versionCode", versionCode);

                            Intent intent = new Intent(RegisterActivity.this, PerfectInformationActivity.class);
                            startActivity(intent);//注册成功跳转信息完善页面
                            // Finishing removes the registration screen, so Back from the profile
                            // page does not return to it.
                            finish();
                        }, (OnError) (ErrorInfo info) -> {
                            showToastFailure(info.getErrorMsg());
                        });

            }
        });

        viewBinding.tevXieyi.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The agreement text is read from the raw resource on every click, not cached.
                String data = CommonUtil.protocolInfo(getResources().openRawResource(R.raw.usernoun));
                UserNounDialog loveDialog = new UserNounDialog(RegisterActivity.this,"用户注册协议",data);
                loveDialog.show();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
