/*
 * Collects a tenant group name and posts it, with the stored "Vid" integer as pid, then closes on
 * success so the group list reloads in its onResume.
 */
package com.valrotra.nc.setting.activity.tenantmanager;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityTenantManagerAddBinding;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class TenantManagerAddActivity extends BaseVBActivity<ActivityTenantManagerAddBinding> {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
    @Override
    public void onRightClick(View v) {
        toSubmit();
    }

    private void toSubmit() {
        final String name = viewBinding.edtName.getText().toString();
        // An empty name stops here with a tip and sends no request.
        if (StringUtils.isEmpty(name)) {
            Tip.show("租户名称不能为空");
            return;
        }
        // doOnSubscribe shows the loading dialog before the request and doFinally hides it after
        // success, error or disposal; the response is parsed as a String that the success handler
        // does not use.
        RxHttp.postJson("/api2/doAdd/addLesseeVegroup")
                .add("pid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("name", name)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(lists -> {
                    // The screen closes only on success; on error it stays open with the typed
                    // name so the user can submit again.
                    showToastSuccess("操作成功！");
                    finish();
                },
                        (OnError) e->{
                            showToastFailure( e.getErrorMsg());
                        });
    }

}
