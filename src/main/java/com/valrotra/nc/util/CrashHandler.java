package com.valrotra.nc.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;

/**
 * Catches uncaught exceptions: logs them with Logger, then hands them on to the handler that was
 * installed before (which ends the process as usual).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        try {
            Logger.e(throwable, "程序崩溃，线程：" + thread.getName());
        } catch (Throwable ignored) {
            // logging must not hide the crash
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
