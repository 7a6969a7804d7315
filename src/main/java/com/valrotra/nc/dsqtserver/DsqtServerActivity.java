/*
 * Binds DsqtService while the screen is open and relays the open and close buttons to it. The
 * buttons call the service only once onServiceConnected has stored it. Weight strings posted on
 * the LiveEventBus channel DsqtService-weight go into tevWeight, and strings posted on
 * DsqtService-state go to Tip.show. initData starts the bind and onDestroy releases it.
 */
package com.valrotra.nc.dsqtserver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.dsqt.service.DsqtService;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityDsqtServerBinding;
import com.valrotra.nc.net.Tip;

public class DsqtServerActivity extends BaseVBActivity<ActivityDsqtServerBinding> {

    private DsqtService mService;
    /**
     * isBind is true only while a connection is live; it guards every call on mService.
     */
    private boolean isBind;
    /**
     * bindRequested records that bindService was called, so onDestroy unbinds only once. Calling
     * unbindService for a connection that is not bound throws IllegalArgumentException.
     */
    private boolean bindRequested;

    /**
     * 服务连接对象，用于监听与Service之间的连接情况。
     * 连接成功后回调onServiceConnected()，连接异常断开后回调onServiceDisconnected()。
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            DsqtService.DsqtBinder binder = (DsqtService.DsqtBinder) iBinder;
            mService = binder.getService();
            // The flag is set after mService is assigned, so a click never sees isBind true while
            // mService is still null.
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // mService is kept, but the cleared flag stops the buttons from calling it until a new
            // connection arrives.
            isBind = false;
        }
    };

    private Observer<String> observerMsg = s -> viewBinding.tevWeight.setText(s);
    private Observer<String> observerState = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            // The state text is appended with no separator: a value of "open" shows as
            // "Stateopen".
            Tip.show("State" + s);
        }
    };

    @Override
    protected void initView() {
        viewBinding.btnOpen.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (isBind) {
                    mService.sendOpen();
                } else {
                    Log.i(TAG, "Service未绑定");
                }
            }
        });
        viewBinding.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (isBind) {
                    mService.sendClose();
                } else {
                    Log.i(TAG, "Service未绑定");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // BIND_AUTO_CREATE creates the service if it is not running, so the connection can arrive
        // without a separate startService call.
        bindService(new Intent(this, DsqtService.class), conn, Context.BIND_AUTO_CREATE);
        bindRequested = true;
        // Observing with this activity as lifecycle owner stops delivery automatically when the
        // activity is destroyed, so no manual removal is needed.
        LiveEventBus.get("DsqtService-weight", String.class).observe(this, observerMsg);
        LiveEventBus.get("DsqtService-state", String.class).observe(this, observerState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        if (bindRequested) {
            unbindService(conn);
            bindRequested = false;
            // Android does not call onServiceDisconnected after an explicit unbind, so the flag is
            // cleared here by hand.
            isBind = false;
        }
    }
}
