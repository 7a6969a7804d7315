/*
 * Drives the home screen: it lists farmer records from AppViewModel and lets the user search them
 * by typed name, card code, scanned QR payload or a code pushed through an event channel. It also
 * opens weighing, tare, material, pricing and transaction screens for a chosen row or toolbar
 * action. initData binds ZyfService, loads the stored device list, starts a date query and
 * subscribes to LiveEventBus channels whose events trigger further ViewModel queries. The
 * ViewModel's farmer LiveData then refills the adapter. Most actions first check persisted
 * permission flags and run the runtime permission request instead until it is granted. Switching
 * the default device posts to the server, rewrites MMKV settings, tells the bound service to
 * switch topics and mirrors the returned list into the Room device table.
 */
package com.valrotra.nc.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBFragment;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.FragmentHomeBinding;
import com.valrotra.nc.dialog.DeviceDialog;
import com.valrotra.nc.dialog.QrCodeDialog;
import com.valrotra.nc.entity.PageList;
import com.valrotra.nc.hmsscankit.DefinedActivity;
import com.valrotra.nc.hmsscankit.ScanJyResultActivity;
import com.valrotra.nc.home.activity.AddFarmerActivity;
import com.valrotra.nc.home.activity.FarmerOpenPriceActivity;
import com.valrotra.nc.home.activity.ListSelect1Activity;
import com.valrotra.nc.home.activity.ListSelectActivity;
import com.valrotra.nc.home.activity.MaterialActivity;
import com.valrotra.nc.home.activity.SelectOne1Activity;
import com.valrotra.nc.home.activity.SelectOneActivity;
import com.valrotra.nc.home.activity.SelectTwoActivity;
import com.valrotra.nc.home.activity.ToOfferAvtivity;
import com.valrotra.nc.home.adapter.HomeListAdapter;
import com.valrotra.nc.model.MessageEvent;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.room.DeviceBean;
import com.valrotra.nc.room.FarmerDbBean;
import com.valrotra.nc.setting.activity.plans.JiaoYiActivity;
import com.valrotra.nc.setting.activity.plantation.SamedayActivity;
import com.valrotra.nc.util.CheckDoubleClick;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.JsonToList;
import com.valrotra.nc.util.StringToMapUtil;
import com.rxjava.rxlife.RxLife;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * Uses viewBinding from BaseVBFragment. The fields below carry state shared between listeners,
 * lifecycle callbacks and Rx subscribers.
 */
