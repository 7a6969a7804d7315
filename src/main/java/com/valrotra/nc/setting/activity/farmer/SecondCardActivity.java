/*
 * Binds another card to an existing farmer. It takes the farmer passed in as JSON and reads a card
 * code from an input field ended by an Enter key. The right title button posts the code to the
 * server, and the farmer record in the reply is written into the local Room table. The screen
 * closes once that local update succeeds. initData must parse the farmer before a submit can use
 * it, and code is set only by an Enter key event.
 */
package com.valrotra.nc.setting.activity.farmer;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivitySecondCardBinding;
import com.valrotra.nc.entity.FarmerEntity;
import com.valrotra.nc.model.NonghulistBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.room.FarmerDbBean;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 描述：重新刷卡
 */
public class SecondCardActivity extends BaseVBActivity<ActivitySecondCardBinding> {
    private Intent intent;
    /**
     * Card code read from the input, null until the first Enter key event, and toSubmit refuses to
     * send while it is empty.
     */
    private String code;
    private Bundle bundle;
    private NonghulistBean item;

    @Override
    protected void initView() {
        // Keeps input focused here so the card reader's typed characters land in this field.
        viewBinding.editText.requestFocus(); // 请求焦点，使EditText可以接收输入
        //刷卡
        viewBinding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                // Only a real Enter KeyEvent stores the text through CommonUtil.replaceBlank.
                // Editor actions with no event (event null) leave code unchanged.
                String content = textView.getText().toString();
                // 处理扫码枪事件
                if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    //回车终止事件
                    code = CommonUtil.replaceBlank(content);
                    Tip.show("刷卡:"+code);
                    Logger.i("刷卡:"+code);
                }
                // Returning false leaves the key event to the default handling.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent(); // 获取传递过来的Intent对象
        bundle = intent.getExtras(); // 获取传递的数据包
        // Expects the "item" JSON extra written by NonghuInfoActivity and shows its name and
        // phone.
        item = new Gson().fromJson(bundle.getString("item"), NonghulistBean.class);
        viewBinding.tevPerson.setText(item.getName());
        viewBinding.tevPhone.setText(item.getPhone());

    }
    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    /**
     * 等待刷卡时 提交按钮
     */
    private void toSubmit() {
        // No request is made without a card code. Otherwise it sends vid, the farmer's fid as id,
        // phone and the code, with a loading dialog from subscribe until the request ends either
        // way.
        if(StringUtils.isEmpty(code)){
            showToastFailure("请刷卡");
            return;
        }
        //请求接口
        RxHttp.postJson("/api2/doUpdate/addFarmerOtherCard")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("id", item.getFid())
                .add("phone", item.getPhone())
                .add("v_other_card", code)
                .asResponse(FarmerEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(it -> {
                    // A reply without v_farmer keeps the screen open with a failure toast.
                    // Otherwise the returned farmer plus the current time string becomes the row
                    // to update.
                    if(it.getV_farmer()!=null){
                        //更新数据库
                        upDateFarmer(new FarmerDbBean(
                                it.getV_farmer().getId(),
                                it.getV_farmer().getName(),
                                it.getV_farmer().getFid(),
                                it.getV_farmer().getNum_code(),
                                it.getV_farmer().getPhone(),
                                it.getV_farmer().getSource(),
                                it.getV_farmer().getV_source(),
                                it.getV_farmer().getName_pinyin(),
                                TimeUtils.getNowString(),
                                it.getV_farmer().num_code1,
                                it.getV_farmer().num_code2,
                                it.getV_farmer().num_code3,
                                it.getV_farmer().num_code4,
                                it.getV_farmer().num_code5
                        ));
                    }else{
                        showToastFailure("农户信息无法更新！");
                    }
                }, (OnError) (ErrorInfo error) -> {
                    showToastFailure(error.getErrorMsg());
                }
                );
    }

    /**
     * 更新本地农户数据
     */
    private void upDateFarmer(FarmerDbBean farmerDbBean){
        // The update runs on the io thread and its result is handled on the main thread. The
        // screen closes only after the local update succeeds. On error it stays open, logs and
        // shows a failure message.
        App.getInstance().room.farmerDao().updateFarmer(farmerDbBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer aLong) {
                        // Room's update count is added to the message, for example "操作成功1" when
                        // one matching row was updated.
                        showToastSuccess("操作成功"+aLong);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("农户数据更新失败！"+e.getMessage());
                        showToastFailure("农户数据更新失败！");
                    }
                });

    }
}
