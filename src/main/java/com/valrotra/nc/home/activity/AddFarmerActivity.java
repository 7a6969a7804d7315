/*
 * Runs a form for adding a farmer by hand, filling it from card swipes and saving the result both
 * on the server and in the local Room database. Card events arrive on the "ZyfService"
 * LiveEventBus channel once initData registers the observer; a numeric card code goes into the
 * number field and triggers searchFarmerInfo, which may prefill name and phone. The right toolbar
 * button calls toSubmit, which validates the form, posts it, and hands the returned farmer record
 * to insert. Only after the local insert succeeds and the user confirms does the screen post true
 * on "Requery" and close.
 */
package com.valrotra.nc.home.activity;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityAddfarmerBinding;
import com.valrotra.nc.dialog.NAlertDialog;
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

public class AddFarmerActivity extends BaseVBActivity<ActivityAddfarmerBinding> {

    /**
     * 刷卡消息监听
     */
    private final Observer<MessageEvent> observerMsg = event -> {
        // Only these two event types are handled; any other type from the channel is dropped
        // silently.
        if (event.getType().equals("sendNewCardCode")) {
            // A card code that StringToMapUtil.isInteger rejects is ignored entirely, so the
            // number field keeps its earlier contents and no lookup is made.
            if (StringToMapUtil.isInteger(event.getValue())) {
                Logger.i("刷卡查询:" + event.getValue());
                // The field is filled before the lookup, so it still holds the swiped code if the
                // lookup fails or finds no name; toSubmit later sends it as v_num_code.
                viewBinding.edtNum.setText(event.getValue());
                searchFarmerInfo(event.getValue());
            }
        } else if (event.getType().equals("sendError")) {
            showToastFailure(event.getValue());
        }

    };

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Passing this activity as lifecycle owner ties the card listener to the screen's
        // lifetime, so there is no manual unregister.
        LiveEventBus.get("ZyfService", MessageEvent.class).observe(this, observerMsg);
    }

    @Override
    public void onRightClick(View v) {
        toSubmit();
    }
    /**
     * Looks up a farmer by card code within the group whose id is stored under the MMKV key "Vid";
     * failures are only logged, leaving the form as it was.
     */
    private void searchFarmerInfo(String fid){
        RxHttp.postJson("/api2/detail/detailVeVegroupFarmerByCode")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("num_code",fid)
                .asResponse(FarmerBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    // Name and phone are overwritten only when the response carries a non-empty
                    // name, so an unmatched code keeps whatever the user already typed.
                    if (!StringUtils.isEmpty(bean.getName())){
                        viewBinding.edtPerson.setText(bean.getName());
                        viewBinding.edtPhone.setText(bean.getPhone());
                    }
                }, (OnError) throwable -> Logger.e(throwable.getErrorMsg()));
    }
    /**
     * 数据提交
     */
    private void toSubmit() {
        String name = viewBinding.edtPerson.getText().toString();
        String phone = viewBinding.edtPhone.getText().toString();
        String numCode = viewBinding.edtNum.getText().toString();
        // Name and phone are required, but the card number may be empty and is then sent as an
        // empty string.
        if (StringUtils.isEmpty(name)) {
            showToastFailure("农户姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            showToastFailure("请输入手机号");
            return;
        }
        // The loading indicator opens on subscribe and closes in doFinally, so it disappears on
        // both success and error.
        RxHttp.postJson("/api2/doUpdate/addManuallyFarmer")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("alias", name)
                .add("v_phone", phone)
                .add("v_num_code", numCode)
                .asResponse(FarmerEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                        // The local row is built from the server's v_farmer record rather than
                        // from the typed fields, stamped with the current time, and its last five
                        // string columns are left empty.
                        FarmerDbBean farmerBean = new FarmerDbBean(
                                entity.getV_farmer().getId(),
                                entity.getV_farmer().getName(),
                                entity.getV_farmer().getFid(),
                                entity.getV_farmer().getNum_code(),
                                entity.getV_farmer().getPhone(),
                                entity.getV_farmer().getSource(),
                                entity.getV_farmer().getV_source(),
                                entity.getV_farmer().getName_pinyin(),
                                TimeUtils.getNowString(),
                                "","","","","");
                        insert(farmerBean);
        }, (OnError) throwable -> {
            Logger.e(throwable.getErrorMsg());
            // An empty server message falls back to a generic failure text so the dialog never
            // shows a blank body.
            String msg = StringUtils.isEmpty(throwable.getErrorMsg()) ? "农户信息提交失败!" : throwable.getErrorMsg();
            NAlertDialog.showDialogErr(AddFarmerActivity.this, "点水蜻蜓", msg, "确定", false, (di, which) -> di.dismiss());

        });
    }

    /**
     * Runs the insert on the io scheduler and returns to the main thread for the dialogs; the Long
     * delivered on success is only logged.
     */
    private void insert(FarmerDbBean farmerBean) {
        App.getInstance().room.farmerDao().insertFarmer(farmerBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        Logger.d("数据插入成功！" + aLong);
                        NAlertDialog.showDialogOk(AddFarmerActivity.this, "点水蜻蜓", "农户信息添加成功!", "确定", false, (di, which) -> {
                            // Posting true on "Requery" lets listeners reload their farmer data;
                            // this is the only path that closes the screen.
                            LiveEventBus.get("Requery").post(true);
                            di.dismiss();
                            finish();
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("数据插入失败！" + e);
                        NAlertDialog.showDialogErr(AddFarmerActivity.this, "点水蜻蜓", "农户信息添加失败!", "确定", false, (di, which) -> {
                            // On failure false is posted and the screen stays open, so the user
                            // can submit again.
                            LiveEventBus.get("Requery").post(false);
                            di.dismiss();
                        });
                    }
                });
    }
    private void mShare() {

    }
}