public class HomeFragment extends BaseVBFragment<FragmentHomeBinding> {
    /**
     * Shared launch slot: handlers assign a fresh Intent here just before calling startActivity.
     */
    Intent intent;
    HomeListAdapter mAdapter;
    /**
     * Latest search text, written by the TextWatcher and read by delayRun when the debounce delay
     * expires.
     */
    private String formerName = null;
    /**
     * Static, so it outlives a single fragment instance. The device dialog and updateDefDevice
     * both index into this list by position.
     */
    private static List<DeviceBean> deviceList;
    /**
     * Filled from Room by getAllDevice or from the server reply in updateDefDevice. When it is
     * non-null, onCreateOptionsMenu uses it in place of deviceList.
     */
    private static List<DeviceBean> deviceList2;
    /**
     * Toolbar item whose title shows the default device's name. It stays null until
     * onCreateOptionsMenu runs.
     */
    private MenuItem deviceItem = null;
    /**
     * Debounce timer for the search box; delayRun is posted to it and removed again on each edit.
     */
    private Handler handler = new Handler();
    /**
     * True only while the service connection is usable. Every call into mService is gated on both
     * this flag and mService being non-null.
     */
    private boolean isBind = false;
    /**
     * Separate from isBind because unbindService must run whenever bindService was called, even
     * after the service has disconnected.
     */
    private boolean bindRequested = false;
    private AppViewModel viewModel;
    /**
     * Listens on the "Requery" channel: true re-runs the date query, while false only logs.
     */
    private Observer<Boolean> observer = b -> {
        if (b) {
            Logger.d("进行重新查询数据!");
            viewModel.queryByDate();
        } else {
            Logger.d("不用进行重新查询数据！");
        }
    };
    /**
     * Handles ZyfService events. sendCardCode queries by code only when the value passes
     * isInteger; sendError shows the value as a failure toast. Any other type is ignored.
     */
    private Observer<MessageEvent> observerMsg = event -> {
        if (event.getType().equals("sendCardCode")) {
            if (StringToMapUtil.isInteger(event.getValue())) {
                showToastSuccess("刷卡查询:" + event.getValue());
                viewModel.queryByCode(event.getValue());
            }
        } else if (event.getType().equals("sendError")) {
            showToastFailure(event.getValue());
        }
    };
    /**
     * Handles a scanned QR string. If CommonUtil.validate accepts it, it is parsed as a JSON map
     * and the keys code, numcode and orderid are tried in that order, so the first present key
     * wins. A plain numeric string falls through to a code query.
     */
    private Observer<String> observerFarmer = s -> {
        Logger.e("扫码回调:" + s);
        if (CommonUtil.validate(s)) {
            Gson gson = new Gson();
            Map map = gson.fromJson(s, Map.class);
            if (map.get("code") != null) {
                // Gson reads JSON numbers as Double, so code 123 arrives as 123.0. String.valueOf
                // then gives "123.0", stripTrailingZeros().toPlainString() gives "123", and
                // parseInt returns 123.
                int id = Integer.parseInt(new BigDecimal(String.valueOf(map.get("code"))).stripTrailingZeros().toPlainString());
                viewModel.queryByFid(id);
            } else if (map.get("numcode") != null) {
                // numcode goes to queryByCode as a string and is never parsed to int. A Double
                // such as 1.2345678901E10 therefore becomes "12345678901" without overflowing.
                String str_id = String.valueOf(map.get("numcode"));
                String num_code = new BigDecimal(str_id).stripTrailingZeros().toPlainString();//科学计数法转成普通数字字符串
                viewModel.queryByCode(num_code);
            } else if (map.get("orderid") != null) {
                String str_id = String.valueOf(map.get("orderid"));
                String num_code = new BigDecimal(str_id).stripTrailingZeros().toPlainString();//科学计数法转成普通数字字符串
                // An orderid does not query the list. It opens ScanJyResultActivity with the
                // normalized id instead.
                intent = new Intent(getActivity(), ScanJyResultActivity.class);
                intent.putExtra("orderid", num_code);
                startActivity(intent);
            }
        } else if (CommonUtil.isInteger(s)) {
            Logger.d("AAAAAAAAAAAAAAAa" + s);
            //科学计数法转成普通数字字符串
            String num_code = new BigDecimal(s).stripTrailingZeros().toPlainString();
            viewModel.queryByCode(num_code);
        } else {
            Logger.e("扫码回调(判断失败):" + s);
        }
    };
    /**
     * A code received over the service channel closes the QR dialog opened from imgQr and queries
     * the list by that code. Empty strings are ignored.
     */
    private Observer<String> observerWxInfo = s -> {
        if (!StringUtils.isEmpty(s)) {
            this.qrCodeDialog.dismiss();
            viewModel.queryByCode(s);
        }
    };
    private ZyfService mService;
    /**
     * The cast to ZyfBinder requires the service to be a local bound service. On disconnect only
     * isBind is cleared; mService keeps its last reference, so callers rely on isBind as well.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBind = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 实例化服务的内部类
            ZyfService.ZyfBinder binder = (ZyfService.ZyfBinder) service;
            mService = binder.getService();
            // 标记服务端是否绑定成功
            isBind = true;
        }
    };
    /**
     * Runs 800 ms after the last edit. Non-empty text queries by name, while empty text restores
     * the default date listing.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (!StringUtils.isEmpty(formerName)) {
                viewModel.queryByName(formerName);
            } else {
                Logger.d("输入内容为空！");
                viewModel.queryByDate();
            }
        }
    };
    /**
     * Overlay shown behind the system permission dialog; requestPermis and requestPermis3 each set
     * their own explanation text in permissionDescriptionTextView.
     */
    private FrameLayout overlayLayout;
    private TextView permissionDescriptionTextView;
    private FrameLayout.LayoutParams layoutParams;
    private QrCodeDialog qrCodeDialog;
    /**
     * True until the matching permission set is granted. initData loads both flags from MMKV with
     * a default of true, so a fresh install asks first.
     */
    private boolean requestPermisFlag2 = true;
    private boolean requestPermisFlag3 = true;

