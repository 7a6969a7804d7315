/*
 * Edits one day-price order passed in as JSON under the "detail" extra: it shows the order's
 * shipper, type/quality, price, brokerage and weight, lets the user flip its status and pick staff
 * and packaging from two three-column grids, then posts the update. initData parses the bundle and
 * calls landDeatil, which loads both selectable lists, while the switch listener keeps isChoose in
 * step with the status. On the right-side action, submit joins the selected ids into comma strings
 * and posts them with the edited values. On success it sends the bundle's screening filter on the
 * "ModifyActivity" event key and closes.
 */
package com.valrotra.nc.setting.activity.plantation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityModifySamedayBinding;
import com.valrotra.nc.model.DaypriceBean;
import com.valrotra.nc.model.ForstaffBean;
import com.valrotra.nc.model.ScreeningBean;
import com.valrotra.nc.model.Specia_quality_bean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.admin.AdminActivity;
import com.valrotra.nc.setting.activity.packing_specification.PackingSpecActivity;
import com.valrotra.nc.setting.adapter.Specia_qualityAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ModifyActivity extends BaseVBActivity<ActivityModifySamedayBinding> {

    /**
     * mAdapter shows the staff choices held in listHis, and mAdapter1 shows the packaging choices
     * held in packings.
     */
    private Specia_qualityAdapter mAdapter;
    private Specia_qualityAdapter mAdapter1;
    /**
     * Staff entries. Grid taps flip their defaults flag in place, and submit reads that flag back.
     */
    private List<Specia_quality_bean> listHis = new ArrayList<>();
    Intent intent;
    Bundle bundle;
    /**
     * Parsed from the "detail" extra. It supplies the order id for the update, the prefilled field
     * values, and the current manager and packaging ids sent to both list requests.
     */
    private DaypriceBean daypriceBean;
    private int isChoose = 0; // 0 when the switch is on, otherwise 2
    /**
     * Rebuilt from the screening extras. It plays no part in the update itself and is only posted
     * after a successful submit.
     */
    private ScreeningBean scr_bean;
    private List<Specia_quality_bean> packings = new ArrayList<>();

    @Override
    protected void initView() {
        viewBinding.edtPrice.setWatcher();
        viewBinding.edtPrice1.setWatcher();
        viewBinding.tevWidht0.setWatcher();
        initSwitch();
        initAdapter();

        // Opens the staff and packaging setup screens. The lists here are fetched only from
        // initData.
        viewBinding.tvAddStaff.setOnClickListener(view -> startActivity(new Intent(this,AdminActivity.class)));
        viewBinding.tvAddPack.setOnClickListener(view -> startActivity(new Intent(this, PackingSpecActivity.class)));
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        String detail = bundle.getString("detail");
        daypriceBean = new Gson().fromJson(detail, DaypriceBean.class);
        // A shipper id of "0" means the order has no shipper and shows a fixed label; any other
        // value is shown as the raw id.
        if (daypriceBean.getV_shipper_id().equals("0")) {
            viewBinding.tevZhonglei1.setText("无货主");
        } else {
            viewBinding.tevZhonglei1.setText(daypriceBean.getV_shipper_id());
        }
        viewBinding.tevZhonglei2.setText(daypriceBean.getV_ve_type() + "/" + daypriceBean.getV_quality());
        // A formatted amount of "0" is shown as an empty field, so a zero price, brokerage or
        // weight never appears as a literal 0.
        String in_price = CommonUtil.reBuildBd(daypriceBean.getIn_price());
        viewBinding.edtPrice.setText(in_price.equals("0")? "" : in_price);
        String brokerage = CommonUtil.reBuildBd(daypriceBean.getBrokerage());
        viewBinding.edtPrice1.setText(brokerage.equals("0")? "" : brokerage);
        String order_weight = CommonUtil.reBuildBd(daypriceBean.getOrder_weight());
        viewBinding.tevWidht0.setText(order_weight.equals("0")? "" : order_weight);
        // Status 0 maps to switch on and isChoose 0; every other status maps to off and 2. So an
        // order loaded with status 1 is sent back as 2 unless the switch is turned on.
        if (daypriceBean.getStatus() == 0) {
            viewBinding.switchm.setChecked(true);
            isChoose = 0;
        } else {
            viewBinding.switchm.setChecked(false);
            isChoose = 2;
        }
        // Bundle.getInt yields 0 for a missing key, so absent filter ids become 0 in the
        // ScreeningBean.
        Integer scr_shipper_id = bundle.getInt("scr_shipper_id");
        Integer src_variety = bundle.getInt("src_variety");
        Integer src_quality = bundle.getInt("src_quality");
        String scr_date = bundle.getString("scr_date");
        scr_bean = new ScreeningBean(scr_date, scr_shipper_id, src_variety, src_quality);
        landDeatil();
    }


    private void initAdapter() {
        viewBinding.recycList.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new Specia_qualityAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recycList.setAdapter(mAdapter);
        // The tapped position indexes listHis, the list handed to mAdapter by landDeatil. Toggling
        // the flag and redrawing lets several staff be selected at once.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            listHis.get(position).setDefaults(!listHis.get(position).isDefaults());
            mAdapter.notifyDataSetChanged();
        });

        viewBinding.recycList1.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter1 = new Specia_qualityAdapter();
        mAdapter1.openLoadAnimation();
        viewBinding.recycList1.setAdapter(mAdapter1);
        // Same toggle for packaging, indexing packings, the list given to mAdapter1.
        mAdapter1.setOnItemClickListener((adapter, view, position) -> {
            packings.get(position).setDefaults(!packings.get(position).isDefaults());
            mAdapter1.notifyDataSetChanged();
        });
    }


    /**
     * Two independent requests, each sending the stored "Vid" and the order's current default id.
     * Each returned row becomes a Specia_quality_bean whose v_default sets its initial selection.
     */
    private void landDeatil() {
        RxHttp.postJson("/api2/list/listVeVegroupManagerForstaff")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("v_default", daypriceBean.getManager_id())
                .asResponsePageList(ForstaffBean.class)
                .to(RxLife.toMain(this))
                .subscribe((ListInfo) -> {
                    listHis.clear();
                    // An empty staff result clears listHis but leaves the grid as it was. The
                    // packing list below is pushed to its adapter even when empty.
                    if (ListInfo.getRows().size() > 0) {
                        for (ForstaffBean b : ListInfo.getRows()) {
                            listHis.add(new Specia_quality_bean(b.getId(), b.getName(),
                                    b.isV_default()));
                        }
                        mAdapter.setNewData(listHis);
                    }
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));

        RxHttp.postJson("/api2/list/listVegroupOrderPacking")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("v_default", daypriceBean.getPackaging_id())
                .asResponsePageList(ForstaffBean.class)
                .to(RxLife.toMain(this))
                .subscribe((ListInfo) -> {
                    packings.clear();
                    if (ListInfo.getRows().size() > 0) {
                        for (ForstaffBean b : ListInfo.getRows()) {
                            packings.add(new Specia_quality_bean(b.getId(), b.getName(), b.isV_default()));
                        }

                    }
                    mAdapter1.setNewData(packings);
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    private void initSwitch() {
        // Uses the same mapping as initData: checked sends status 0, unchecked sends 2.
        viewBinding.switchm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isChoose = 0;
            } else {
                isChoose = 2;
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        submit();
    }

    private void submit() {
        // Builds a comma list of selected staff ids with a trailing comma. For example, ids 3 and
        // 7 give "3,7,", and the next steps trim it to "3,7".
        StringBuilder accountIds = new StringBuilder();
        for (int i = 0; i < listHis.size(); i++) {
            if (listHis.get(i).isDefaults()) {
                accountIds.append(listHis.get(i).getId());
                accountIds.append(",");
            }
        }
        Logger.i("员工ID" + accountIds);
        // The last character is dropped only when something was appended. With no staff selected,
        // manager_id is sent as null rather than an empty string.
        String manager_id = (StringUtils.isEmpty(accountIds)) ? null : accountIds.deleteCharAt(accountIds.length() - 1).toString();

        StringBuilder accountIds1 = new StringBuilder();
        for (int i = 0; i < packings.size(); i++) {
            if (packings.get(i).isDefaults()) {
                accountIds1.append(packings.get(i).getId());
                accountIds1.append(",");
            }
        }
        // Packaging ids follow the same rule; no selection sends a null packaging_id.
        String mPacking = (StringUtils.isEmpty(accountIds1)) ? null : accountIds1.deleteCharAt(accountIds1.length() - 1).toString();
        Logger.i("包装ID" + accountIds1);

        // Text from the three amount fields goes through reBuildBd1 before sending. The status
        // sent is isChoose, taken from the switch.
        RxHttp.postJson("/api2/doUpdate/updateVeVegroupOrder")
                .add("id", daypriceBean.getId())//ID
                .add("in_price", CommonUtil.reBuildBd1(viewBinding.edtPrice.getText().toString()))//单价
                .add("order_weight", CommonUtil.reBuildBd1(viewBinding.tevWidht0.getText().toString()))//数量
                .add("brokerage", CommonUtil.reBuildBd1(viewBinding.edtPrice1.getText().toString()))
                .add("status", isChoose)//狀態
                .add("manager_id", manager_id)
                .add("packaging_id", mPacking)//包装
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe((dataResponse) -> {
                    showToastSuccess("操作成功！");
                    // Passes the original screening filter to any subscriber of the
                    // "ModifyActivity" key before the screen closes.
                    LiveEventBus.get("ModifyActivity").post(scr_bean);
                    finish();
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

}
