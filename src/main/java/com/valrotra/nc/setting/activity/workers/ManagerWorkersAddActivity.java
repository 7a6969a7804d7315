/*
 * Form that adds a temporary worker. It requires a non-empty name and phone, posts them with the
 * stored Vid, and closes itself on success.
 */
package com.valrotra.nc.setting.activity.workers;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityManagerWorkerAddBinding;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ManagerWorkersAddActivity extends BaseVBActivity<ActivityManagerWorkerAddBinding> {
    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("添加临时工");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightClick(View v) {
        toSubmit();
    }

    //提交
    private void toSubmit() {
        // These checks test only for empty text. The phone number's format is not checked here.
        if (StringUtils.isEmpty(viewBinding.edtName.getText().toString())) {
            showToastFailure("姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(viewBinding.edtPhone.getText().toString())) {
            showToastFailure("手机号不能为空");
            return;
        }
        // vid is read from MMKV key "Vid". The name is sent as "alias" and the phone as "v_phone".
        RxHttp.postJson("/api2/doUpdate/addVeVegroupTemporaryWorker")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("alias", viewBinding.edtName.getText().toString())
                .add("v_phone", viewBinding.edtPhone.getText().toString())
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading("正在提交！");
                })
                .doFinally(() -> {
                    // Hides the loading dialog after both success and error.
                    hideLoading();
                })
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    // Closing returns to the list screen, whose onResume reloads the list with the
                    // new worker.
                    finish();
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }
}