    /**
     * Builds the list, styles the permission overlay, installs the debounced search watcher and
     * wires the click handlers. The handlers read viewModel and deviceList, which initData
     * assigns.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeListAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
        overlayLayout = view.findViewById(R.id.overlayLayout);
        permissionDescriptionTextView = view.findViewById(R.id.permissionDescriptionTextView);
        permissionDescriptionTextView.setTextColor(Color.WHITE);
        // setPadding takes pixels, so this is 16 px on every side, not 16 dp.
        permissionDescriptionTextView.setPadding(16, 16, 16, 16); // 设置内边距
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        permissionDescriptionTextView.setLayoutParams(layoutParams);


        viewBinding.edtPeasant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.i("输入过程中执行该方法  文字变化");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.i("输入前确认执行该方法  开始输入");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancels any pending search so only the last edit inside the 800 ms window fires.
                // For example, typing "a" then "b" 300 ms apart yields one query, for "ab".
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }
                formerName = s.toString();
                Logger.i("formerName" + formerName);
                handler.postDelayed(delayRun, 800);
            }
        });

        // Other power checks in this class treat 1 as the no-permission branch. Here the same
        // value hides both tare shortcuts entirely.
        if (CommonUtil.getPower("addPeeling") == 1) {
            viewBinding.tevQp1.setVisibility(View.GONE);
            viewBinding.tevQp2.setVisibility(View.GONE);
        }
        viewBinding.tevQp1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // While the media and phone-state permission flag is still set, the tap only
                // starts the permission request; the user must tap again after granting.
                if (requestPermisFlag2){
                    requestPermis();
                } else {
                    intent = new Intent(getActivity(), ListSelectActivity.class);
                    startActivity(intent);
                }
            }
        });
        viewBinding.tevQp2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (requestPermisFlag2){
                    requestPermis();
                } else {
                    intent = new Intent(getActivity(), ListSelect1Activity.class);
                    startActivity(intent);
                }
            }
        });
        viewBinding.tevJy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (requestPermisFlag2){
                    requestPermis();
                } else {
                    // listOrder 0 opens the transaction list and 1 shows a no-permission toast.
                    // Any other value is only logged.
                    switch (CommonUtil.getPower("listOrder")) {
                        case 0: {
                            intent = new Intent(getActivity(), JiaoYiActivity.class);
                            startActivity(intent);
                            break;
                        }
                        case 1:
                            Tip.showToastFailure("用户暂无此权限！");
                            break;
                        default:
                            Logger.d("默认！");
                            break;
                    }
                }
            }
        });
        viewBinding.tevPrice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (requestPermisFlag2){
                    requestPermis();
                } else {
                    popupMenu(v);
                }
            }
        });
        // The scanner is gated by the separate camera flag, not by requestPermisFlag2.
        viewBinding.imgScan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (requestPermisFlag3){
                    requestPermis3();
                } else {
                    intent = new Intent(getActivity(), DefinedActivity.class);
                    startActivity(intent);
                }
            }
        });
        viewBinding.imgQr.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Not permission-gated. The dialog is kept in a field so observerWxInfo can
                // dismiss it when a code arrives.
                qrCodeDialog = new QrCodeDialog(getActivity(), App.getInstance().mmkv.decodeString("wx_qrc_image"));
                qrCodeDialog.show();
            }
        });

    }

    @Override
    protected void initData() {
        // Flags are restored before any handler can fire, so granted permissions are not requested
        // again on later launches.
        requestPermisFlag2 = App.getInstance().mmkv.decodeBool("requestPermisFlag2",true);
        requestPermisFlag3 = App.getInstance().mmkv.decodeBool("requestPermisFlag3",true);
        // The ViewModel must exist before the bind, the queries and the observers below, since
        // observers and delayRun all call into it.
        viewModel = ViewModelProviders.of(this).get(AppViewModel.class);
        bindDsqtService();
        String jsonDeviceList = App.getInstance().mmkv.decodeString("Devicelist");
        // Reset to an empty list so later loops over deviceList do not meet null when no devices
        // are stored.
        deviceList = new ArrayList<>();
        if (StringUtils.isEmpty(jsonDeviceList)) {
            showToastFailure("请添加设备！");
        } else {
            deviceList = JsonToList.jsonToList2(jsonDeviceList, DeviceBean.class);
            // Reads the Room copy asynchronously. The result lands in deviceList2 and is picked up
            // the next time onCreateOptionsMenu runs.
            getAllDevice();
        }
        viewModel.queryByDate();
        //注册LiveEventBus,监听需要重新查询数据的值，采用boolean进行传输是否进行数据查询。
        LiveEventBus.get("Requery", Boolean.class).observe(this, observer);
        // Observed with the fragment as lifecycle owner, so these observers receive events only
        // while the fragment is active.
        LiveEventBus.get("ZyfService", MessageEvent.class).observe(this, observerMsg);
        LiveEventBus.get("QRCode", String.class).observe(this, observerFarmer);
        LiveEventBus.get("ZyfService_reciveWx", String.class).observe(this, observerWxInfo);
        // Every new farmer list from the ViewModel rebuilds the adapter contents and its
        // child-click listener.
        viewModel.getFarmers().observe(this, new Observer<List<FarmerDbBean>>() {
            @Override
            public void onChanged(List<FarmerDbBean> farmerDbBeans) {
                adapterInit(farmerDbBeans);
            }
        });
    }

    /**
     * The return value of bindService becomes an early isBind, and onServiceConnected later sets
     * it again once mService is available. bindRequested is set unconditionally so onDestroy
     * always pairs the bind with an unbind.
     */
    private void bindDsqtService() {
        Intent MQTTIntent = new Intent(getActivity(), ZyfService.class);
        isBind = getActivity().bindService(MQTTIntent, conn, Context.BIND_AUTO_CREATE);
        bindRequested = true;
    }

