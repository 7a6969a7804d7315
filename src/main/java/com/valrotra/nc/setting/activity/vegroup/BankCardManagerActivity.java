/*
 * Shows the bank cards for the vid stored in MMKV under "Vid". The first initData call starts
 * autoRefresh, which runs the refresh listener to load the list. The right title button checks the
 * "updateVeVegroupBank" permission code: 0 opens AddBankCardActivity, 1 shows a no-permission
 * toast. A row's re_reduce tap acts on its status. Status 1 requests an SMS and, on success, opens
 * BankVerifyActivity with the card's phone, merchant number, card and id. Status 4 with
 * image_states 0 opens VerifyActivity. Any other combination does nothing.
 */
package com.valrotra.nc.setting.activity.vegroup;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityBankCardManagerBinding;
import com.valrotra.nc.model.VegroupBank;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.BankAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class BankCardManagerActivity extends BaseVBActivity<ActivityBankCardManagerBinding> {
    Intent intent;
    private BankAdapter mAdapter;
    /**
     * Guards initData so the automatic refresh is only started on its first call.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void initView() {
        ((ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader()).setEnableLastTime(false);
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));//线性布局
        mAdapter = new BankAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // The method reference passes the RefreshLayout into refresh, which uses it to end the
        // refresh animation.
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }


    @Override
    protected void initData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    @Override
    public void onRightClick(View v) {
        switch (CommonUtil.getPower("updateVeVegroupBank")) {
            case 0:
                startActivity(new Intent(BankCardManagerActivity.this, AddBankCardActivity.class));
                break;
            case 1:
                Tip.showToastFailure("用户暂无此权限！");
                break;
            // Codes other than 0 and 1 are only logged.
            default:
                Logger.d("默认！");
                break;
        }
    }

    void refresh(RefreshLayout refreshLayout) {
        RxHttp.postJson("/api2/list/listVeVegroupBank")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(VegroupBank.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    // Passing true ends the refresh as a success. The error path calls
                    // finishRefresh without an argument.
                    refreshLayout.finishRefresh(true);
                    // Old rows are cleared first, so a result with zero rows leaves the list
                    // empty. The click listener is only rebound when rows arrive.
                    mAdapter.setNewData(null);
                    if (data.getRows().size() > 0) {
                        mAdapter.addData(data.getRows());
                        // The listener captures this rows list, and every click position indexes
                        // into it.
                        adapterClick(data.getRows());
                    }
                }, (OnError) Info -> {
                    refreshLayout.finishRefresh();
                    showToastFailure(Info.getErrorMsg());
                });
    }

    private void adapterClick(List<VegroupBank> rows) {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.re_reduce) {
                // Status 1 needs SMS verification. The server is asked to send a code for this
                // card before the verify screen opens.
                if (rows.get(position).getStatus() == 1) {
                    //发送短信
                    RxHttp.postJson("/api2/doUpdate/updateGroupBankSendMobileMsg")
                            .add("id", rows.get(position).getId())
                            .add("merchantno", rows.get(position).getMerchantno())
                            .add("bank_card", rows.get(position).getBank_card())
                            .asResponse(String.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(d -> BankCardManagerActivity.this.showLoading("正在提交！"))
                            .doFinally(BankCardManagerActivity.this::hideLoading)
                            .to(RxLife.toMain(this))
                            .subscribe(s -> {
                                showToastSuccess("操作成功！");
                                // Inside these lambdas, this is the activity, so it serves as the
                                // Intent context. The screen opens only after the SMS request
                                // succeeds.
                                intent = new Intent(this, BankVerifyActivity.class);
                                intent.putExtra("phone", rows.get(position).getPhone());
                                intent.putExtra("merchantno", rows.get(position).getMerchantno());
                                intent.putExtra("bankcard", rows.get(position).getBank_card());
                                intent.putExtra("id", rows.get(position).getId());
                                startActivity(intent);
                            }, (OnError) Info -> {
                                showToastFailure(Info.getErrorMsg());
                            });
                } else if (rows.get(position).getStatus() == 4 && rows.get(position).getImage_states() == 0) {
                    intent = new Intent(this, VerifyActivity.class);
                    intent.putExtra("submertype", rows.get(position).getSubmertype());
                    intent.putExtra("id", rows.get(position).getId());
                    intent.putExtra("merchantno", rows.get(position).getMerchantno());
                    startActivity(intent);
                }
            }
        });
    }
}
