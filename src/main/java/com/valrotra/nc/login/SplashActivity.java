/*
 * Decides where startup goes. With no stored token it waits three seconds on a Timer and opens
 * LoginActivity. With a token it posts to the manager detail endpoint and branches on the returned
 * state: 1 opens LoginActivity in a fresh task; 0 with vid 0 opens PerfectInformationActivity; 0
 * with a station copies profile, settings, a permission map and the device list into MMKV, writes
 * devices and farmers to Room, starts ZyfService and opens AppActivity. A failed request shows a
 * toast and reruns initData three seconds later on the main-thread handler. onDestroy cancels the
 * timer and any pending handler posts.
 */
package com.valrotra.nc.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.AppActivity;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.ActivitySplashBinding;
import com.valrotra.nc.model.UpdateBean;
import com.valrotra.nc.model.User_power;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.room.DeviceBean;
import com.valrotra.nc.room.FarmerDbBean;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rxhttp.wrapper.param.RxHttp;

public class SplashActivity extends BaseVBActivity<ActivitySplashBinding> {

    /**
     * Shared by every branch; each assigns it just before startActivity.
     */
    private Intent intent;

    /**
     * Only created in the no-token branch, so it stays null after a server check, hence the null
     * test in onDestroy.
     */
    private Timer timer;

