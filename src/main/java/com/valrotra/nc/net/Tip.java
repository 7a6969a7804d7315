package com.valrotra.nc.net;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.valrotra.nc.App;
import com.valrotra.nc.dialog.MyToast;

/**
 * App-wide toasts that need no activity (they use the application context), callable from any thread.
 */
public class Tip {

    public static void show(String msg) {
        show(msg, false);
    }

    /** isLong shows the toast for the long duration. */
    public static void show(String msg, boolean isLong) {
        onMain(() -> Toast.makeText(App.getInstance(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    /** The failure toast (MyToast with the failure icon). */
    public static void showToastFailure(String msg) {
        onMain(() -> new MyToast.Builder(App.getInstance())
                .setMessage(msg == null ? "" : msg)
                .setSuccess(false)
                .create()
                .show());
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
