package com.valrotra.nc.util;

import android.os.SystemClock;

/** Swallows a second tap that follows the previous one within 500 ms. */
public class CheckDoubleClick {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
