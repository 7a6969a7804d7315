/*
 * Lists type top prices for the vid stored in MMKV under "Vid". The list reloads on
 * pull-to-refresh and whenever an edit screen posts on the "type_top_price" event key. initData
 * subscribes to that key first and then runs the first load. Tapping a row's re_reduce child opens
 * ModifyTypeTopPriceActivity with that row serialised as JSON, and a successful save there
 * triggers the reload here.
 */
package com.valrotra.nc.setting.activity.type;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityTypeTopPriceBinding;
import com.valrotra.nc.model.TypeTopPrice;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.TypeTopPriceAdapter;
import com.rxjava.rxlife.RxLife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class TypeTopPriceActivity extends BaseVBActivity<ActivityTypeTopPriceBinding> {

    Intent intent;
    private List<TypeTopPrice> pagejiaoyiList = new ArrayList<>();
    private View mNoDataView;
    private LinearLayoutManager linearLayoutManager;
    TypeTopPriceAdapter mAdapter;

    /**
     * The posted price is only logged. autoRefresh fires the refresh listener, which reloads the
     * whole list from the server.
     */
    private Observer<BigDecimal> modifyTopPrice = (angle) -> {
        Logger.i("type_top_price过来的值" + angle);
        viewBinding.recyc.swipeLayout.autoRefresh();
    };

    @Override
    protected void initView() {
        //初始化空View
        mNoDataView = getLayoutInflater().inflate(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent(), false);
        linearLayoutManager = new LinearLayoutManager(this);
        viewBinding.recyc.recyclerView.setLayoutManager(linearLayoutManager);
        //初始化adapter，并绑定
        mAdapter = new TypeTopPriceAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(refreshLayout -> {
            Logger.d("刷新了！");
            listVeVegroupTypeTopPrice();
        });
    }

    private void showInfo() {
        viewBinding.recyc.swipeLayout.finishRefresh();
        showToastSuccess("加载完成");
    }

    @Override
    protected void initData() {
        // Observing with this activity as lifecycle owner stops delivery once it is destroyed.
        LiveEventBus.get("type_top_price", BigDecimal.class).observe(this, modifyTopPrice);
        listVeVegroupTypeTopPrice();
    }

    private void listVeVegroupTypeTopPrice() {
        RxHttp.postJson("/api2/list/listVeVegroupTypeTopPrice")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(TypeTopPrice.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    // setNewData replaces all rows. The empty view is only set when the result has
                    // zero rows.
                    mAdapter.setNewData(data.getRows());
                    if (data.getRows().size() == 0) {
                        mAdapter.setEmptyView(mNoDataView);
                    }
                    showInfo();
                    // The click listener is set again after every successful load. It reads
                    // mAdapter.getData() at click time, so positions match the rows currently
                    // shown.
                    adapterClick();
                }, (OnError) Info -> {
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    mAdapter.setEmptyView(mNoDataView);
                    showToastFailure(Info.getErrorMsg());
                });
    }

    private void adapterClick() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.re_reduce) {
                Logger.i("1Id", mAdapter.getData().get(position).getId());
                intent = new Intent(TypeTopPriceActivity.this, ModifyTypeTopPriceActivity.class);
                // The whole row goes as JSON under "detail", which is the key the edit screen
                // parses. The position is passed too.
                intent.putExtra("detail", new Gson().toJson(mAdapter.getData().get(position)));
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }
}
