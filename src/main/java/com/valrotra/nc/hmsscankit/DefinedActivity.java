/*
 * Runs one scan through the Scan Kit and posts the decoded text on the "QRCode" LiveEventBus
 * channel, then closes. initData starts the scan only on its first call, and a tap on the scan
 * frame starts it again. onActivityResult reads the ScanUtil.RESULT extra only for
 * REQUEST_CODE_SCAN with RESULT_OK. The flash and gallery buttons only show a failure toast and
 * never scan.
 */
package com.valrotra.nc.hmsscankit;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityDefinedBinding;

/**
 * 扫一扫（首页）：扫码的内容经 LiveEventBus "QRCode" 交给首页（农户二维码、卡号、交易单号），然后关闭。
 * The code is read through the Scan Kit (ScanUtil.startScan), which opens once when the screen
 * opens; a tap on the scan frame reads again after a cancel.
 */
public class DefinedActivity extends BaseVBActivity<ActivityDefinedBinding> {
    /**
     * onActivityResult matches this request code and ignores results that carry any other code.
     */
    private static final int REQUEST_CODE_SCAN = 1003;
    /**
     * Cleared on the first initData, so later calls to initData do not start another scan.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void initView() {
        viewBinding.backImg.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        viewBinding.flushBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showToastFailure("当前设备不支持闪光灯");
            }
        });
        viewBinding.imgBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showToastFailure("当前设备不支持相册识别");
            }
        });
        viewBinding.scanArea.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startScan();
            }
        });
    }

    @Override
    protected void initData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            startScan();
        }
    }

    private void startScan() {
        // ALL_SCAN_TYPE makes the analyzer accept every code format it supports, not only QR
        // codes.
        ScanUtil.startScan(this, REQUEST_CODE_SCAN, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan leaves the scan screen open: the frame reads again, back leaves.
        if (requestCode != REQUEST_CODE_SCAN || resultCode != RESULT_OK || data == null) {
            return;
        }
        Parcelable obj = data.getParcelableExtra(ScanUtil.RESULT);
        // A missing HmsScan or an empty text leaves the screen open, the same as a cancel. Only a
        // non-empty value is posted, and only then does the activity finish.
        if (obj instanceof HmsScan && !TextUtils.isEmpty(((HmsScan) obj).getOriginalValue())) {
            String result = ((HmsScan) obj).getOriginalValue();
            Logger.d("扫码结果:" + result);
            LiveEventBus.get("QRCode").post(result);
            finish();
        }
    }
}