    /**
     * Shows the pricing menu anchored to the tapped view. "priced" opens farmer prices directly,
     * while "plant" is gated by the listGroupOrder power.
     */
    private void popupMenu(View view) {
        //创建弹出式菜单对象
        PopupMenu popup = new PopupMenu(getActivity(), view);//第二个参数是绑定的那个view
        //获取菜单填充器
        MenuInflater inflater = popup.getMenuInflater();
        //填充菜单
        inflater.inflate(R.menu.menu_popu, popup.getMenu());
        //绑定菜单项的点击事件
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.priced:
                    intent = new Intent(getActivity(), FarmerOpenPriceActivity.class);
                    startActivity(intent);
                    break;
                case R.id.plant:
                    switch (CommonUtil.getPower("listGroupOrder")) {
                        case 0: {
                            intent = new Intent(getActivity(), SamedayActivity.class);
                            startActivity(intent);
                            break;
                        }
                        case 1:
                            Tip.showToastFailure("用户暂无此权限！");
                            break;
                        default:
                            Logger.d("默认！");
                            break;
                    }
                    break;
            }
            // Returns true for every item, including unmatched ones, so the popup treats each
            // click as handled.
            return true;
        });
        //显示(这一行代码不要忘记了)
        popup.show();
    }

    /**
     * Picks deviceList2 when it is non-null, otherwise deviceList, and writes the choice back to
     * deviceList so the dialog and updateDefDevice index the same list the title came from.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.menu_homefra, menu);
        deviceItem = menu.findItem(R.id.action_text);
        // Logs -1 for a null list, otherwise its size.
        Logger.e("此处设置设备名称：==+" + (deviceList == null ? -1 : deviceList.size() == 0 ? 0 : deviceList.size() + ""));
        Logger.e("本地存储内的设备名称：==+" + App.getInstance().mmkv.decodeString("Devicelist"));
        Logger.e("此处设置设备名称X：==+" + (deviceList2 == null ? -1 : deviceList2.size() == 0 ? 0 : deviceList2.size() + ""));
        Logger.e("本地存储内的设备名称X：==+" + (new Gson().toJson(deviceList2)));
        List<DeviceBean> DeviceList3 = deviceList2 == null ? deviceList : deviceList2;
        deviceList = DeviceList3;
        // If several entries have def_device 1, the last one's name wins. If none does, the title
        // keeps its value from the menu resource.
        for (DeviceBean deviceBean : DeviceList3) {
            if (deviceBean.getDef_device() == 1) {
                deviceItem.setTitle(deviceBean.getName());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // While the permission flag is set, any toolbar item only starts the permission request.
        // The method always ends by returning the superclass result.
        if (requestPermisFlag2){
            requestPermis();
        }else {
            String topicId;
            switch (item.getItemId()) {
                case R.id.action_text:
                    // A fast repeat tap returns before a second dialog or activity can open.
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return super.onOptionsItemSelected(item);
                    }
                    // Read before the switch because updateDefDevice overwrites TopicId and
                    // is_android in MMKV before calling switchDevice. These values are the
                    // previous device's, passed alongside the new topic.
                    topicId = App.getInstance().mmkv.decodeString("TopicId");
                    int past_is_Android = App.getInstance().mmkv.decodeInt("is_android");
                    DeviceDialog dialog = new DeviceDialog(getContext(), deviceList);
                    dialog.show();
                    dialog.setonClick((position)-> {
                        // The title changes as soon as a device is picked, before the server
                        // replies, so it shows the new name even if the request later fails.
                        deviceItem.setTitle(deviceList.get(position).getName());
                        updateDefDevice(position, topicId, past_is_Android);
                    });
                    break;
                case R.id.action_add:
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return super.onOptionsItemSelected(item);
                    }
                    //进入添加用户界面
                    switch (CommonUtil.getPower("addFarmer")) {
                        case 0: {
                            intent = new Intent(getActivity(), AddFarmerActivity.class);
                            startActivity(intent);
                            break;
                        }
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Posts the chosen device's id as def_device. On success it updates MMKV, switches the service
     * topic, stores the returned rows and mirrors them into Room. The loading indicator is hidden
     * on both the success and error paths. RxLife ties the subscription to this fragment's
     * lifecycle.
     */
    private void updateDefDevice(int position, String topicId, int past_is_Android) {
        RxHttp.postJson("/api2/doUpdate/updateVeVegroupManagerDefDevice")
                .add("def_device", deviceList.get(position).getId())
                .asResponsePageList(DeviceBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> showLoading("正在切换设备，请稍后！"))
                .to(RxLife.toMain(this))
                .subscribe((PageList<DeviceBean> deviceBeanPageList) -> {
                    // These reads use deviceList as it was when the device was picked. They must
                    // run before deviceList is replaced below, because the returned rows may be
                    // ordered differently.
                    App.getInstance().mmkv.encode("iottoken", deviceList.get(position).getIottoken());
                    App.getInstance().mmkv.encode("TopicId", deviceList.get(position).getPr_topic1());
                    App.getInstance().mmkv.encode("weight_unit", deviceList.get(position).getWeight_unit());
                    // Weight unit 2 stores the kilogram label under weight_unit1, and any other
                    // value stores the jin label.
                    if (deviceList.get(position).getWeight_unit() == 2) {
                        App.getInstance().mmkv.encode("weight_unit1", "公斤");
                    } else {
                        App.getInstance().mmkv.encode("weight_unit1", "斤");
                    }
                    App.getInstance().mmkv.encode("is_android", deviceList.get(position).getIs_android());
                    // Without a live binding the new settings are still saved, but the service
                    // keeps its old topic and a failure toast is shown.
                    if (isBind && mService != null) {
                        mService.switchDevice(topicId, past_is_Android, deviceList.get(position).getPr_topic1());
                    } else {
                        showToastFailure("未绑定服务，请稍后再试！");
                        Logger.d("未绑定服务!");
                    }
                    String strJson = new Gson().toJson(deviceBeanPageList.getRows());
                    // Devicelist is rewritten even when the server returns no rows, which stores
                    // "[]". The in-memory lists are replaced only when at least one row came back.
                    App.getInstance().mmkv.encode("Devicelist", strJson);
                    if (deviceBeanPageList.getRows().size() > 0) {
                        deviceList = JsonToList.jsonToList2(strJson, DeviceBean.class);
                        deviceList2 = deviceList;
                    }
                    // insertDevice returns at once for an empty list, so Room keeps its old rows
                    // in that case.
                    insertDevice(deviceBeanPageList.getRows());
                    showToastSuccess("设备切换成功！");
                    hideLoading();
                }, (OnError) errorInfo -> {
                    showToastFailure(errorInfo.getErrorMsg());
                    hideLoading();
                });
    }

    /**
     * Loads the Room device table on the io scheduler and assigns the result to deviceList2 on the
     * main thread. Errors are silently dropped, so deviceList2 can stay null.
     */
    private void getAllDevice() {
        App.getInstance().room.deviceDao().queryAllData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(new SingleObserver<List<DeviceBean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull List<DeviceBean> deviceBeans) {
                        if (deviceBeans != null) {
                            deviceBeans.size();
                        }
                        deviceList2 = deviceBeans;
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    }
                });
    }

    /**
     * Calls deviceDao().deleteAll with the returned ids and inserts the rows only after that call
     * succeeds. If the delete fails, the failure is logged and nothing is inserted.
     */
    private void insertDevice(List<DeviceBean> deviceBeans) {
        if (deviceBeans.size() < 1) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (DeviceBean deviceBean : deviceBeans) {
            ids.add(deviceBean.id);
        }
        App.getInstance().room.deviceDao().deleteAll(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(RxLife.toMain(this))
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull Integer integer) {
                        // Logs the Integer count returned by the DAO delete.
                        Logger.e("设备列表删除成功！" + integer);
                        insertDevice2(deviceBeans);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        Logger.e("设备列表删除失败！" + e.getMessage());
                    }
                });
    }

    /**
     * Writes the rows on the io scheduler. Completion and errors are only logged.
     */
    private void insertDevice2(List<DeviceBean> deviceBeans) {
        App.getInstance().room.deviceDao().insertDevices(deviceBeans).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this)).subscribe(new CompletableObserver() {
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
                });
    }

    /**
     * setNewData(null) clears the old rows before the new ones are added. An empty result shows
     * loading_view as the empty view instead.
     */
    private void adapterInit(List<FarmerDbBean> rows) {
        mAdapter.setNewData(null);
        if (rows.size() > 0) {
            mAdapter.addData(rows);
        } else {
            mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
        }
        // Reinstalled on each emission. The lambda captures this emission's rows, so position i
        // indexes the same list the adapter was filled from.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (requestPermisFlag2) {
                requestPermis();
            }else {
                switch (view.getId()) {
                    case R.id.btn_guobang:
                        switch (CommonUtil.getPower("addOverweight")) {
                            case 0:
                                // other_config 0 or 2 selects SelectOneActivity and 1 selects
                                // SelectOne1Activity.
                                if (App.getInstance().mmkv.decodeInt("other_config") == 0 || App.getInstance().mmkv.decodeInt("other_config") == 2) {
                                    intent = new Intent(getActivity(), SelectOneActivity.class);
                                } else if (App.getInstance().mmkv.decodeInt("other_config") == 1) {
                                    intent = new Intent(getActivity(), SelectOne1Activity.class);
                                }
                                // Passes the farmer's fid as ID, the name, and the record's own id
                                // as rows_id.
                                intent.putExtra("ID", rows.get(i).getFid());
                                intent.putExtra("Name", rows.get(i).getName());
                                intent.putExtra("rows_id", rows.get(i).getId());
                                // Calls sendMsgWe on the service before opening the weighing
                                // screen. The screen still opens with only a toast when the
                                // service is not bound.
                                if (isBind && mService != null) {
                                    mService.sendMsgWe();
                                } else {
                                    showToastFailure("未绑定服务，请稍后再试！");
                                }
                                startActivity(intent);
                                break;
                            case 1:
                                showToastFailure("用户暂无此权限！");
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.btn_qupi:
                        switch (CommonUtil.getPower("addPeeling")) {
                            case 0:
                                intent = new Intent(getActivity(), SelectTwoActivity.class);
                                intent.putExtra("ID", rows.get(i).getFid());
                                intent.putExtra("Name", rows.get(i).getName());
                                // The tare screen is always opened with v_day 0.
                                intent.putExtra("v_day", 0);
                                if (isBind && mService != null) {
                                    mService.sendMsgWe();
                                } else {
                                    showToastFailure("未绑定服务，请稍后再试！");
                                }
                                startActivity(intent);
                                break;
                            case 1:
                                showToastFailure("用户暂无此权限！");
                                break;
                            default:
                                break;
                        }
                        break;
                    // The material and offer buttons have no getPower check; only the permission
                    // flag above gates them.
                    case R.id.btn_wl:
                        intent = new Intent(getActivity(), MaterialActivity.class);
                        intent.putExtra("ID", rows.get(i).getFid());
                        intent.putExtra("name", rows.get(i).getName());
                        startActivity(intent);
                        break;
                    case R.id.btn_kj:
                        intent = new Intent(getActivity(), ToOfferAvtivity.class);
                        intent.putExtra("ID", rows.get(i).getFid());
                        intent.putExtra("Name", rows.get(i).getName());
                        intent.putExtra("rows_id", rows.get(i).getId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds whenever a bind was requested; the binding stays registered after the service
        // drops.
        if (bindRequested) {
            getActivity().unbindService(conn);
            bindRequested = false;
        }
        // Cleared so any late isBind && mService check fails after teardown, even if
        // onServiceDisconnected never ran.
        isBind = false;

    }

    /**
     * Shows the explanation overlay while the system dialog is up. requestEachCombined emits one
     * result for all three permissions, and it counts as granted only when every one is granted.
     */
    private void requestPermis() {
        permissionDescriptionTextView.setText("获取访问媒体权限用于缓存农户信息等，提高页面加载速度；\n获取设备信息来做物联网连接的唯一识别码。");
        overlayLayout.setVisibility(View.VISIBLE);
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
            overlayLayout.setVisibility(View.GONE);
            if (permission.granted) {
                // 用户已经同意该权限
                Logger.i("授予所有权限");
                // Cleared both in memory and in MMKV, so later taps skip the request here and on
                // future launches through initData.
                requestPermisFlag2 = false;
                App.getInstance().mmkv.encode("requestPermisFlag2",false);
                // After a grant, each device marked def_device 1 is re-selected through
                // updateDefDevice, using the currently stored topic and is_android values as the
                // previous ones.
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).getDef_device() == 1) {
                        updateDefDevice(i, App.getInstance().mmkv.decodeString("TopicId"), App.getInstance().mmkv.decodeInt("is_android"));
                    }
                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                Logger.i("至少一个拒绝许可并不再询问");
            } else {
                // 用户拒绝了该权限，并且选中『不再询问』
                Logger.i("至少一个拒绝许可并不再询问");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 18 hides the overlay here; other codes are ignored.
        if (requestCode == 18) {
            overlayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the camera before opening the scanner. On a grant it opens DefinedActivity at once,
     * so the user need not tap again.
     */
    private void requestPermis3() {
        permissionDescriptionTextView.setText("便于您使用该功能扫二维码关联农户信息、交易记录，在添加银行卡时方便信息录入。");
        overlayLayout.setVisibility(View.VISIBLE);
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(permission -> {
            overlayLayout.setVisibility(View.GONE);
            if (permission.granted) {
                // 用户已经同意该权限
                requestPermisFlag3 = false;
                App.getInstance().mmkv.encode("requestPermisFlag3",false);
                intent = new Intent(getActivity(), DefinedActivity.class);
                startActivity(intent);
            } else if (permission.shouldShowRequestPermissionRationale) {
                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                Logger.i("至少一个拒绝许可并不再询问");
            } else {
                // 用户拒绝了该权限，并且选中『不再询问』
                Logger.i("至少一个拒绝许可并不再询问");
            }
        });
    }

}
