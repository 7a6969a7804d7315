/*
 * Shows the shipper list for the vid and lessee_id stored in MMKV, and lets the user bind, edit or
 * delete each shipper. refresh() loads the rows, refills the adapter and re-registers the row
 * click handler with the new list. Binding is split across two calls: a row click stores the row
 * id in hz_id and starts an HMS scan, then onActivityResult hands the scanned text to insert(),
 * which sends hz_id with the scanned code. Add, edit and delete are each gated by a
 * CommonUtil.getPower code, where 0 allows the action and 1 shows a no-permission toast.
 */
package com.valrotra.nc.setting.activity.temporary;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.model.NonghulistBean;
import com.valrotra.nc.model.ScanFarmerBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.HuozhuAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 货主信息列表
 */
public class HuozhuInfoActivity extends BaseVBActivity<ActivityToolbarRefreshBinding> {
    /**
     * Ensures initData starts the animated pull-to-refresh only once per instance.
     */
    private boolean isFirstEnter = true;
    Intent intent;
    HuozhuAdapter mAdapter;

    /**
     * Request code passed to ScanUtil.startScan; onActivityResult handles a result only when this
     * code comes back.
     */
    private final int REQUEST_CODE_SCAN = 1005;
    /**
     * Id of the row whose bind button was tapped last; insert() reads it after the scan returns,
     * so it must be set before the scan starts.
     */
    private int hz_id;

    /**
     * Reloads every time the screen becomes visible, so rows added or edited in ToaddcsActivity or
     * ModifyhzActivity show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("货主信息");
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HuozhuAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void initData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            // The refresh listener set in initView handles this, so the first load also clears the
            // adapter through refresh(RefreshLayout).
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    /**
     * Pull-to-refresh handler: clears the rows and turns off load-more, then runs the same request
     * as onResume.
     */
    private void refresh(RefreshLayout refreshLayout) {
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        refresh();
    }

