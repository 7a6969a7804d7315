package com.valrotra.nc.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get code again" view: while it runs the view is disabled and shows the seconds
 * left; at the end it is enabled again. start() restarts it from the full time.
 */
public class CountUtil extends CountDownTimer {
    private final TextView textView;
    private final Activity activity;

    public CountUtil(long millisInFuture, long countDownInterval, TextView textView, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // a closed screen gets no more updates
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            return;
        }
        textView.setEnabled(true);
        textView.setText("重新获取验证码");
    }
}
