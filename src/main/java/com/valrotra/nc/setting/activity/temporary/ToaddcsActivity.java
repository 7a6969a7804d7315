/*
 * Creates a shipper from a name, a phone and two checkbox flags. The request is scoped by the vid
 * and lessee_id read from MMKV, like the list screen's query. The screen closes after a successful
 * save, and the list reloads in its onResume.
 */
package com.valrotra.nc.setting.activity.temporary;

import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityToaddBinding;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 添加货主
 */
public class ToaddcsActivity extends BaseVBActivity<ActivityToaddBinding> {
    /**
     * Starting at 0 matches boxes that begin unchecked, so an untouched box sends 0.
     */
    private int real_time_states = 0, historical_states = 0;

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("添加货主");
        viewBinding.cheRealstate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle stores 1 for checked or 0 for unchecked; submit reads these fields,
                // not the boxes.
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
    }

    @Override
    public void onRightClick(View v) {
        toSubmit();
    }


    private void toSubmit() {
        String name = viewBinding.edtPerson.getText().toString();
        String phone = viewBinding.edtPhone.getText().toString();

        // Name is checked before phone, so only the first empty field is reported, here through
        // the failure toast.
        if (StringUtils.isEmpty(name)) {
            showToastFailure("货主姓名不能为空");
        } else if (StringUtils.isEmpty(phone)) {
            showToastFailure("请输入手机号");
        } else {
            RxHttp.postJson("/api2/doAdd/addVeShipper") // 接口请求路径
                    .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                    .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                    .add("name", name)
                    .add("phone", phone)
                    .add("real_time_states", real_time_states)
                    .add("historical_states", historical_states)
                    .asResponse(String.class) // 数据请求结果为String
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading("正在提交！"))
                    .doFinally(() -> hideLoading())
                    .to(RxLife.toMain(this))
                    .subscribe(e -> {
                        showToastSuccess("操作成功！");
                        // Only success closes the screen; after a failure the entered values stay
                        // so the user can retry.
                        finish();
                    }, (OnError) error -> {
                        showToastFailure(error.getErrorMsg());
                    });
        }

    }

}
