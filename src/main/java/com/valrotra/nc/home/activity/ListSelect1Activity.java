/*
 * Shows a searchable list of farmers for the second peeling step (fid 2) on a chosen day and opens
 * SelectTwo1Activity for the farmer whose button is tapped. A search box, a day radio group,
 * resuming the screen and a "SelectTwoActivity" bus event all reload the list through loadFarmers,
 * whose result goes to adapterInit. The search box is debounced through handler and delayRun using
 * the shared formerName, and every query uses the shared v_day. The activity binds ZyfService at
 * start and, when bound, calls it before each navigation, then unbinds in onDestroy.
 */
package com.valrotra.nc.home.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.ActivityListSelectBinding;
import com.valrotra.nc.home.adapter.ListSelectAdapter;
import com.valrotra.nc.model.FarmerBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ListSelect1Activity extends BaseVBActivity<ActivityListSelectBinding> {

    /**
     * Rebuilt on each allowed button tap, so it only holds the extras of the last farmer opened.
     */
    private Intent intent;
    private ListSelectAdapter mAdapter;
    private ZyfService mService;
    /**
     * Latest search text, written by afterTextChanged and read by delayRun once typing pauses;
     * null until the first edit.
     */
    private String formerName = null;
    /**
     * Day offset sent with every query: -2, -1, 0 or 1 from the radio group, and 0 until one is
     * picked; clicks also read it, so the next screen gets the current value.
     */
    private int v_day = 0;
    /**
     * Created while the activity is built on the main thread, so delayRun runs there and can touch
     * the views.
     */
    private Handler handler = new Handler();
    /**
     * True only between onServiceConnected and a disconnect or onDestroy; it alone guards use of
     * mService.
     */
    private boolean isBind = false;
    /**
     * Holds bindService's return value so onDestroy unbinds only a binding that was actually
     * started.
     */
    private boolean bindRequested = false;

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("去皮2次");


        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ListSelectAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);

        // Debounce example: typing "abc" quickly cancels and re-posts delayRun on each key, so
        // only one query for "abc" runs, 800 ms after the last key.
        viewBinding.edtPeasant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟任务
                    handler.removeCallbacks(delayRun);
                }
                formerName = s.toString();
                Logger.i("formerName",formerName);
                //延迟800ms，如果不再输入字符，则执行该任务的run方法
                handler.postDelayed(delayRun, 800);
            }
        });
        // A day change reloads with an empty name; formerName is kept, but the typed filter is not
        // applied again until the text changes.
        viewBinding.radioGroup.setOnCheckedChangeListener((radioGroup, checkId) -> {
            switch (checkId) {
                case R.id.radio_ye1:
                    v_day = -2;
                    break;
                case R.id.radio_ye:
                    v_day = -1;
                    break;
                case R.id.radio_to:
                    v_day = 0;
                    break;
                case R.id.radio_tom:
                    v_day = 1;
                    break;
            }
            loadFarmers("", v_day);

        });

    }


    @Override
    protected void initData() {


        Intent intent = new Intent(this, ZyfService.class);
        //绑定服务
        bindRequested = bindService(intent, conn, Service.BIND_AUTO_CREATE);

        loadFarmers("", v_day);

        // The observer is tied to this activity's lifecycle; true reloads the list and false only
        // logs.
        LiveEventBus.get("SelectTwoActivity", Boolean.class).observe(this, observer);
    }


    /**
     * Reloads each time the screen returns to the foreground, e.g. after the opened screen closes,
     * with an empty name and the current day.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadFarmers("", v_day);
    }

    /**
     * Queries with vid read from the MMKV key "Vid" and fid fixed to 2; RxLife.toMain delivers
     * results on the main thread and ties the request to this activity's lifecycle.
     */
    private void loadFarmers(String name, int v_day) {
        RxHttp.postJson("/api2/list/listVVeVegroupFarmer3")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("name", name)
                .add("fid", 2) //查询类型 1.去皮1次 2.去皮2次
                .add("v_day", v_day)
                .asResponsePageList(FarmerBean.class)
                .to(RxLife.toMain(this))
                .subscribe(
                        farmer -> {

                            adapterInit(farmer.getRows());

                        },
                        (OnError) errorInfo -> {
                            // On failure the empty layout is shown under the list's parent and the
                            // server message is shown as a toast.
                            mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
                            showToastFailure(errorInfo.getErrorMsg());
                        }
                );


    }

    /**
     * 绑定ZyfService的连接，onDestroy时解绑
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder ibinder) {
            //返回一个ZyfService对象
            mService = ((ZyfService.ZyfBinder) ibinder).getService();
            // The binder must be a ZyfService.ZyfBinder for this cast to work.
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // mService keeps its old reference here; only the flag stops the click handler from
            // using it.
            isBind = false;
        }
    };

    /**
     * 进行重新查询数据
     */
    private Observer<Boolean> observer = isRefresh -> {
        if (isRefresh) {
            Logger.d("进行重新查询数据!");
            loadFarmers("", v_day);
        } else {
            Logger.d("不用进行重新查询数据！");
        }
    };


    private void adapterInit(final List<FarmerBean> rows) {
        // Clears the old rows first so a reload replaces the list instead of appending to it.
        mAdapter.setNewData(null);
        if (rows.size() > 0) {
            mAdapter.addData(rows);
        } else {
            mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
        }
        // Set again on every load so the lambda uses the newest rows; the tapped position indexes
        // that list, e.g. position 2 sends rows.get(2)'s fid as "ID".
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_qupi:
                    // 0 opens the next screen, 1 shows a no-permission toast, and any other value
                    // does nothing.
                    switch (CommonUtil.getPower("addPeeling")) {
                        case 0:
                            intent = new Intent(this, SelectTwo1Activity.class);
                            intent.putExtra("ID", rows.get(position).getFid());
                            intent.putExtra("Name", rows.get(position).getName());
                            intent.putExtra("v_day", v_day);
                            // The service is called only while bound, but the next screen opens
                            // either way.
                            if (isBind) {
                                mService.sendMsgWe();
                            } else {
                                showToastFailure("未绑定服务，请稍后再试！");
                            }
                            startActivity(intent);
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                    }
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both flags after unbinding so the connection is never used again.
        if (bindRequested) {
            unbindService(conn);
            bindRequested = false;
            isBind = false;
        }
    }

    //处理输入的文字,在EditText文字改变后的800毫秒后执行
    private Runnable delayRun = () -> {

        //在这里调用服务器的接口，获取数据
        if (!StringUtils.isEmpty(formerName)) {
            //进行网络查询操作
            loadFarmers(formerName, v_day);
        } else {
            // StringUtils.isEmpty treats null and "" alike, so clearing the box reloads the
            // unfiltered list.
            Logger.d("输入内容为空！");
            loadFarmers("", v_day);
        }
    };
}
