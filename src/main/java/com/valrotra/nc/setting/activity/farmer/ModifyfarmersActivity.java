/*
 * Edits one farmer record identified by the "ID" extra. initData loads the farmer's detail from
 * the server into the form, caching fid, source and the old values, and listens on the
 * "ZyfService" LiveEventBus channel so that a swiped card code fills the new-number field. submit
 * validates the form, posts the update, and on a returned farmer writes it into the local Room
 * table before showing success and finishing.
 */
package com.valrotra.nc.setting.activity.farmer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityModifyfarmersBinding;
import com.valrotra.nc.entity.FarmerEntity;
import com.valrotra.nc.model.FarmerBean;
import com.valrotra.nc.model.MessageEvent;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.room.FarmerDbBean;
import com.valrotra.nc.util.StringToMapUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 编辑农户信息
 **/
public class ModifyfarmersActivity extends BaseVBActivity<ActivityModifyfarmersBinding> {
    String alias,v_phone;
    int ID,fid,source;
    /**
     * Set only after the detail response arrives; submit refuses to send until then, because fid
     * and source would still hold their default 0.
     */
    boolean detailLoaded;
    Intent intent;
    Bundle bundle;
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // getInt yields 0 when the extra is missing, so the detail request would then be sent with
        // id 0.
        ID = bundle.getInt("ID");
        loadFarmerDetail(ID);
        LiveEventBus.get("ZyfService", MessageEvent.class).observe(this, observerMsg);
    }


    @Override
    public void onRightClick(View v) {
        submit();
    }

    private void loadFarmerDetail(int id) {
        RxHttp.postJson("/api2/detail/detailVVeVegroupFarmer2")
                .add("id", id)
                .asResponse(FarmerBean.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    source = entity.getSource();
                    alias = entity.getName();
                    v_phone = entity.getPhone();
                    fid = entity.getFid();
                    detailLoaded = true;
                    viewBinding.edtName.setText(alias);
                    viewBinding.edtPhone.setText(v_phone);
                    viewBinding.edtNum.setText(entity.getNum_code());
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

    private void submit() {
        String name = viewBinding.edtName.getText().toString();
        String phone = viewBinding.edtPhone.getText().toString();
        // The new card number field is optional; an empty value falls back to the current number
        // below.
        String num = viewBinding.edtNewnum.getText().toString();
        if (StringUtils.isEmpty(name)) {
            showToastFailure("姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            showToastFailure("手机号不能为空");
            return;
        }
        // For example, with edtNewnum empty and edtNum showing 1001, 1001 is sent, so the card
        // code stays unchanged.
        if (StringUtils.isEmpty(num)) {
            num = viewBinding.edtNum.getText().toString();
        }
        // Checked after the field validation; it re-requests the detail and asks the user to try
        // again rather than waiting.
        if (!detailLoaded) {
            showToastFailure("农户信息未加载完成，请稍后重试");
            loadFarmerDetail(ID);
            return;
        }
        RxHttp.postJson("/api2/doUpdate/updateVeVegroupFarmer")
                .add("id", ID)
                .add("fid", fid)
                .add("alias", name)
                .add("v_phone", phone)
                .add("source", source)
                .add("v_num_code", num)
                .asResponse(FarmerEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    // Without v_farmer in the response, nothing is written locally and the screen
                    // stays open.
                    if (entity.getV_farmer() == null) {
                        showToastFailure("农户信息无法更新！");
                    } else {
                        // The local row is built from the server's returned values, stamped with
                        // the current time string, and the five remaining constructor arguments
                        // are empty strings.
                        upDateFarmer(new FarmerDbBean(entity.getV_farmer().getId(), entity.getV_farmer().getName(),
                                entity.getV_farmer().getFid(), entity.getV_farmer().getNum_code(),
                                entity.getV_farmer().getPhone(), entity.getV_farmer().getSource(),
                                entity.getV_farmer().getV_source(), entity.getV_farmer().getName_pinyin(),TimeUtils.getNowString(),"",
                                "","","",""));
                    }
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

    /**
     * Only numeric card values are copied into the new-number field; "sendError" events show their
     * value as a toast, and other types are ignored.
     */
    private Observer<MessageEvent> observerMsg = e -> {
        if (e.getType().equals("sendNewCardCode")) {
            boolean numeric = StringToMapUtil.isInteger(e.getValue());
            if (numeric){
                Logger.i("刷卡查询:" + e.getValue());
                viewBinding.edtNewnum.setText(e.getValue());
            }
        } else if (e.getType().equals("sendError")) {
            showToastFailure(e.getValue());
        }
    };
    /**
     * 更新数据
     * */
    private void upDateFarmer(FarmerDbBean newFarmer){
        App.getInstance()
                .room
                .farmerDao()
                .updateFarmer(newFarmer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // The number appended to the message is the count returned by
                        // updateFarmer; the screen finishes only here, while a failure is just
                        // logged and the screen stays open.
                        showToastSuccess("操作成功"+integer);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("农户数据更新失败！" + e.getMessage());
                    }
                });
    }
}
