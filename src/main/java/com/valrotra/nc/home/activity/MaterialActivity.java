/*
 * Lets the user record a material pickup for one farmer. It reads the farmer id and name from the
 * launching intent and fetches the brokerage types for the stored Vid. Those types are shown in a
 * recycler list, and the list is posted back as a new order packing when the tv_search view is
 * clicked. The tv_scan view instead opens MaterialPlansActivity for the same farmer. The fetched
 * rows live in brokerageTypes, which both the adapter display and the submit request use.
 */
package com.valrotra.nc.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityMaterialBinding;
import com.valrotra.nc.home.adapter.HomeBroTypeAdapter;
import com.valrotra.nc.model.HomeBroType;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class MaterialActivity extends BaseVBActivity<ActivityMaterialBinding> implements View.OnClickListener {

    private HomeBroTypeAdapter brokerageTypeAdapter;
    /**
     * Rows returned by getArr(); the same list instance is given to the adapter and later sent as
     * v_brokerage_type_list in toSubmit().
     */
    private List<HomeBroType>   brokerageTypes;
    private int                 mFid;
    private String              mFarmerName;
    private Bundle              bundle;
    private Intent              intent;

    @Override protected void initView() {


    }

    @Override protected void initData() {

        intent = getIntent();
        bundle = intent.getExtras();
        // The extras must carry ID and name; MaterialPlansActivity reads back the same two keys
        // when started from here.
        mFid = bundle.getInt("ID");
        Logger.i("mFid",mFid);
        mFarmerName = bundle.getString("name");
        viewBinding.titleBar.setTitle("领料-"+mFarmerName);
        viewBinding.tvScan.setVisibility(View.VISIBLE);
        getArr();
        brokerageTypes = new ArrayList<>();
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        brokerageTypeAdapter = new HomeBroTypeAdapter();
        brokerageTypeAdapter.openLoadAnimation();
        viewBinding.recyclerview.setAdapter(brokerageTypeAdapter);

    }

    @SingleClick
    @Override public void onClick(View v) {
        if (v.getId() == R.id.tv_search){
            toSubmit();
        }else if(v.getId() == R.id.tv_scan){

            // Reuses the intent field and forwards the same farmer id and name to the statistics
            // screen.
            intent = new Intent(this,MaterialPlansActivity.class);
            intent.putExtra("ID",mFid);
            intent.putExtra("name",mFarmerName);
            startActivity(intent);
        }
    }

    private void toSubmit(){
        for (HomeBroType type : brokerageTypes) {
            // Items left without a quantity are sent as 0 rather than null, so every entry in the
            // posted list carries a number.
            if (type.getNum()==null){
                type.setNum(0);
            }
        }
        // Vid comes from the app-wide MMKV store. The loading dialog appears on subscribe and is
        // hidden in doFinally whether the post succeeds or fails, and a successful post closes the
        // screen.
        RxHttp.postJson("/api2/doAdd/addVeOrderPacking")
                .add("vid",App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid",mFid)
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
        RxHttp.postJson("/api2/list/listVVeBrokerageType2")
                .add("vid",App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(HomeBroType.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    // Rows are appended to the list rather than replacing it, and the list is then
                    // handed to the adapter to display.
                    brokerageTypes.addAll(data.getRows());
                    brokerageTypeAdapter.setNewData(brokerageTypes);
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }
}
