package com.valrotra.nc.setting.activity.plans;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.setting.adapter.JiaoyiAdapter;
import com.valrotra.nc.statistical.farmernopay.FarmernopayActivity;

import rxhttp.wrapper.param.RxHttp;

/**
 * 交易记录: every transaction of the station, with the filters, totals and row actions (print, edit, transfer,
 * pay) of the unpaid-goods list whose screen it shares; its rows also open the transaction's log, and
 * 「绑定计划」 binds the transactions no plan holds yet. Started with an int extra "orid" (from the weigh log) it
 * lists only that transaction.
 */
public class JiaoYiActivity extends FarmernopayActivity {

    @Override
    protected void initView() {
        super.initView();
        viewBinding.titleBar.setTitle("交易记录");
        viewBinding.tvAdd.setText("绑定计划");
        viewBinding.tvAdd.setVisibility(View.VISIBLE);
        viewBinding.tvAdd.setOnClickListener(this);
    }

    @Override
    protected BaseQuickAdapter<JIaoyiBean, BaseViewHolder> newAdapter() {
        return new JiaoyiAdapter();
    }

    @Override
    protected RxHttp listFilter(RxHttp request) {
        int orid = getIntent().getIntExtra("orid", 0);
        return request.add("id", orid == 0 ? null : orid);
    }

    @Override
    protected void adapterClick() {
        super.adapterClick();
        BaseQuickAdapter.OnItemChildClickListener rowActions = mAdapter.getOnItemChildClickListener();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tev_log) {//交易日志
                Intent intent = new Intent(this, JiaoyiLogActivity.class);
                intent.putExtra("itemId", mAdapter.getData().get(position).getId());
                startActivity(intent);
            } else {
                rowActions.onItemChildClick(adapter, view, position);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_add) {
            //绑定收货计划（未关联计划的交易）
            Intent intent = new Intent(this, BindingPlansActivity.class);
            intent.putExtra("mDate", mDate);
            startActivity(intent);
        } else {
            super.onClick(view);
        }
    }
}
