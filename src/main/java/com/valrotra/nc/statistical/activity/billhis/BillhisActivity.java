/*
 * Shows a pull-to-refresh list of BillHisOrderBean rows for the stored Vid and opens
 * BillhisDetailActivity for a tapped row. The list loads once on first entry. It loads again
 * whenever true is posted on a LiveEventBus channel keyed by this class's simple name, which
 * BillhisDetailActivity posts after a submit. The right action opens PayCollectActivity when the
 * addReceivable permission check returns 0.
 */
package com.valrotra.nc.statistical.activity.billhis;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityBillhisBinding;
import com.valrotra.nc.model.BillHisOrderBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.BillHisAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rxhttp.wrapper.param.RxHttp;

public class BillhisActivity extends BaseVBActivity<ActivityBillhisBinding> {
    BillHisAdapter mAdapter;
    /**
     * Only the first initData call triggers autoRefresh.
     */
    private boolean isFirstEnter = true;
    Intent intent;

    @Override
    protected void initView() {
        ClassicsHeader mClassicsHeader = ((ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader());
        mClassicsHeader.setEnableLastTime(false);

        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BillHisAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // Pull-down and every autoRefresh call go through this listener, so refresh is the single
        // load path.
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);

    }

    @Override
    protected void initData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
        // The observer is bound to this activity's lifecycle. A false value is ignored and only
        // true triggers a reload.
        LiveEventBus.get(BillhisActivity.class.getSimpleName(), Boolean.class).observe(this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {

                        if (aBoolean)
                            viewBinding.recyc.swipeLayout.autoRefresh();
                    }
                }
        );

    }

    void refresh(RefreshLayout refreshLayout) {
        RxHttp.postJson("/api2/list/listNotReceivableShipper2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(BillHisOrderBean.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // The adapter is cleared before appending, so a reload replaces rows instead
                    // of adding to them. An empty result shows loading_view as the empty view.
                    mAdapter.setNewData(null);
                    if (s.getRows().size() > 0) {
                        mAdapter.addData(s.getRows());
                        // The click listener is set only once rows exist, and each non-empty load
                        // sets it again, replacing the previous one.
                        adapterClick();
                    } else {
                        mAdapter.setEmptyView(R.layout.loading_view,
                                (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // On failure the current rows stay on screen and only the refresh
                        // animation is stopped.
                        viewBinding.recyc.swipeLayout.finishRefresh();
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }

    private void adapterClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                intent = new Intent(BillhisActivity.this, BillhisDetailActivity.class);
                // The detail screen reads orid with getInt and vorid with getString, so these
                // extras must keep those types.
                intent.putExtra("orid", mAdapter.getData().get(position).getSid());
                intent.putExtra("vorid", mAdapter.getData().get(position).getV_sid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        int power = CommonUtil.getPower("addReceivable");
        // Only 0 opens the collection screen and 1 shows a no-permission toast. Any other value
        // does nothing.
        switch (power) {
            case 0:
                intent = new Intent(this, PayCollectActivity.class);
                startActivity(intent);
                break;
            case 1:
                showToastFailure("用户暂无此权限！");
                break;
        }

    }
}
