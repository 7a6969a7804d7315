/*
 * Edits an existing device record that the caller passes in as Intent extras. initData fills the
 * form from those extras. The scan buttons and onActivityResult refill the two scannable fields
 * the same way as on the add screen. Submitting posts the row's ID together with the current
 * tokens to the update endpoint, and the screen closes on success.
 */
package com.valrotra.nc.setting.activity.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityEquipmentModifyBinding;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class EquipmentModifyActivity extends BaseVBActivity<ActivityEquipmentModifyBinding> {
    /**
     * These fields are set from the extras in initData; toSubmit overwrites the three token fields
     * but not name.
     */
    private String name;
    private String iot_token;
    private String pr_topic1;
    private String iot_token2;
    /**
     * The server row id; it is never shown in the form and is sent back as "id" so the update
     * targets the right record.
     */
    private int ID;
    /**
     * Same codes as the add screen; they only need to be unique within this activity's results.
     */
    private final int REQUEST_CODE_SCAN1 = 1003;
    private final int REQUEST_CODE_SCAN2 = 1004;
    private Intent intent;
    private Bundle bundle;

    @Override
    protected void initView() {
        viewBinding.imgDtuScan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int result = ScanUtil.startScan(EquipmentModifyActivity.this, REQUEST_CODE_SCAN1, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).create());
                Logger.e("调用扫码1:" + result);
            }
        });
        viewBinding.imgPrtScan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int result = ScanUtil.startScan(EquipmentModifyActivity.this, REQUEST_CODE_SCAN2, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).create());
                Logger.e("调用扫码2:" + result);
            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // The launching Intent must carry extras, otherwise bundle is null and getInt throws; a
        // missing "ID" yields 0.
        ID =bundle.getInt("ID");
        name = bundle.getString("name");
        iot_token = bundle.getString("iot_token");
        pr_topic1 = bundle.getString("pr_topic1");
        iot_token2 = bundle.getString("iot_token2");
        // The form is prefilled so that an unchanged field is resubmitted with its original value.
        viewBinding.edtName.setText(name);
        viewBinding.edtDtuNum.setText(iot_token);
        viewBinding.edtDtuNums.setText(iot_token2);
        viewBinding.edtPrtNum.setText(pr_topic1);
    }

    @Override
    public void onRightClick(View View) {
        toSubmit();
    }

    private void toSubmit() {
        // Only the token fields are re-read from the form, so the request sends the name taken
        // from the extras, not the current edtName text.
        iot_token = viewBinding.edtDtuNum.getText().toString();
        pr_topic1 = viewBinding.edtPrtNum.getText().toString();
        iot_token2 = viewBinding.edtDtuNums.getText().toString();
        // Same all-three-non-empty rule as the add screen; the loading dialog and RxLife behave
        // the same way.
        if (!StringUtils.isEmpty(iot_token) && !StringUtils.isEmpty(pr_topic1) && !StringUtils.isEmpty(iot_token2))
        RxHttp.postJson("/api2/doUpdate/updateVedevice")
                .add("id", ID)
                .add("name", name)
                .add("iot_token", iot_token)
                .add("pr_topic1", pr_topic1)
                .add("iot_token2", iot_token2)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(result -> {
                    showToastSuccess("操作成功！");
                    finish();
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                    }
                });
        else Tip.showToastFailure("称头码" + "  " + "刷卡器码" + " " + "打印机码" + " " + "至少一项不能为空");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, or without RESULT_OK, are ignored, and the prefilled values
        // stay as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN1 && data != null) {
                Object obj = data.getParcelableExtra(ScanUtil.RESULT);
                if (obj instanceof HmsScan) {

                    if (!TextUtils.isEmpty(((HmsScan) obj).getOriginalValue())) {
                        Toast.makeText(this, ((HmsScan) obj).getOriginalValue(), Toast.LENGTH_SHORT).show();
                        // A successful scan replaces the prefilled first token; the second token
                        // field, edtDtuNums, can only be changed by typing.
                        viewBinding.edtDtuNum.setText(((HmsScan) obj).getOriginalValue());
                    }
                    return;
                }
            } else if (requestCode == REQUEST_CODE_SCAN2 && data != null) {
                Object obj = data.getParcelableExtra(ScanUtil.RESULT);
                if (obj instanceof HmsScan) {

                    if (!TextUtils.isEmpty(((HmsScan) obj).getOriginalValue())) {
                        Toast.makeText(this, ((HmsScan) obj).getOriginalValue(), Toast.LENGTH_SHORT).show();
                        // A successful scan replaces the prefilled printer value.
                        viewBinding.edtPrtNum.setText(((HmsScan) obj).getOriginalValue());
                    }
                    return;
                }
            }
        }
    }
}
