/*
 * Edits one shipper: initData reads the id, name, phone and two 0/1 state flags from the launching
 * intent's extras, and fills the fields and checkboxes. The checkbox listeners keep the two flag
 * fields in step with the boxes. Submitting sends the edited values and closes the screen on
 * success.
 */
package com.valrotra.nc.setting.activity.temporary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityToaddBinding;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 修改货主信息
 */
public class ModifyhzActivity extends BaseVBActivity<ActivityToaddBinding> {
    Intent intent;
    Bundle bundle;
    /**
     * The state flags hold 1 for checked and 0 for unchecked, matching the ints HuozhuInfoActivity
     * puts in the intent.
     */
    int ID, real_time_states, historical_states;
    String mName, mPhone;

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("货主信息修改");
        viewBinding.cheRealstate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle overwrites the field, so whatever the box shows when submitted is
                // what gets sent.
                real_time_states = isChecked ? 1 : 0;
            }
        });
        viewBinding.cheHisstate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                historical_states = isChecked ? 1 : 0;
            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // Bundle.getInt returns 0 when a key is absent, so a missing flag leaves its box
        // unchecked.
        ID = bundle.getInt("ID");
        mName = bundle.getString("name");
        mPhone = bundle.getString("phone");
        real_time_states = bundle.getInt("real_time_states");
        historical_states = bundle.getInt("historical_states");

        viewBinding.edtPerson.setText(mName);
        viewBinding.edtPhone.setText(mPhone);
        // Only values of exactly 1 tick a box; any other value leaves it at its default state.
        if (real_time_states == 1) {
            viewBinding.cheRealstate.setChecked(true);
        }
        if (historical_states ==1) {
            viewBinding.cheHisstate.setChecked(true);
        }
    }

    @Override
    public void onRightClick(View v) {
        toSubmit();
    }

    private void toSubmit() {
        String name = viewBinding.edtPerson.getText().toString();
        String phone = viewBinding.edtPhone.getText().toString();

        // Name is checked before phone, so only the first empty field is reported.
        if (StringUtils.isEmpty(name)) {
            Tip.show("货主姓名不能为空");
        } else if (StringUtils.isEmpty(phone)) {
            Tip.show("请输入手机号");
        } else {
            RxHttp.postJson("/api2/doUpdate/updateVeShipper") // 接口请求路径
                    .add("id", ID)
                    .add("name", name)
                    .add("phone", phone)
                    .add("real_time_states", real_time_states)
                    .add("historical_states", historical_states)
                    .asResponse(String.class) // 数据请求结果为String
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading("正在提交！"))
                    .doFinally(this::hideLoading)
                    .to(RxLife.toMain(this))
                    .subscribe(e -> {
                        showToastSuccess("操作成功！");
                        // Closing returns to HuozhuInfoActivity, whose onResume reloads the list
                        // with the edit.
                        finish();
                    }, (OnError) error -> {
                        showToastFailure(error.getErrorMsg());
                    });
        }
    }
}