    /**
     * Bound to the main looper, so a retry of initData runs on the UI thread; onDestroy clears its
     * queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void initData() {
        // When an existing task is only being brought forward, this new splash instance closes at
        // once without rerunning the token check or the request.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        Gson gson = new Gson();
        // Filled only in the state-0 success branch; if two permissions share a code, the later
        // one in the list overwrites the earlier.
        Map<String, Integer> maps = new HashMap<>();
        if (StringUtils.isEmpty(App.getInstance().mmkv.decodeString("Token"))) { //没登陆过，跳转登录页面
            // TimerTask.run executes on the Timer's own background thread, not the main thread,
            // after the 3000 ms delay.
            TimerTask task = new TimerTask() {
                public void run() {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            };
            timer = new Timer();
            timer.schedule(task, 3000);
        } else {
            RxHttp.postJson("/api2/detail/detailVegroupManagerLogin")//获取用户信息
                    .asResponse(UpdateBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.toMain(SplashActivity.this))
                    .subscribe((UpdateBean bean) -> {
                        // A state other than 0 or 1 matches neither branch, so nothing navigates
                        // and the splash stays on screen.
                        if (bean.getState() == 1) { //没登录
                            //跳转登录
                            intent = new Intent(this, LoginActivity.class);
                            //新建任务栈并清除原有的activity
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else if (bean.getState() == 0) {//登陆成功

                            // A registered user without a station (vid 0) has not completed the
                            // profile yet.
                            if (bean.getVid() == 0){ //判断是否完整信息
                                showToastFailure("信息未完善，即将跳转到信息完善页面！");
                                intent = new Intent(this, PerfectInformationActivity.class);
                                startActivity(intent);
                                finish();
                                // Returning here skips every MMKV write below, so Token, Vid and
                                // the settings keep whatever values were stored before.
                                return;
                            }

                            // The token from the response replaces the stored one, so each
                            // successful launch refreshes it.
                            App.getInstance().mmkv.encode("Token", bean.getToken());
                            App.getInstance().mmkv.encode("Vid", bean.getVid());
                            App.getInstance().mmkv.encode("userToken", bean.getUsertoken());
                            App.getInstance().mmkv.encode("userType", bean.getUser_type());
                            App.getInstance().mmkv.encode("GroupType", bean.getGrouptype());//经营方式
                            App.getInstance().mmkv.encode("lessee_id", bean.getLessee_id());//租户ID
                            App.getInstance().mmkv.encode("accounting_method", bean.getAccounting_method());//结算方式
                            App.getInstance().mmkv.encode("is_num_code", bean.getIs_num_code());//打印机 编号
                            App.getInstance().mmkv.encode("user_name", bean.getName());
                            App.getInstance().mmkv.encode("user_phone", bean.getPhone());
                            App.getInstance().mmkv.encode("user_address", bean.getAddress());
                            App.getInstance().mmkv.encode("user_vid", bean.getV_vid());
                            App.getInstance().mmkv.encode("ws_states", bean.getWs_states());//WS开关
                            App.getInstance().mmkv.encode("mCheckNum", bean.getOrder_printer_num());//打印联数
                            App.getInstance().mmkv.encode("out_num", bean.getOut_num());//进门卡口数
                            App.getInstance().mmkv.encode("is_get_package", bean.getIs_get_package());//是否带筐
                            App.getInstance().mmkv.encode("other_config", bean.getOther_config());//麦格配置
                            App.getInstance().mmkv.encode("is_use_bank", bean.getIs_use_bank());//是否快速支付
                            App.getInstance().mmkv.encode("opening_price_type", bean.getOpening_price_type());//开盘价参数


                            // Both the number and a display label are kept: weight_unit 2 stores
                            // the kilogram label in weight_unit1, and any other value, 1 included,
                            // stores the jin label.
                            App.getInstance().mmkv.encode("weight_unit", bean.getWeight_unit());//斤与公斤 1斤  2公斤
                            if (bean.getWeight_unit() == 2){
                                App.getInstance().mmkv.encode("weight_unit1","公斤");//斤与公斤 1斤  2公斤

                            }else {
                                App.getInstance().mmkv.encode("weight_unit1","斤");//斤与公斤 1斤  2公斤
                            }
                            // order_fee and calculate_loss are stored as their toString text, not
                            // as numbers.
                            App.getInstance().mmkv.encode("order_fee", bean.getOrder_fee().toString());//继续装车价格请讯
                            App.getInstance().mmkv.encode("is_order_fee", bean.getIs_order_fee());//继续装车开关
                            App.getInstance().mmkv.encode("calculate_loss", bean.getCalculate_loss().toString());//农户损耗价格
                            App.getInstance().mmkv.encode("is_calculate_loss", bean.getIs_calculate_loss());//农户损耗开关
                            App.getInstance().mmkv.encode("account_precision", bean.getAccount_precision());//账户管理额小数点位数

                            App.getInstance().mmkv.encode("order_fee_type", bean.getOrder_fee_type());//装车费设置默认收取方式
                            App.getInstance().mmkv.encode("transaction_mode", bean.getTransaction_mode());//默认交易方式
                            App.getInstance().mmkv.encode("is_immediate_payment", bean.getIs_immediate_payment());//是否默认立即支付
                            App.getInstance().mmkv.encode("wx_qrc_image", bean.getWx_qrc_image());//自定义默认微信二维码
                            App.getInstance().mmkv.encode("order_select_type", bean.getOrder_select_type());//税控开启关闭状态
                            App.getInstance().mmkv.encode("printer_model", bean.getPrinter_model());//税控设备类型
                            App.getInstance().mmkv.encode("bill_type", bean.getBill_type());//票据打印方式
                            App.getInstance().mmkv.encode("bill_order_type", bean.getBill_order_type());//票据打印数量
                            App.getInstance().mmkv.encode("order_fee_precision", bean.getOrder_fee_precision());//允许手动修改装车费开关

                            //获取权限列表
                            for (User_power power : bean.getUser_power()) {
                                // Each power's code becomes a key mapped to its power_state, e.g.
                                // codes "a" with 1 and "b" with 0 give {"a":1,"b":0}.
                                maps.put(power.getCode(), power.getPower_state());
                            }
                            // The map is saved as one JSON string under "primy".
                            String qxlistJson = gson.toJson(maps);
                            App.getInstance().mmkv.encode("primy", qxlistJson);


                            //设备绑定列表
                            if (bean.getDevicelist() != null && bean.getDevicelist().size() > 0) {
                                String toJson = gson.toJson(bean.getDevicelist());
                                App.getInstance().mmkv.encode("Devicelist", toJson);

                                insertDevice(bean.getDevicelist());
                                // Every device with def_device 1 writes the same three keys, so
                                // with several defaults the last one in the list wins.
                                for (DeviceBean device : bean.getDevicelist()) {
                                    if (device.getDef_device() == 1) {
                                        App.getInstance().mmkv.encode("TopicId", device.getPr_topic1());
                                        App.getInstance().mmkv.encode("iottoken", device.getIottoken());
                                        App.getInstance().mmkv.encode("is_android", device.getIs_android());
                                    }
                                }
                            }

                            insertFarmer(bean.getV_farmers());
                            // The connection service is started before AppActivity opens, and
                            // startService does not wait for it to come up.
                            Intent sendIntent = new Intent(this, ZyfService.class);
                            startService(sendIntent); //开启连接服务
                            intent = new Intent(this, AppActivity.class);
                            startActivity(intent);//登录成功跳转页面
                            finish();
                        }

                    }, (OnError) (ErrorInfo info) -> {
                        // The toast prefixes the server's message.
                        showToastFailure("请求失败！" + info.getErrorMsg());
                        Logger.e("11111:" + "哈哈");
                        // Each failure schedules another initData, so retries repeat every three
                        // seconds until a response arrives or the activity is destroyed; each
                        // retry checks the flags and the stored Token again.
                        Tip.show("请稍等，正在重新加载",true);
                        // The next try comes three seconds later, not at once.
                        handler.postDelayed(this::initData, 3000);
                    });
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling stops a task that has not run yet, so no LoginActivity opens after the
            // splash is gone.
            timer.cancel();
        }
        // A null token removes every pending callback, including a scheduled retry.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Inserts the farmer rows through farmerDao on the io scheduler. Once insertion completes, the
     * same list is passed to deleteByIds. An insert error is only logged, and RxLife disposes the
     * work if the activity is destroyed.
     */
    private void insertFarmer(List<FarmerDbBean> farmers) {
        App.getInstance().room.farmerDao()
                .insertUsers(farmers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(SplashActivity.this))
                .subscribe(new CompletableObserver() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onComplete() {
                                   Logger.i("数据插入执行完成...");
                                   deleteByIds(farmers);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Logger.e(e, "message");
                               }
                           }
                );
    }

    /**
     * An empty list returns before any query. Otherwise it collects the device ids and deletes
     * those rows through deviceDao on the io scheduler. insertDevice2 is called with the same list
     * from onSuccess, and a failed delete is only logged.
     */
    private void insertDevice(List<DeviceBean> deviceBeans) {
        if (deviceBeans.size() < 1) {
            return;
        }

        //先删除后插入
        List<Integer> deviceIds = new ArrayList<>();
        for (DeviceBean bean : deviceBeans) {
            // Each id is boxed into the list in device order.
            deviceIds.add(bean.id);
        }

        App.getInstance().room.deviceDao()
                .deleteAll(deviceIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(SplashActivity.this))
                .subscribe(new SingleObserver<Integer>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onSuccess(Integer integer) {
                                   Logger.e("设备列表删除成功！" + integer);
                                   insertDevice2(deviceBeans);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Logger.e("设备列表删除失败！" + e.getMessage());
                               }
                           }
                );

        insertDevice2(deviceBeans);
    }

    /**
     * Inserts the given devices through deviceDao on the io scheduler. Completion and errors are
     * only logged, so the caller learns nothing of the outcome.
     */
    private void insertDevice2(List<DeviceBean> deviceBeans) {
        App.getInstance().room.deviceDao()
                .insertDevices(deviceBeans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(SplashActivity.this))
                .subscribe(new CompletableObserver() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onComplete() {
                                   Logger.i("设备列表数据插入执行完成...");
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Logger.e(e, "message");
                               }
                           }
                );
    }

    // 按农户ID列表清理数据库记录
    private void deleteByIds(List<FarmerDbBean> farmers) {
        // An empty list returns before any database call.
        if (farmers.size() < 1) {
            return;
        }

        // The ids are collected in the order of the farmer list.
        List<Integer> farmerIds = new ArrayList<>();
        for (FarmerDbBean bean : farmers) {
            farmerIds.add(bean.id);
        }

        App.getInstance().room.farmerDao()
                .deleteByIds(farmerIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(SplashActivity.this))
                .subscribe(new SingleObserver<Integer>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onSuccess(Integer integer) {
                                   // The Integer is the count reported by deleteByIds, logged with
                                   // the message.
                                   Logger.e("农户删除成功！" + integer);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Logger.e("农户删除失败！" + e.getMessage());
                               }
                           }
                );
    }
}