    void refresh() {
        // Asks for a paged list of shippers scoped by the stored vid and lessee_id; RxLife ties
        // the subscription to this activity and delivers results on the main thread.
        RxHttp.postJson("/api2/list/listVeVegroupManager")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .asResponsePageList(NonghulistBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Clearing before adding stops rows from doubling when onResume and
                    // pull-to-refresh both finish.
                    mAdapter.setNewData(null);
                    if (pageList.getRows().size() > 0) {
                        mAdapter.addData(pageList.getRows());
                        // The click handler is set again with each new page, so its position
                        // lookups index the list the adapter now shows.
                        adapterClick(pageList.getRows());
                    } else {
                        // No rows: the loading_view layout is placed as the empty view inside the
                        // RecyclerView's parent.
                        mAdapter.setEmptyView(R.layout.loading_view,(ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                },(OnError) info->{
                    // On failure the refresh indicator stops, the empty view is shown and the
                    // server's error message is toasted.
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    mAdapter.setEmptyView(R.layout.loading_view,(ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    showToastFailure(info.getErrorMsg());
                });
    }


    @Override
    public void onRightClick(View v) {
        // getPower result: 0 opens the add screen, 1 shows a no-permission toast, and 2 or any
        // other value does nothing.
        int code=CommonUtil.getPower("addShipper");
        switch (code) {
            case 0:
                intent = new Intent(this, ToaddcsActivity.class);
                startActivity(intent);
                break;
            case 1:
                showToastFailure("用户暂无此权限！");
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    private void adapterClick(List<NonghulistBean> list) {
        // The lambda captures the list passed in, so list and adapter must stay the same length
        // for positions to line up.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.re_print:
                    // A super_shipper_id of 0 reports the shipper as unbound, any other value as
                    // bound; both toasts use the failure style, and the scan starts in either
                    // case.
                    if (list.get(position).getSuper_shipper_id()==0){
                        showToastFailure("货主未绑定！");
                    }else {
                        showToastFailure("该货主已绑定！");
                    }
                    // Stored here because the scan result arrives later in onActivityResult, with
                    // no link back to the row.
                    hz_id = list.get(position).getId();
                    // 调用扫码接口进行扫码。
                    Logger.e("调用扫码:"+ScanUtil.startScan(this,REQUEST_CODE_SCAN, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).create()));
                    break;
                case R.id.re_reduce://修改
                    int code=CommonUtil.getPower("updateShipper");
                    switch (code) {
                        case 0:
                            intent = new Intent(this, ModifyhzActivity.class);
                            intent.putExtra("ID", list.get(position).getId());
                            intent.putExtra("name", list.get(position).getName());
                            intent.putExtra("phone", list.get(position).getPhone());
                            // The two state flags pass as ints (1 = checked), which
                            // ModifyhzActivity uses to preset its checkboxes.
                            intent.putExtra("real_time_states", list.get(position).getReal_time_states());
                            intent.putExtra("historical_states", list.get(position).getHistorical_states());
                            startActivity(intent);
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                        case 2:
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.re_tz://删除
                    int codes=CommonUtil.getPower("deleteShipper");
                    switch (codes) {
                        case 0:
                            // Stops an out-of-range position from reaching list.get inside the
                            // dialog callbacks.
                            if (position < 0 || position >= list.size()) return;
                            NAlertDialog.showDialog(this, "确定删除该货主吗？"
                                    , "删除后与该货主关联的收货计划将不会自动生成", "取消", "确定", false, (dialog, which) -> {
                                        showToastFailure("已取消");
                                        dialog.dismiss();
                                    }, (dialog, which) -> {
                                        // The delete request is sent, then the row is removed from
                                        // both the captured list and the adapter so later
                                        // positions stay aligned.
                                        delectItem(list.get(position).getId());
                                        list.remove(position);
                                        mAdapter.remove(position);
                                        dialog.dismiss();
                                    });
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                        case 2:
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Deletes the shipper with this row id. It calls refresh() on success and on failure, so the
     * list ends up matching the server in either case.
     */
    private void delectItem(int supply_plan_vegroup_id){
        RxHttp.postJson("/api2/doUpdate/deleteVeShipper") // 接口请求路径
                .add("id", supply_plan_vegroup_id)
                .asResponse(String.class) // 数据请求结果为String
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe((String e) -> {
                    // The refresh replaces the rows that the dialog removed locally with the
                    // server's list.
                    showToastSuccess("操作成功！");
                    refresh();
                }, (OnError) error -> {
                    refresh();
                    showToastFailure(error.getErrorMsg());
                });

    }

    /**
     * The scanned text must be JSON for ScanFarmerBean; its code becomes super_shipper_id for the
     * row in hz_id. Text that is not JSON shows a failure toast and no request is sent.
     */
    private void insert(String s) {
        ScanFarmerBean bean;
        try {
            bean = new Gson().fromJson(s, ScanFarmerBean.class);
        } catch (JsonParseException ex) {
            bean = null;
        }
        if (bean == null) {
            showToastFailure("二维码格式错误！");
            return;
        }
        String code = bean.getCode();
        // The scanned code is sent as super_shipper_id for hz_id, the row chosen before the scan;
        // there is no list reload afterwards.
        RxHttp.postJson("/api2/doUpdate/updateVeShipperForSS") // 接口请求路径
                .add("id", hz_id)
                .add("super_shipper_id", code)
                .asResponse(String.class) // 数据请求结果为String
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe((String e) -> showToastSuccess("操作成功！"), (OnError) error -> showToastFailure(error.getErrorMsg()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans or results without data are ignored before the request code is checked.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN) {
            // Only an HmsScan parcelable with non-empty text is used; the raw text is toasted and
            // then passed to insert().
            Object obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj instanceof HmsScan) {
                if (!TextUtils.isEmpty(((HmsScan) obj).getOriginalValue())) {
                    Toast.makeText(this, ((HmsScan) obj).getOriginalValue(), Toast.LENGTH_SHORT).show();
                    insert(((HmsScan) obj).getOriginalValue());
                }
                return;
            }
        }
    }


}
