/*
 * Lets the user edit a temporary worker's name and phone. initData fills both fields from the
 * launching Intent's extras. The title bar's right action then posts the edited values as JSON to
 * the update endpoint, together with the ids and source taken from those extras. While the request
 * runs a loading indicator is shown; success shows a toast and closes the screen, and failure
 * shows the error message from the network error layer.
 */
package com.valrotra.nc.setting.activity.workers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityManagerWorkerAddBinding;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ManagerWorkersModifyActivity extends BaseVBActivity<ActivityManagerWorkerAddBinding>{
    /**
     * These are copied from the extras "ID", "twid" and "source" in initData and sent back
     * unchanged as id, tw_id and source; a missing key leaves the value at 0, since Bundle.getInt
     * returns 0 by default.
     */
    int liId,sou_ce,tw_id;
    Bundle bundle;
    Intent intent;
    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("修改临时工信息");
    }

    @Override
    protected void initData() {
        intent=getIntent();
        bundle = intent.getExtras();
        liId = bundle.getInt("ID");
        String name=bundle.getString("name");
        String phone=bundle.getString("phone");
        tw_id=bundle.getInt("twid");
        sou_ce=bundle.getInt("source");
        viewBinding.edtName.setText(name);
        viewBinding.edtPhone.setText(phone);
    }

    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    private void toSubmit(){
        // Both fields are required, and each check returns before any request is built.
        // StringUtils.isEmpty only rejects null or zero length, so a value made only of spaces
        // passes.
        if (StringUtils.isEmpty(viewBinding.edtName.getText().toString())){
            showToastFailure("姓名不能为空！");
            return;
        }
        if (StringUtils.isEmpty(viewBinding.edtPhone.getText().toString())){
            showToastFailure("手机号不能为空");
            return;
        }
        ManagerWorkersModifyActivity activity = this;
        // RxLife ties the request to this activity's lifecycle, and doFinally hides the loading
        // indicator after success, error or disposal alike.
        RxHttp.postJson("/api2/doUpdate/updateveVeVegroupTemporaryWorker")
                .add("id",liId)
                .add("tw_id",tw_id)
                .add("alias",viewBinding.edtName.getText().toString())
                .add("v_phone",viewBinding.edtPhone.getText().toString())
                .add("source",sou_ce)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> activity.hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    finish();
                },new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                    }
                });

    }
}
