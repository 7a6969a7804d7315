/*
 * Takes a scan result passed as JSON in the "Result" intent extra and reads a farmer code from it.
 * It looks that farmer up on the server and fills the name and phone fields when the response
 * carries a name. The user then enters a card number into the focused edit text, and the right
 * toolbar action submits it with the looked-up farmer's fields to an update endpoint. A successful
 * update is stored in the local Room farmer table, and dialogs report each outcome. The screen
 * closes only after a successful insert, and the farmerDbBean field carries the looked-up record
 * from the lookup step to the submit step.
 */
package com.valrotra.nc.hmsscankit;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityScanresultBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.entity.FarmerEntity;
import com.valrotra.nc.model.ScanFarmerBean;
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

public class ScanResultActivity extends BaseVBActivity<ActivityScanresultBinding> {

    private Intent intent;

    private Bundle bundle;

    private Gson gson;
    private String result;

    /**
     * Set only by a lookup whose response has a non-empty name; while it is null, submission is
     * refused.
     */
    private FarmerDbBean farmerDbBean;
    /**
     * Card number with blanks stripped; it is set when Enter is pressed and read again from the
     * field at submit time.
     */
    private String code;


    @Override
    protected void initView() {

        // Focus starts in the card field so keyboard input lands there without a tap first.
        viewBinding.editText.requestFocus();
        viewBinding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = v.getText().toString();
                // Soft-keyboard IME actions can arrive with a null event, so only real Enter key
                // events update the code here.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    code = CommonUtil.replaceBlank(text);
                    Tip.show("刷卡:" + code);
                    Logger.i("刷卡:" + code);

                }
                // Returning false leaves the action unconsumed, so the widget's default handling
                // still runs.
                return false;
            }
        });

    }

    @Override
    protected void initData() {

        intent = getIntent();

        bundle = intent.getExtras();

        result = intent.getStringExtra("Result");

        Logger.i("跳转结果"+result);

        // If the extra is absent, Gson returns null for a null string, so the bean is null and no
        // exception is thrown.
        gson = new Gson();
        ScanFarmerBean scanFarmerBean;
        try {
            scanFarmerBean = gson.fromJson(result,ScanFarmerBean.class);
        } catch (JsonParseException e) {
            // Malformed JSON is treated the same as a missing result.
            scanFarmerBean = null;
        }

        // A null bean gives a null code, which scanResult rejects with its empty-code toast.
        String num = scanFarmerBean == null ? null : scanFarmerBean.getCode();

        scanResult(num);

    }

    @Override
    public void onRightClick(View v) {
        toSubmit();
    }


    /**
     * Rejects empty codes and codes that are not decimal integers before any request is made. For
     * example, "0042" becomes fid 42, while "A12" shows the invalid-number toast.
     */
    private void scanResult(String num_code) {
        if (StringUtils.isEmpty(num_code)) {
            showToastFailure("农户编号为空!");
            return;
        }
        int farmerId;
        try {
            farmerId = Integer.parseInt(num_code);
        } catch (NumberFormatException e) {
            showToastFailure("农户编号无效!");
            return;
        }

        RxHttp.postJson("/api2/detail/detailVeVegroupFarmerByFid")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("fid", farmerId)
                .asResponse(FarmerDbBean.class)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    // A response without a name is ignored, so farmerDbBean stays as it was and
                    // the fields stay unchanged.
                    if (!StringUtils.isEmpty(response.getName())){
                        farmerDbBean = response;
                        viewBinding.edtName.setText(response.getName());
                        viewBinding.edtPhone.setText(response.getPhone());
                    }
                }, (OnError) ScanResultActivity::logScanError);

    }

    /**
     * Lookup failures are only logged, and the user sees no message.
     */
    private static void logScanError(ErrorInfo errorInfo) throws Exception {
        Logger.e(errorInfo.getErrorMsg());
    }


    /**
     * Checks run in order: name, then lookup record, then card number. The first failure shows a
     * toast and stops the submit.
     */
    private void toSubmit() {

        if (StringUtils.isEmpty(viewBinding.edtName.getText().toString())) {
            showToastFailure("姓名不能为空");
            return;
        }
        if (farmerDbBean == null) {
            showToastFailure("未获取到农户信息");
            return;
        }
        code = CommonUtil.replaceBlank(viewBinding.editText.getText().toString());

        if (StringUtils.isEmpty(code)) {
            showToastFailure("请刷卡");
            return;
        }


        // The id, fid, phone and source come from the looked-up record, while the alias comes from
        // the possibly edited name field.
        RxHttp.postJson("/api2/doUpdate/updateVeVegroupFarmer")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("id", farmerDbBean.id)
                .add("fid", farmerDbBean.fid)
                .add("alias",viewBinding.edtName.getText().toString())
                .add("v_phone",farmerDbBean.phone)
                .add("source",farmerDbBean.source)
                .add("v_num_code",code)
                .asResponse(FarmerEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(ScanResultActivity.this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    // Builds the local row from the returned v_farmer and stamps it with the
                    // current time as a string.
                    insert(new FarmerDbBean(
                            response.getV_farmer().getId(),
                            response.getV_farmer().getName(),
                            response.getV_farmer().getFid(),
                            response.getV_farmer().getNum_code(),
                            response.getV_farmer().getPhone(),
                            response.getV_farmer().getSource(),
                            response.getV_farmer().getV_source(),
                            response.getV_farmer().getName_pinyin(),
                            TimeUtils.getNowString(),
                            response.getV_farmer().getNum_code1(),
                            response.getV_farmer().getNum_code2(),
                            response.getV_farmer().getNum_code3(),
                            response.getV_farmer().getNum_code4(),
                            response.getV_farmer().getNum_code5()));
                }, (OnError) this::onSubmitError);
    }

    /**
     * Logs the error and shows a failure dialog, which only dismisses itself so the user can try
     * again.
     */
    public void onSubmitError(ErrorInfo error) throws Exception {
        Logger.e(error.getErrorMsg());
        NAlertDialog.showDialogErr(ScanResultActivity.this, "示例公司", "农户信息提交失败!", "确定", false,
                (dialog1, which) -> {
                    dialog1.dismiss();
                });
    }


    /**
     * The insert runs on the IO scheduler and reports back on the main thread. RxLife ties the
     * subscription to this activity's lifecycle.
     */
    private void insert(FarmerDbBean bean) {
        App.getInstance().room.farmerDao().insertFarmer(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(new SingleObserver<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        Logger.d( "数据插入成功！" + aLong);
                        NAlertDialog.showDialogOk(ScanResultActivity.this, "示例公司", "农户信息添加成功!", "确定", false,
                                (dialog1, which) -> {
                                    dialog1.dismiss();
                                    // The activity closes only after the user confirms the success
                                    // dialog.
                                    finish();
                                });

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d( "数据插入失败！" + e);
                        NAlertDialog.showDialogErr(ScanResultActivity.this, "示例公司", "农户信息添加失败!", "确定", false,
                                (dialog1, which) -> {
                                    // After a failed insert the screen stays open, even though the
                                    // server update has already succeeded.
                                    dialog1.dismiss();
                                });

                    }


                });
    }



}
