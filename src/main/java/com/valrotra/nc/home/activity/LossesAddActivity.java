/*
 * Adds loss records for one farmer: the farmer's id and name come from the launching intent's
 * extras, and the available brokerage types are fetched and shown in a list. getArr fills the
 * shared brokerageTypes list that the adapter shows, and toSubmit sends that same list with the
 * farmer id. The search view and the title bar's right action both submit, and a successful submit
 * closes the screen.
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

public class LossesAddActivity extends BaseVBActivity<ActivityMaterialBinding> implements View.OnClickListener {

    private List<HomeBroType> brokerageTypes;
    private HomeBroTypeAdapter brokerageTypeAdapter;
    private Intent intent;
    private Bundle bundle;
    private String mFarmerName;
    private int mFid;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // Needs the launching intent to carry extras; getInt returns 0 when "ID" is absent.
        mFid = bundle.getInt("ID");
        Logger.i("mFid", mFid);

        mFarmerName = bundle.getString("name");
        viewBinding.titleBar.setTitle("添加损耗-" + mFarmerName);

        // The list and adapter are created after this call; its callbacks run on the main thread,
        // so this relies on the response arriving after initData returns.
        getArr();

        brokerageTypes = new ArrayList<>();
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        brokerageTypeAdapter = new HomeBroTypeAdapter();
        brokerageTypeAdapter.openLoadAnimation();
        viewBinding.recyclerview.setAdapter(brokerageTypeAdapter);


    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                toSubmit();
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    private void toSubmit() {

        // Sends vid from MMKV, the farmer id as gfid and the whole brokerageTypes list.
        RxHttp.postJson("/api2/doAdd/addVeOrderPacking2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid", mFid)
                .add("v_brokerage_type_list", brokerageTypes)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(
                        dataResult -> {
                            showToastSuccess("操作成功！");
                            // The screen closes only on success; on failure it stays open so the
                            // user can try again.
                            finish();


                        },
                        (OnError) failure -> {
                            showToastFailure(failure.getErrorMsg());
                        }
                );

    }


    private void getArr() {
        // Loads the brokerage types for the current vid.
        RxHttp.postJson("/api2/list/listVVeBrokerageType2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(HomeBroType.class)
                .to(RxLife.toMain(this))
                .subscribe(
                        dataResult -> {
                            // Rows are appended, so this is meant to run once per screen; a second
                            // call would duplicate them.
                            brokerageTypes.addAll(dataResult.getRows());
                            brokerageTypeAdapter.setNewData(brokerageTypes);

                        },
                        (OnError) failure -> {
                            showToastFailure(failure.getErrorMsg());
                        }
                );
    }

}
