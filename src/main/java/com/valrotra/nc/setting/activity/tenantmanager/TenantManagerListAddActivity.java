/*
 * Form for adding a manager to one tenant group: initData takes the group id from the "lessee_id"
 * extra, and the toolbar's right button validates name, phone and password before posting them
 * with that id and the stored "Vid" value. A successful post closes the form and returns to the
 * manager list, which reloads on resume.
 */
package com.valrotra.nc.setting.activity.tenantmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityTenantManagerListAddBinding;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class TenantManagerListAddActivity extends BaseVBActivity<ActivityTenantManagerListAddBinding> {
    /**
     * Stays 0 until initData reads the extra.
     */
    private int lessee_id;
    private Intent intent;
    private Bundle bundle;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        lessee_id = bundle.getInt("lessee_id");
    }
    @Override
    public void onRightClick(View v) {
        toSubmit();
    }

    private void toSubmit() {
        final String name = viewBinding.edtName.getText().toString();
        final String phone = viewBinding.edtPhone.getText().toString();
        final String password = viewBinding.edtPass.getText().toString();

        // Fields are checked in the order name, phone, password; the first empty one shows its own
        // toast and nothing is sent, so one tap gives at most one message. Only emptiness is
        // checked here, with no format or length rule.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        RxHttp.postJson("/api2/doAdd/addVeVegroupManager2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", lessee_id)
                .add("name", name)
                .add("phone", phone)
                .add("password", password)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(aBoolean -> {
                    showToastSuccess("操作成功！");
                    // The response body is ignored; reaching the success handler is enough to
                    // close the form.
                    finish();

                },
                        (OnError) e->{
                            // On error the typed values stay in place for another try.
                            showToastFailure( e.getErrorMsg());
                        });
    }

}
