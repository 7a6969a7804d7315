/*
 * Shows a pull-to-refresh list of rows loaded for the id stored in MMKV under "Vid", and lets the
 * user add, edit and delete rows through dialogs. Each change posts JSON to the server with a
 * loading dialog shown, and on success calls autoRefresh. That fires the refresh listener, which
 * reloads the whole list through getArrSpceia. Each load rebinds the item listeners with the newly
 * fetched rows, so positions index into the latest server data. Add and delete first check
 * CommonUtil.getPower: 0 allows the action, 1 shows a denial toast, and any other value does
 * nothing.
 */
package com.valrotra.nc.setting.activity.packing_specification;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityPackingspecBinding;
import com.valrotra.nc.dialog.InputDialog;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.model.SpecialistBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.SpecialistAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SpeciasActivity extends BaseVBActivity<ActivityPackingspecBinding> {
    SpecialistAdapter mAdapter;
    /**
     * Makes initData start the automatic refresh only on its first call, so later calls do not
     * reload the list again.
     */
    private boolean isFirstEnter = true; 
    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("物料管理");
        // The cast assumes the swipe layout's header is a ClassicsHeader; turning off last-time
        // hides the timestamp of the previous refresh.
        ClassicsHeader mRefreshHeader = (ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader();
        mRefreshHeader.setEnableLastTime(false);
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SpecialistAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // Every reload in this screen goes through this listener, because the other code paths
        // call autoRefresh rather than getArrSpceia.
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }
    private void refresh(RefreshLayout refreshLayout) {
        // Load-more is switched off because each fetch returns the complete row list in one page
        // response.
        mAdapter.setEnableLoadMore(false);
        getArrSpceia();

    }



    @Override
    protected void initData() {
        if (isFirstEnter){
            isFirstEnter=false;
            viewBinding.recyc.swipeLayout.autoRefresh();
    }}
    @Override
    public void onRightClick(View view) {
        // The "addVeBrokerageType" permission code picks the branch below; a code other than 0 or
        // 1 matches no case and the click is ignored.
        int power=CommonUtil.getPower("addVeBrokerageType");
      switch (power){
          case 0:
              // Opens with blank name and price fields; in the callback, content is the name and
              // data is the price, both passed on as typed.
              InputDialog dialog = new InputDialog(SpeciasActivity.this,
                      "修改", "","");
              dialog.show();
              dialog.setonClick(new InputDialog.InputCallBack() {
                  @SuppressLint("CheckResult")
                  @Override
                  public void onSubmit(String content,String data) {
                      // The vid comes from MMKV under "Vid" on every request, so add, list and
                      // update all use the same stored id.
                      RxHttp.postJson("/api2/doAdd/addVeBrokerageType")
                              .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                              .add("name", content)
                              .add("price", data)
                              .asResponse(String.class)
                              .observeOn(AndroidSchedulers.mainThread())
                              .doOnSubscribe(disposable -> {
                                  showLoading("正在提交！");
                              })
                              .doFinally(() -> {
                                  hideLoading();
                              })
                              .to(RxLife.toMain(SpeciasActivity.this))
                              .subscribe((s) -> {
                                  showToastSuccess("操作成功！");
                                  // Reloading after a successful add shows the new row with its
                                  // server-assigned id, which later edits and deletes need.
                                  viewBinding.recyc.swipeLayout.autoRefresh();
                          }, (OnError) error -> {
                                                        showToastFailure(error.getErrorMsg());
                          });
                  }
              });
          break;
          case 1:
              showToastFailure("用户暂无此权限！");
              break;
      }

    }

    /**
     * Fetches all rows for the stored vid and replaces the adapter contents. An empty result shows
     * the empty view. An error ends the refresh, shows the same empty view and a toast, and leaves
     * any rows already in the adapter in place.
     */
    private void getArrSpceia(){
        RxHttp.postJson("/api2/list/listVeBrokerageType")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(SpecialistBean.class)
                .to(RxLife.toMain(SpeciasActivity.this))
                .subscribe(list -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Clearing first makes a reload replace the old rows instead of appending to
                    // them.
                    mAdapter.setNewData(null);
                    if (list.getRows().size() > 0) {
                      mAdapter.addData(list.getRows());
                        // The listeners capture this exact rows list, so each successful load
                        // rebinds them to the fresh data; an empty result skips this and keeps the
                        // old listeners.
                        adapterClick(list.getRows());
                    } else {
                        // The list's parent view is passed in as the container for the empty view
                        // layout.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) error -> {
                                        viewBinding.recyc.swipeLayout.finishRefresh();
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    showToastFailure(error.getErrorMsg());
                });
    }
    // 移除某一条item项
    private void delectItem(int id) {
        // Sends only the row id, with no vid. The list is reloaded on success and on failure, so
        // the screen matches the server after the row has already been removed locally.
        RxHttp.postJson("/api2/doUpdate/deleteVeBrokerageType")
                .add("id", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading("正在提交！");
                })
                .doFinally(() -> {
                    hideLoading();
                })
                .to(RxLife.toMain(SpeciasActivity.this))
                .subscribe(returnJson -> {
                    showToastSuccess("操作成功！");
                    // 刷新状态列表
                   viewBinding.recyc.swipeLayout.autoRefresh();
                }, (OnError) error -> {

                    // Reloading on failure brings back a row that was removed locally but still
                    // exists on the server.
                    viewBinding.recyc.swipeLayout.autoRefresh();
                    showToastFailure(error.getErrorMsg());
                });
    }
    /**
     * Wires tap-to-edit and tap-to-delete on each row; position is used as an index into the list
     * captured from the latest load.
     */
    private void adapterClick(final List<SpecialistBean> list) {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InputDialog dialog = new InputDialog(SpeciasActivity.this,
                        "修改", list.get(position).getName(),list.get(position).getPrice().toString());
                dialog.show();
                dialog.setonClick(new InputDialog.InputCallBack() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSubmit(String position_name,String position_sortA) {
                        RxHttp.postJson("/api2/doUpdate/updateVeBrokerageType")
                                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                                .add("id", list.get(position).getId())
                                .add("name", position_name)
                                .add("price", position_sortA)
                                .asResponse(String.class)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(disposable -> {
                                    showLoading("正在提交！");
                                })
                                .doFinally(() -> {
                                    hideLoading();
                                })
                                .to(RxLife.toMain(SpeciasActivity.this))
                                .subscribe(result -> {
                                // Reloading after the update brings in the saved name and price
                                // from the server.
                                viewBinding.recyc.swipeLayout.autoRefresh();
                                showToastSuccess("操作成功！");
                            }, (OnError) error -> {
                                                                showToastFailure(error.getErrorMsg());
                            });
                    }
                });

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the delete child view is handled; clicks on other child views do nothing.
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Deleting uses its own permission code, separate from adding, and has the
                        // same 0/1 branching.
                        int power= CommonUtil.getPower("deleteVeBrokerageType");
                        switch (power){
                            case 0:
                                // The position is checked against the captured list before the
                                // dialog opens; an index out of range does nothing.
                                if (position >= 0 && position < list.size()) {
                                    NAlertDialog.showDialog(SpeciasActivity.this,
                                            "是否删除该条信息吗？", "删除后系统中将无此信息？",
                                            "取消", "确定",
                                            false, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The cancel button only dismisses, with a toast;
                                                    // nothing is sent.
                                                    showToastFailure("已取消");
                                                    dialog.dismiss();
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The server request starts first, and the row is
                                                    // then removed at once from the captured list and
                                                    // the adapter data, without waiting for the
                                                    // response; delectItem's reload then fixes the list
                                                    // either way.
                                                    delectItem(list.get(position).getId());
                                                    list.remove(position);
                                                    mAdapter.getData().remove(position);
                                                    mAdapter.notifyItemRemoved(position);
                                                    mAdapter.notifyDataSetChanged();
                                                    dialog.dismiss();
                                                }
                                            });

                                }
                                break;
                            case 1:
                                showToastFailure("用户暂无此权限！");
                                break;
                        }

                        break;
                }
            }
        });
    }
}
