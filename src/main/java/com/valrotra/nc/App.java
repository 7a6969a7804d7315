/*
 * Sets up process-wide services when the application starts: the network client, the Room
 * database, the logger, screen-size adaptation, the MMKV key-value store, a crash handler and a
 * foreground/background watcher. The single instance is kept in a static field, so other code
 * reaches the shared room and mmkv fields through getInstance(). Changes between foreground and
 * background are posted as booleans on the "App" LiveEventBus channel, which AppActivity observes.
 * getPower and any other reads of mmkv only work once onCreate has run.
 */
package com.valrotra.nc;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.multidex.MultiDex;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.valrotra.nc.base.ForegroundCallbacks;
import com.valrotra.nc.net.RxHttpManager;
import com.valrotra.nc.room.AppDatabase;
import com.valrotra.nc.util.CrashHandler;
import com.valrotra.nc.util.StringToMapUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class App extends Application {
    private static App appInstance;
    public AppDatabase room;
    public MMKV mmkv; // 用来进行数据的存储
    public static Map<String, Long> map;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other step, so getInstance() returns this object from here on; before
        // onCreate runs it returns null.
        appInstance = this;
        // 初始化网络请求框架
        RxHttpManager.init(this);
        //初始化数据库
        room = AppDatabase.getInstance(this);
        // Without an adapter Logger prints nothing, so the Logger.d calls in the following steps
        // depend on this running first.
        initLogger();
        autoSizeConfig();//初始化适配屏幕
        // MMKV.initialize must run before defaultMMKV() on the next line; its return value, the
        // storage root directory, is only logged.
        Logger.d("mmkv root: " + MMKV.initialize(this));
        mmkv = MMKV.defaultMMKV();
        // 注册崩溃捕获器
        CrashHandler.getInstance().init(getApplicationContext());
        // 注册 Activity 生命周期监听
        activityLifeCall();
    }

    private void autoSizeConfig() {
        AutoSize.initCompatMultiProcess(this);
        // Excluding the system font scale means text is sized by the screen adaptation alone; the
        // listener only logs the class of each object before and after it is adapted.
        AutoSizeConfig.getInstance().setExcludeFontScale(true).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                Logger.d("onAdaptBefore! %s", target.getClass().getName());
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                Logger.d("onAdaptAfter! %s", target.getClass().getName());
            }
        }).setUseDeviceSize(false);
    }


    /**
     * 初始化Activity生命周期组件
     */
    private void activityLifeCall() {
        // 这个库用于判断 App 是否切换到后台
        ForegroundCallbacks.init(this).addListener(new ForegroundCallbacks.Listener() {
            // Observers on channel "App" receive true here and false in onBecameBackground;
            // AppActivity reacts only to true.
            @Override
            public void onBecameForeground() {
                // 回到前台
                LiveEventBus.get("App").post(true);
            }

            @Override
            public void onBecameBackground() {
                // 退到后台
                LiveEventBus.get("App").post(false);
            }
        });
    }

    public static App getInstance() {
        return appInstance;
    }

    /**
     * 在 attachBaseContext() 中调用 MultiDex.install()，以支持将应用拆分为多个 DEX 文件。
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * 日志显示配置
     */
    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  //（可选）是否显示线程信息。默认值为真
                .tag("点水蜻蜓")   //（可选）每个日志的全局标记。默认PRETTY_LOGGER
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    public static String wxAppId = "YOUR_WECHAT_APP_ID";//微信的APPID

    /**
     * 集成分享初始化微信
     */
    public void initWxShare() {
        // Registers the app ID with the WeChat open SDK now, and again each time the refresh
        // broadcast in the filter below arrives; the receiver captures this api instance.
        IWXAPI api = WXAPIFactory.createWXAPI(this, App.wxAppId, true);
        api.registerApp(App.wxAppId);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(App.wxAppId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Decodes the string stored under "primy" and converts it with StringToMapUtil; if nothing is
     * stored, decodeString yields null and the result depends on how getMap handles null.
     */
    public Map<String, Integer> getPower() {
        String key = mmkv.decodeString("primy");
        Map<String, Integer> map = new HashMap<>();
        map = new StringToMapUtil().getMap(key);
        return map;
    }

}
