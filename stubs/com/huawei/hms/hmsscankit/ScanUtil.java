// Stand-in for HMS Scan Kit's com.huawei.hms.hmsscankit.ScanUtil (not served here; there is no camera
// decoder): startScan opens ScanInputActivity, where a person types the text the code holds. The
// caller gets it in onActivityResult as an HmsScan under RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";
    public static final int SUCCESS = 0;

    /** Returns SUCCESS once the scan screen is started. */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanInputActivity.class), requestCode);
        return SUCCESS;
    }
}
