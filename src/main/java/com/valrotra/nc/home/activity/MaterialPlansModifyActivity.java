/*
 * Edits an existing order packing. It reads the packing id (ID) and the farmer id (gfid) from the
 * intent and loads that packing's brokerage type rows into a recycler list. When the title bar's
 * right action is tapped, it posts the same list back to the update endpoint together with the
 * vid, id and gfid. It reuses the MaterialActivity layout binding and closes itself after a
 * successful update.
 */
package com.valrotra.nc.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityMaterialBinding;
import com.valrotra.nc.home.adapter.BrokeTypeModifyAdapter;
import com.valrotra.nc.model.BrokerageType3;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class MaterialPlansModifyActivity extends BaseVBActivity<ActivityMaterialBinding> {
    private BrokeTypeModifyAdapter brokerageTypeAdapter;
    /**
     * Filled by getArr(); the same list object is shown by the adapter and sent as
     * v_brokerage_type_list on submit.
     */
    private List<BrokerageType3>   brokerageTypes;
    private int                    order_packing_id;
    private int                      mFid;
    private Intent                       intent;
    private Bundle                       bundle;
    @Override protected void initView() {


    }

    @Override protected void initData() {


        intent = getIntent();
        bundle =  intent.getExtras();

        // ID here is the order packing id taken from a statistics row, not a farmer id; the farmer
        // id arrives separately as gfid.
        order_packing_id = bundle.getInt("ID");
        mFid = bundle.getInt("gfid");
        Logger.i("order_packing_id",order_packing_id);
        viewBinding.titleBar.setTitle("修改");
        getArr();
        brokerageTypes = new ArrayList<>();
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        brokerageTypeAdapter = new BrokeTypeModifyAdapter();
        brokerageTypeAdapter.openLoadAnimation();
        viewBinding.recyclerview.setAdapter(brokerageTypeAdapter);
    }

    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    private void toSubmit(){
        // Posts the list as it stands, identified by id and gfid. A loading dialog spans the
        // request, and success closes the screen, returning to the statistics screen, whose
        // onResume reloads today's data.
        RxHttp.postJson("/api2/doUpdate/updateVeOrderPacking")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("id", order_packing_id)
                .add("gfid", mFid)
                .add("v_brokerage_type_list",brokerageTypes)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())

                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    finish();
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });

    }

    private void getArr(){
        RxHttp.postJson("/api2/list/listVVeBrokerageType3")
                .add("vid",App.getInstance().mmkv.decodeInt("Vid"))
                .add("order_packing_id",order_packing_id)
                .asResponsePageList(BrokerageType3.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> {

                    // Rows are appended to the shared list, and the list is then handed to the
                    // adapter.
                    brokerageTypes.addAll(data.getRows());
                    brokerageTypeAdapter.setNewData(brokerageTypes);

                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }
}
