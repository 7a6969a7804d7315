/*
 * Main screen that hosts the bottom-navigation fragments, asks for permissions, binds to
 * ZyfService and checks for an app update. initData uses the viewModel and the overlay views set
 * up in initView, so initView must run first. Foreground events that App posts on the "App"
 * channel call wsReconnect on the bound service and reload cooperative data, but only after
 * onServiceConnected has set isBind. Results of the update check are either passed on through the
 * "Requery" channel or, for a newer version, shown as an upgrade dialog after a delay.
 */
package com.valrotra.nc;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.ActivityAppBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.home.AppViewModel;
import com.valrotra.nc.model.NewAppDetailBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.util.AppStoreUtils;
import com.valrotra.nc.util.CommonUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppActivity extends BaseVBActivity<ActivityAppBinding> {
    private ZyfService mService;
    private boolean isBind = false;//连接转态
    /**
     * isBind follows the live connection and turns false on disconnect, while bindRequested
     * records that bindService was called; onDestroy decides whether to unbind by bindRequested.
     */
    private boolean bindRequested = false;
    private FrameLayout overlayLayout;
    private TextView permissionDescriptionTextView;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Mirrors the "requestPermisFlag" value in MMKV; after a denial it is saved as false, and
     * later launches skip the permission request.
     */
    private boolean requestPermisFlag = true;

    AppViewModel viewModel;
    @Override
    protected void initView() {
        setSupportActionBar(viewBinding.toolbarBar);//加载toolbar布局
        //Toolbar 关联用户名
        viewBinding.toolbarBar.setTitle(App.getInstance().mmkv.decodeString("user_vid"));
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);//View会根据此值设置监听
        NavigationUI.setupWithNavController(viewBinding.bottomNavView, navController);//设置底部按钮监听

        //请求权限提示
        overlayLayout = findViewById(R.id.overlayLayout);
        permissionDescriptionTextView = findViewById(R.id.permissionDescriptionTextView);
        permissionDescriptionTextView.setTextColor(0xFFFFFFFF);
        permissionDescriptionTextView.setPadding(16, 16, 16, 16);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        permissionDescriptionTextView.setLayoutParams(layoutParams);
        // ViewModelProviders.of(this) scopes the model to this activity, so it is kept across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(AppViewModel.class);
    }

    @Override
    protected void initData() {
        requestPermisFlag = App.getInstance().mmkv.decodeBool("requestPermisFlag", true);//获取开关
        if (requestPermisFlag) {
            requestPermis();//请求权限
        }
        //------------------------------------------------
        //绑定
        Intent intent = new Intent(this, ZyfService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the binder arrives later in
        // conn.onServiceConnected, so mService stays null until then.
        bindService(intent, conn, BIND_AUTO_CREATE);
        bindRequested = true;
        //------------------------------------------------
        //监听切换
        LiveEventBus.get("App", Boolean.class).observe(this, observer);
        //检查App更新
        viewModel.checkUpdate();//检查是app是否更新
        viewModel.getIsUpdateFarmer().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean id) {
                // Passes the update-check boolean on to the "Requery" channel unchanged.
                if (id) {
                    LiveEventBus.get("Requery").post(true);
                } else {
                    LiveEventBus.get("Requery").post(false);
                }

            }
        });
        viewModel.getNewAppDetail().observe(this, new Observer<NewAppDetailBean>() {//新版本数据详情
            public void onChanged(@Nullable NewAppDetailBean s) {
                Logger.d("返回新版本数据详情" + s);
                //比对版本号
                String[] itemString = s.getVersion().split("\\.", 3);//字符串切割
                boolean bool = CommonUtil.comVerCode(itemString[itemString.length - 1], AppActivity.this);
                if (bool) {
                    //发现新版本，延迟弹出升级对话框
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // A screen that closed within the delay shows no dialog.
                            if (!isFinishing() && !isDestroyed()) {
                                updateApp(s);
                            }
                        }
                    }, 10000);

                }
            }

        });
    }

    //------------------------------------------------
    private ServiceConnection conn = new ServiceConnection() {
        // The cast holds only for a ZyfBinder in this process; any other binder type throws
        // ClassCastException.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //创建中间人对象
            ZyfService.ZyfBinder binder = (ZyfService.ZyfBinder) iBinder;
            mService = binder.getService();
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // mService keeps its last reference; only isBind guards its use in the foreground
            // observer.
            isBind = false;
        }
    };
    //------------------------------------------------
    //监听切换
    private androidx.lifecycle.Observer<Boolean> observer = foreground -> {
        if (foreground) {
            Logger.i("切换到前台");
            // Without a connection the whole foreground reaction is skipped, including the
            // cooperative reload.
            if (isBind) {
                //-----------------------------------------------
                // 创建一个新的线程
                new Thread() {
                    public void run() {
                        //可执行的耗时操作
                        mService.wsReconnect(1001, "应用切换到前台,与服务器主动断开,重新连接!");

                    }
                }.start();
                //加载合作社数据
                viewModel.loadCooperative();
            }
        } else {
            Logger.i("切换到后台");
        }
    };

    /**
     * The dialog shows the bean's instructions text. Cancel only shows a toast and dismisses;
     * Upgrade opens the store intent from AppStoreUtils when one exists, otherwise shows a tip
     * asking for a store update, and both paths dismiss.
     */
    private void updateApp(NewAppDetailBean data) {
        // 创建对话框
        NAlertDialog.showDialog(this, "点水蜻蜓", data.getInstructions(),
                "取消", "升级", false,
                (dialog, which) -> {
                    // 处理取消按钮点击事件
                    showToastFailure("已取消");
                    dialog.dismiss();
                },
                (dialog, which) -> {
                    // 处理确认按钮点击事件
                    Intent intentAppStore = AppStoreUtils.getAppStoreIntent();
                    Logger.d("IntentAppStore" + intentAppStore);
                    if (intentAppStore != null) {
                        startActivity(AppStoreUtils.getAppStoreIntent());//启动应用商店
                    } else {
                        Tip.show("请打开应用商店进行更新!");
                    }
                    dialog.dismiss();
                }
        );

    }


    @Override
    public boolean onSupportNavigateUp() {
        return Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp();
    }

    /**
     * 请求相应权限,这里弹窗只给了一次机会，不给就不在向后走
     */
    private void requestPermis() {
        overlayLayout.setVisibility(View.VISIBLE);
        //请求
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits a single combined Permission that is granted only when all
        // three permissions are granted.
        rxPermissions
                .requestEachCombined(Manifest.permission.INTERNET,//网络通信(基本权限)
                        Manifest.permission.VIBRATE,//震动权限(基本权限)
                        Manifest.permission.WAKE_LOCK)//保持唤醒不休眠
                .subscribe(permission -> { // will emit 1 Permission object
                    // The overlay is hidden as soon as the result arrives, whether or not the
                    // request was granted.
                    overlayLayout.setVisibility(View.GONE);
                    if (permission.granted) {
                        Logger.i("授予所有权限");
                        // WeChat setup runs only after a full grant, so a denial skips it now and,
                        // through the saved flag, on later launches.
                        initWxShare();//微信
                    } else {
                        // At least one permission is denied
                        requestPermisFlag = false;
                        App.getInstance().mmkv.encode("requestPermisFlag", requestPermisFlag);
                        Logger.i("至少一个拒绝许可并不再询问");
                    }
                });

    }

    /**
     * 集成分享初始化微信
     */
    public void initWxShare() {
        IWXAPI api = WXAPIFactory.createWXAPI(App.getInstance(), App.wxAppId, true);
        api.registerApp(App.wxAppId);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(App.wxAppId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    /**
     * Starts at 0, so the first back press always shows the tip, because the current time minus 0
     * is far above 2000.
     */
    private long exitTime;//第一次返回键

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    // A second press within 2000 ms finishes the activity: presses at t and t+1500
                    // ms exit, while t and t+2500 ms show the tip again and start a new window.
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        Tip.show("再按一次退出程序");
                        exitTime = System.currentTimeMillis();
                    } else {
                        finish();
                    }
                    // Consumes every back press, so the default back handling never runs for the
                    // back key.
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding stays registered after onServiceDisconnected, so it is released whenever a
        // bind was requested.
        if (bindRequested) {
            //解绑服务并重置绑定状态
            unbindService(conn);
            bindRequested = false;
        }
        isBind = false;
    }
}
