/*
 * Changes the group manager's password. The right-hand toolbar click runs toSubmit, which reads
 * the old, new and confirm fields, checks them in order, and posts them together with the stored
 * Vid. On success a toast shows and the screen closes; on a server error its message is shown and
 * the form stays filled.
 */
package com.valrotra.nc.setting.activity;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityModifypassBinding;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class ModifyPassActivity extends BaseVBActivity<ActivityModifypassBinding> {

    @Override
    protected void initData() { }

    @Override
    protected void initView() {
        
    }

    @Override
    public void onRightClick(View v) {
       toSubmit();
    }

    /**
     * Each check returns at its first failure, so only one toast appears; for example, old "a" and
     * new "a" stop at the equality check before the confirm field is checked.
     */
    private void toSubmit() {
        String oldPass = viewBinding.edtPass.getText().toString();
        String newPass = viewBinding.edtNewpass.getText().toString();
        String confirmPass = viewBinding.edtNumber.getText().toString();
        if (StringUtils.isEmpty(oldPass)) {
            Tip.showToastFailure("旧密码不能为空");
            return;
        }
        if (StringUtils.isEmpty(newPass)) {
            Tip.showToastFailure("新密码不能为空");
            return;
        }
        if (newPass.equals(oldPass)) {
            Tip.showToastFailure("新密码与旧密码不能一样");
            return;
        }
        if (StringUtils.isEmpty(confirmPass)) {
            Tip.showToastFailure("新密码不能为空");
            return;
        }
        if (!newPass.equals(confirmPass)) {
            Tip.showToastFailure("两次输入的新密码不一致");
            return;
        }
       
        // The loading dialog opens on subscribe and closes in doFinally after both success and
        // error. RxLife ties the request to this activity and delivers results on the main thread.
        RxHttp.postJson("/api2/doUpdate/updateVeGroupManagerPwd")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("password", oldPass)
                .add("v_newpassword", newPass)
                .add("v_renewpassword", confirmPass)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    finish();
                }, (OnError) errorInfo -> showToastFailure(errorInfo.getErrorMsg()));
    }

   
}
