/*
 * Shows the detail rows of one labour account and lets a user with the right permission open a row
 * in the modify screen. The account id comes from the launch intent. loadItemDetail fetches the
 * rows for that id, clears the adapter and hands the rows to adapterInit, which adds them and
 * binds the edit button. Loading is repeated in onResume so that edits show after returning from
 * the modify screen.
 */
package com.valrotra.nc.statistical.activity.Operating;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityOperatDetailListBinding;
import com.valrotra.nc.model.OperatingDetailListBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.OperatingListDetailAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class OperatingDetailListActivity extends BaseVBActivity<ActivityOperatDetailListBinding> {

    private OperatingListDetailAdapter mAdapter;
    private int id;

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("人工账本详情");
    }

    @Override
    protected void initData() {
        // Expects the intent to carry an extras bundle with an int under "id"; Bundle.getInt
        // yields 0 when the key is missing.
        id = getIntent().getExtras().getInt("id");
        Logger.i("id" + id);
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OperatingListDetailAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
        loadItemDetail(id);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a row changed in OperatingDetailListModifyActivity shows its
        // new values here.
        loadItemDetail(id);
    }

    private void loadItemDetail(int id) {
        RxHttp.postJson("/api2/list/listVeTemporaryWorkAccountDetail")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("account_id", id)
                .asResponsePageList(OperatingDetailListBean.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // Clearing first stops a reload from appending rows to the previous ones,
                    // because adapterInit adds rows rather than replacing them.
                    mAdapter.setNewData(null);
                    if (s.getRows().size() > 0) {
                        adapterInit(s.getRows());
                    } else {
                        // Both an empty result and a failed request fall back to the loading_view
                        // layout as the adapter's empty view.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
                    }
                }, (OnError) onError -> {
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
                    showToastFailure(onError.getErrorMsg());
                });
    }

    private void adapterInit(List<OperatingDetailListBean> list) {
        mAdapter.addData(list);
        // The listener is set again on every load. The lambda captures this load's list, so
        // position indexes the rows just added.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.imgbtn_modify:
                    // A result of 0 opens the editor and 1 shows a no-permission toast; any other
                    // result does nothing.
                    int result = CommonUtil.getPower("updateVeTemporaryWorkerAccountDetail");
                    switch (result) {
                        case 0:
                            // The extra keys match what OperatingDetailListModifyActivity reads.
                            // Both expenses travel as strings, which the modify screen shows as
                            // text and parses again on submit.
                            Intent intent = new Intent(this, OperatingDetailListModifyActivity.class);
                            intent.putExtra("id", list.get(position).getId());
                            intent.putExtra("account_id", id);
                            intent.putExtra("ps_id", list.get(position).getPs_id());
                            intent.putExtra("v_ps_id", list.get(position).getV_ps_id());
                            intent.putExtra("packing_num", list.get(position).getPacking_num());
                            intent.putExtra("packing_expenses", list.get(position).getPacking_expenses().toString());
                            intent.putExtra("trucking_num", list.get(position).getTrucking_num());
                            intent.putExtra("trucking_expenses", list.get(position).getTrucking_expenses().toString());
                            startActivity(intent);
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限");
                            break;
                    }
                    break;
            }
        });
    }
}
