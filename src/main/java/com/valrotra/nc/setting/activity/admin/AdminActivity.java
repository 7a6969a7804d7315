/*
 * Lists the administrator accounts for the stored Vid and lessee_id in a pull-to-refresh list and
 * lets the user add, edit or delete them. Each action is gated by a CommonUtil.getPower code,
 * where 0 allows it and 1 shows a denial toast. The list is fetched again on every onResume, on
 * pull-to-refresh and after each delete request, so changes made in AddAdminActivity or
 * ModifAdminActivity show up on return. Each non-empty fetch registers the item child click
 * listener again with the newly received rows, and the edit and delete handlers index those rows
 * by position.
 */
package com.valrotra.nc.setting.activity.admin;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.model.AdminBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.AdminAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/*
管理员账号
 */
public class AdminActivity extends BaseVBActivity<ActivityToolbarRefreshBinding> {

    AdminAdapter mAdapter;
    /**
     * Shared by the add and edit paths; holds the intent launched last.
     */
    Intent intent;
    /**
     * Makes the automatic refresh animation start only once for this activity instance.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here is what shows changes after coming back from the add and edit screens.
        getAdminArr();
    }

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("管理员信息");

        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(AdminActivity.this));
        mAdapter = new AdminAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);

        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void initData() {
        if (isFirstEnter){
            isFirstEnter = false;
            // autoRefresh fires the refresh listener, so the first entry loads through refresh as
            // well as through onResume.
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    private void refresh(RefreshLayout refreshLayout) {
        // The list is emptied before the request, and load-more is switched off because the
        // response is added as a single batch.
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        getAdminArr();
    }

    @Override
    public void onRightClick(View v) {
        int isGrand = CommonUtil.getPower("addGroupManager");
        // Any value other than 0 or 1 does nothing.
        if (isGrand == 0) {
            intent = new Intent(AdminActivity.this, AddAdminActivity.class);
            startActivity(intent);
        }else if(isGrand == 1){
            showToastFailure("用户暂无此权限！");
        }

    }

    private void getAdminArr() {
        RxHttp.postJson("/api2/list/listVeVegroupManager3")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .asResponsePageList(AdminBean.class)
                .to(RxLife.toMain(this))
                .subscribe(rolePowerBeans -> {
                    // finishRefresh(true) ends the pull as successful; the error path ends it
                    // without that flag.
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Clearing before adding keeps overlapping loads, such as onResume plus
                    // refresh, from stacking duplicate rows.
                    mAdapter.setNewData(null);
                    if (rolePowerBeans.getRows().size() > 0) {
                        mAdapter.addData(rolePowerBeans.getRows());
                        // The listener is replaced on each non-empty load so that click positions
                        // index into this latest rows list.
                        adapterClick(rolePowerBeans.getRows());
                    } else {
                        // An empty response and a failed request both show loading_view as the
                        // empty view.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) onError -> {
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    showToastFailure(onError.getErrorMsg());
                });
    }

    /*
     * deletdata
     * */
    private void delectItem(int id) {

        RxHttp.postJson("/api2/doUpdate/deleteVeVegroupManager")
                .add("id", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(AdminActivity.this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    // Reloading on both outcomes makes the list match the server, including
                    // bringing back a row that was removed locally but failed to delete.
                    getAdminArr();
                }, (OnError) onError -> {
                    getAdminArr();
                    showToastFailure(onError.getErrorMsg());
                });
    }

    /*
     * 点击
     * */
    private void adapterClick(final List<AdminBean> mlist) {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // The edit screen gets the row's id, name and phone, with v_user_type passed as
                // "type" and user_type as "i_type".
                case R.id.re_reduce://编辑
                    int isGrand = CommonUtil.getPower("updateGroupManager");
                    if (isGrand == 0) {
                        intent = new Intent(AdminActivity.this, ModifAdminActivity.class);
                        intent.putExtra("ID", mlist.get(position).getId());
                        intent.putExtra("name", mlist.get(position).getName());
                        intent.putExtra("phone", mlist.get(position).getPhone());
                        intent.putExtra("type", mlist.get(position).getV_user_type());
                        //角色id
                        intent.putExtra("i_type", mlist.get(position).getUser_type());
                        startActivity(intent);
                    }else if(isGrand == 1){
                        showToastFailure("用户暂无此权限！");
                    }
                    break;
                case R.id.re_tz://删除
                    int isYGrand = CommonUtil.getPower("deleteGroupManager");
                    if (isYGrand == 0) {
                        // Ignores positions outside the rows list captured at the last load.
                        if (position >= 0 && position < mlist.size()) {
                            NAlertDialog.showDialog(AdminActivity.this, "是否删除该条信息吗？", "删除后系统中将无此信息？",
                                    "取消", "确定",false,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // The first listener only dismisses the dialog with a
                                            // toast and changes nothing.
                                            showToastFailure("已取消");
                                            dialogInterface.dismiss();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // The id must be read before the row is removed;
                                            // removing first would send the next row's id, or
                                            // throw at the last position. The row is then dropped
                                            // from both the captured list and the adapter data, so
                                            // the two stay aligned by position until the reload
                                            // replaces them.
                                            delectItem(mlist.get(position).getId());
                                            mlist.remove(position);
                                            mAdapter.getData().remove(position);
                                            mAdapter.notifyItemRemoved(position);
                                            mAdapter.notifyDataSetChanged();
                                            dialogInterface.dismiss();
                                        }
                                    });
                        }
                    }else if(isYGrand == 1){
                        showToastFailure("用户暂无此权限！");
                    }
                    break;

            }
        });
    }
}
