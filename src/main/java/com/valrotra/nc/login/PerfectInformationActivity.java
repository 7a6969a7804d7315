/*
 * Form for completing a cooperative's details: name, type, accounting method, region and street
 * address. initData fills two option lists from inline JSON. The type and accounting fields each
 * open a single-choice dialog over one of those lists and record the chosen id. The region field
 * runs an address picker that stores area names and numeric codes. The title bar's right button
 * validates and posts the form, and on success the returned vid is saved to MMKV before
 * SplashActivity is started.
 */
package com.valrotra.nc.login;

import android.content.Intent;
import android.view.View;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityPerfectinformationBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.entity.LoginEntity;
import com.valrotra.nc.login.adapter.AddressPickTask;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.JsonToList;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PerfectInformationActivity extends BaseVBActivity<ActivityPerfectinformationBinding> {
    /**
     * Options for the cooperative type dialog, filled once in initData.
     */
    List<DialogBean> LeixingList = new ArrayList<>();
    /**
     * Options for the accounting method dialog, filled once in initData.
     */
    List<DialogBean> HesuanList = new ArrayList<>();
    /**
     * Area names used only to build the region label; the codes below are what gets submitted.
     */
    String mProvince,mCity,mCounty;
    /**
     * These codes are parsed from the picker's area ids. When a pick has no county, mCountyCode
     * is set back to its initial 0, and that value is sent as region.
     */
    int mProvinceCode,mCityCode,mCountyCode;
    /**
     * Each stays null until its dialog choice is made.
     */
    Integer Leixing_ID;
    Integer Hesuan_ID;

    @Override
    protected void initView() {
        viewBinding.tevDataname1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadAddress();
            }
        });
        viewBinding.tevLeixign.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SingleDialog singleDialog = new SingleDialog(PerfectInformationActivity.this, LeixingList);
                singleDialog.show();
                singleDialog.setonClick(new SingleDialog.ICoallBack() {
                    @Override
                    public void onClickButton(int position,int ID) {
                        // The label comes from the list entry at the chosen position, while the
                        // stored id is the one the dialog passes back.
                        viewBinding.tevLeixign.setText(LeixingList.get(position).getName());
                        Leixing_ID = ID;
                    }
                });
            }
        });
        viewBinding.tevHesuan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SingleDialog singleDialog = new SingleDialog(PerfectInformationActivity.this, HesuanList);
                singleDialog.show();
                singleDialog.setonClick(new SingleDialog.ICoallBack() {
                    @Override
                    public void onClickButton(int position,int ID) {
                        viewBinding.tevHesuan.setText(HesuanList.get(position).getName());
                        Hesuan_ID = ID;
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Each entry's id is the value sent to the server: 0 or 1 for grouptype here, and likewise
        // for accounting_method below.
        String type = "[{\"id\":0,\"name\":\"独立市场\"},{\"id\":1,\"name\":\"多租户市场\"}]";
        String hesuan = "[{\"id\":0,\"name\":\"实际收货价格\"},{\"id\":1,\"name\":\"收货计划统一价格\"}]";
        List<DialogBean> list1 = JsonToList.jsonToList2(type, DialogBean.class);
        List<DialogBean> list2 = JsonToList.jsonToList2(hesuan, DialogBean.class);
        // The options are appended rather than the fields reassigned, so the fields keep the list
        // instances the dialogs are built from.
        for (DialogBean bean : list1) {
            LeixingList.add(bean);
        }
        for (DialogBean bean : list2) {
            HesuanList.add(bean);
        }
    }

    /**
     * The title bar's right button acts as the submit action for this form.
     */
    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    private void toSubmit() {
        String content1 = viewBinding.tevDataxb.getText().toString();
        String content = viewBinding.tevDataname.getText().toString();
        String content2 = viewBinding.tevDataname1.getText().toString();

        // Name, type, region and street address are checked in that order, and only the first
        // missing one gets a toast. The accounting method is not among these checks.
        if (StringUtils.isEmpty(content)) {
            Tip.showToastFailure("请填写合作社名称");
        }else if (Leixing_ID == null){
            Tip.showToastFailure("请选择合作社类型");
        }else if (StringUtils.isEmpty(content2)) {
            Tip.showToastFailure("请选择地区");
        }else if (StringUtils.isEmpty(content1)) {
            Tip.showToastFailure("请填写详细地址");
        } else {
            // Province, city and region are sent as the numeric codes from the last pick, not the
            // names shown in the field.
            RxHttp.postJson("/api2/doAdd/addVeGroup")
                    .add("name", content)
                    .add("province", mProvinceCode)
                    .add("city", mCityCode)
                    .add("region", mCountyCode)
                    .add("address", content1)
                    .add("grouptype", Leixing_ID)
                    .add("accounting_method", Hesuan_ID)
                    .asResponse(LoginEntity.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading("正在提交！"))
                    .doFinally(() -> hideLoading())
                    .to(RxLife.toMain(PerfectInformationActivity.this))
                    .subscribe(entity -> {

                                        showToastSuccess("完善成功！");

                                        // The vid from the response is stored before
                                        // SplashActivity starts and this screen finishes.
                                        App.getInstance().mmkv.encode("Vid", entity.getVid());
                                        startActivity(new Intent(PerfectInformationActivity.this, SplashActivity.class));
                                        finish();
                                    },
                                    (OnError) info -> {
                                        showToastFailure(info.getErrorMsg());
                                    });
        }
    }

    private void loadAddress() {
        AddressPickTask task = new AddressPickTask(PerfectInformationActivity.this);
        task.setHideProvince(false);//不隐藏省份，设置为true就是隐藏
        task.setHideCounty(false);//不隐藏区/县，设置为true就是隐藏
        // onAddressInitFailed only logs, so the region field keeps its previous text when area
        // data cannot load.
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                Logger.d("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // A pick without a county keeps only province and city, so the label has two parts
                // instead of three.
                if (county == null) {
                    mProvince = province.getAreaName();
                    mCity = city.getAreaName();

                    // parseInt throws NumberFormatException if an area id is not purely numeric;
                    // the same holds in the county branch below.
                    mProvinceCode = Integer.parseInt(province.getAreaId());
                    mCityCode = Integer.parseInt(city.getAreaId());
                    mCounty = null;
                    mCountyCode = 0;

                    viewBinding.tevDataname1.setText(mProvince + "-" + mCity);
                } else {
                    mProvince = province.getAreaName();
                    mCity = city.getAreaName();
                    mCounty = county.getAreaName();

                    mProvinceCode = Integer.parseInt(province.getAreaId());
                    mCityCode = Integer.parseInt(city.getAreaId());
                    mCountyCode = Integer.parseInt(county.getAreaId());

                    viewBinding.tevDataname1.setText(mProvince + "-" + mCity + "-" + mCounty);
                    // Logs the three ids concatenated with no separators.
                    Logger.i("地区码", province.getAreaId() + city.getAreaId() + county.getAreaId());
                }
            }

        });
        // 设置默认地址
        task.execute("山东", "潍坊", "寿光");
    }
}
