/*
 * Shows the farmer list for the current Vid and lets the user search it by name, add a farmer,
 * scan a code, re-card a farmer, modify one or dial one. getFarmerInfo posts the query, refills
 * the adapter and rebinds the row click listener to the rows it just received. onResume,
 * pull-to-refresh and the debounced search runnable all call getFarmerInfo. Contacts permission
 * goes through the system dialog and comes back in onRequestPermissionsResult, while camera
 * permission goes through RxPermissions. A flag kept in mmkv makes later scan taps skip the camera
 * request. The overlay text view explains each permission while its request is pending.
 */
package com.valrotra.nc.setting.activity.farmer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityNonghuinfoBinding;
import com.valrotra.nc.hmsscankit.ScanResultActivity;
import com.valrotra.nc.model.NonghulistBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.NonghuInfoAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.PermissionUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 描述：农户信息
 */
public class NonghuInfoActivity extends BaseVBActivity<ActivityNonghuinfoBinding> implements View.OnClickListener {
    Intent intent;
    NonghuInfoAdapter mAdapter;
    /**
     * Lets initData start the automatic refresh only on the first call for this instance.
     */
    private boolean isFirstEnter = true;
    /**
     * Request code given to ScanUtil.startScan and matched again in onActivityResult to pick out
     * scan results.
     */
    private final int REQUEST_CODE_SCAN = 1002;
    private FrameLayout overlayLayout;
    /**
     * Used only to delay and cancel the search runnable, so the search query runs on the thread
     * that created the activity.
     */
    private Handler handler = new Handler();
    private TextView permissionDescriptionTextView; // 弹窗对象
    /**
     * Latest search box text, written on each edit and read by delayRun when it finally runs.
     */
    private String formerName = null;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Stays true until camera permission is granted through requestPermis3, and is loaded from
     * mmkv in initData so the state survives restarts.
     */
    private boolean requestPermisFlag3 = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with no name filter every time the screen comes to the front, including on
        // return from the add, modify and card screens opened here.
        getFarmerInfo(null);
    }


    @Override
    protected void initView() {

        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NonghuInfoAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // A pull gesture clears the list and queries again through refresh.
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
        //权限弹窗
        overlayLayout = findViewById(R.id.overlayLayout);
        permissionDescriptionTextView = findViewById(R.id.permissionDescriptionTextView);
        permissionDescriptionTextView.setTextColor(Color.WHITE);
        permissionDescriptionTextView.setPadding(16, 16, 16, 16);
        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        permissionDescriptionTextView.setLayoutParams(layoutParams);
        //搜索
        viewBinding.edtPeasant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Logger.i("输入过程中执行该方法  文字变化");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Logger.i("输入前确认执行该方法  开始输入");
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // Debounce example: type "a" at t=0 and "b" at t=300 ms, and the first post is
                // removed, so only one query for "ab" runs at t=1100 ms.
                formerName = editable.toString();
                Logger.i("formerName" + formerName);
                //延迟800ms，如果不再输入字符，则执行该线程的run方法
                handler.postDelayed(delayRun, 800);
            }
        });

    }

    @Override
    protected void initData() {
        // Defaults to true, so on a fresh install the first scan tap asks for camera permission.
        requestPermisFlag3 = App.getInstance().mmkv.decodeBool("requestPermisFlag3", true);
        if (isFirstEnter) {
            isFirstEnter = false;
            // Drives the refresh listener, so the first load shows the refresh animation.
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    private void refresh(RefreshLayout layout) {
        // Empties the rows and turns off load-more before the new request replaces the data.
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        getFarmerInfo(null);

    }

    /**
     * 添加农户界面
     */
    public void openAddFarmersActivity() {
        // 检查是否已经授予了READ_CONTACTS权限
        int permissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        // Without the permission it shows the explanation overlay and asks for it, and the result
        // arrives in onRequestPermissionsResult under REQUEST_READ_CONTACTS. With it, the add
        // screen opens at once.
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            // 如果未授予权限，则请求权限
            permissionDescriptionTextView.setText("获取读取联系人权限，用于添加关联农户信息");
            overlayLayout.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS}, PermissionUtil.REQUEST_READ_CONTACTS);
        } else {
            // 如果已授予权限，则执行相应的操作
            // 启动 AddFarmersActivity
            Intent intent = new Intent(this, AddFarmersActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For contacts, a grant opens the add screen and a denial or empty result shows a toast.
        // The overlay is hidden in both cases.
        if (requestCode == PermissionUtil.REQUEST_READ_CONTACTS) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户已授予权限，进行读取联系人操作
                // 启动 AddFarmersActivity
                intent = new Intent(this, AddFarmersActivity.class);
                startActivity(intent);
            } else {
                // 用户未授予权限，提示需要权限才能读取联系人
                showToastFailure("您没有联系人读取权限");
            }
            overlayLayout.setVisibility(View.GONE);
        } else if (requestCode == PermissionUtil.REQUEST_CAMERA) {
            overlayLayout.setVisibility(View.GONE);
            //调用扫描
            int ret = ScanUtil.startScan(this, REQUEST_CODE_SCAN,
                    new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create());
            Logger.e("调用扫码:" + ret);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_add) {
            // getPower returns a code: 0 goes ahead, 1 shows a no-permission toast, and any other
            // value does nothing.
            int pos = CommonUtil.getPower("addFarmer");
            switch (pos) {
                case 0:
                    openAddFarmersActivity();
                    break;
                case 1:
                    showToastFailure("用户暂无此权限！");
                    break;
                default:
                    break;

            }
        } else if (view.getId() == R.id.tv_scan) {
            int pos = CommonUtil.getPower("addFarmer");
            switch (pos) {
                case 0:
                    //检查权限
                    if (requestPermisFlag3) {
                        requestPermis3();
                    } else {
                        //调用扫描
                        int ret = ScanUtil.startScan(this, REQUEST_CODE_SCAN,
                                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create());
                        Logger.e("调用扫码:" + ret);
                    }
                    break;
                case 1:
                    showToastFailure("用户暂无此权限！");
                    break;
                default:
                    break;

            }

        }

    }


    /**
     * Runs 800 ms after the last edit, and empty or null text gives the unfiltered list.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            //在这里调用服务器的接口，获取数据
            if (!StringUtils.isEmpty(formerName)) {
                getFarmerInfo(formerName);
            } else {
                Logger.d("输入内容为空！");
                getFarmerInfo(null);
            }
        }
    };

    /**
     * 获取农户信息
     */
    private void getFarmerInfo(String name) {

        // Sends vid from mmkv and name (null for no filter), and delivers the result on the main
        // thread tied to this activity's lifecycle. On success it ends the refresh, replaces the
        // rows, shows the count and rebinds the click listener. On an empty result or an error it
        // shows the loading_view layout as the empty view, and an error also toasts its message.
        RxHttp.postJson("/api2/list/listVVeVegroupFarmer2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("name", name)
                .asResponsePageList(NonghulistBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list ->
                        {
                            viewBinding.recyc.swipeLayout.finishRefresh(true);
                            mAdapter.setNewData(null);
                            // The label counts the rows returned, for example 3 rows gives "3人".
                            viewBinding.tvSelectNum.setText(list.getRows().size() + "人");
                            if (list.getRows().size() > 0) {
                                mAdapter.addData(list.getRows());
                                // The listener is set again on each load and captures this
                                // response's list, which the modify and dial actions index by
                                // position.
                                adapterClick(list.getRows());   //数据点击事件
                            } else {
                                mAdapter.setEmptyView(R.layout.loading_view,
                                        (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                            }

                        }
                        , (OnError) (ErrorInfo error) -> {
                            viewBinding.recyc.swipeLayout.finishRefresh();
                            mAdapter.setEmptyView(R.layout.loading_view,
                                    (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                            showToastFailure(error.getErrorMsg());
                        }
                );
    }


    private void adapterClick(List<NonghulistBean> list) {
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter1, View view, int position) ->
        {
            switch (view.getId()) {
                case R.id.re_card:
                    intent = new Intent(this, SecondCardActivity.class);
                    // Hands the tapped row over as JSON under "item", which SecondCardActivity
                    // parses back into a NonghulistBean.
                    intent.putExtra("item", new Gson().toJson(mAdapter.getData().get(position)));
                    startActivity(intent);
                    break;
                case R.id.re_reduce:
                    // Modifying uses the "updateFarmer" power code with the same 0/1 meaning as
                    // adding.
                    int pos = CommonUtil.getPower("updateFarmer");
                    switch (pos) {
                        case 0:
                            intent = new Intent(this, ModifyfarmersActivity.class);
                            intent.putExtra("ID", list.get(position).getId());
                            startActivity(intent);
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.re_print:
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                            + list.get(position).getPhone()));
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results with no data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_SCAN) {
            // The scan result comes back as an HmsScan parcelable under "SCAN_RESULT".
            Parcelable obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj instanceof HmsScan) {
                if (!TextUtils.isEmpty(((HmsScan) obj).getOriginalValue())) {
                    // Only a non-empty value that passes CommonUtil.validate is shown and passed
                    // on as "Result", and any other value is dropped without notice.
                    if (CommonUtil.validate(((HmsScan) obj).getOriginalValue())) {

                        Toast.makeText(this, ((HmsScan) obj).getOriginalValue(), Toast.LENGTH_SHORT).show();
                        //跳转
                        Intent intent = new Intent(this, ScanResultActivity.class);
                        intent.putExtra("Result", ((HmsScan) obj).getOriginalValue());
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * 动态获取相机权限模式3
     */
    private void requestPermis3() {
        // The overlay stays up while the system prompt is shown and is hidden in the callback
        // whatever the outcome.
        permissionDescriptionTextView.setText("便于您使用该功能扫二维码关联农户信息、交易记录，在添加银行卡时方便信息录入。");
        overlayLayout.setVisibility(View.VISIBLE);
        // 先判断有没有相机权限
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                // 请求相机权限
                .requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    overlayLayout.setVisibility(View.GONE);
                    if (permission.granted) {
                        // All permissions are granted !
                        requestPermisFlag3 = false;
                        App.getInstance().mmkv.encode("requestPermisFlag3", requestPermisFlag3);
                    } else {
                        // 权限被拒绝
                        Logger.i("至少一个拒绝许可并不再询问");
                    }
                });
    }


}
