/*
 * Screen for creating a packing specification: the user enters a name, weights and fees, and picks
 * material fee entries into a four-column grid. The title bar's right button posts everything to
 * the add endpoint. getArr loads the material types from the server into two parallel structures,
 * the name array the picker shows and specList, so a picker position indexes both. specList1 holds
 * the chosen entries, backs the grid adapter and is the list sent with the request. On success the
 * new record is broadcast over LiveEventBus and the screen closes.
 */
package com.valrotra.nc.setting.activity.packing_specification;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityPackingspecAddBinding;
import com.valrotra.nc.model.BrokerageType;
import com.valrotra.nc.model.OrderPackingBean;
import com.valrotra.nc.model.PackingsBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.PackingAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * desc 添加包装规格
 */
public class PackingSpecAddActivity extends BaseVBActivity<ActivityPackingspecAddBinding> implements View.OnClickListener {
    private PackingAdapter packingAdapter;
    private List<BrokerageType> specList = new ArrayList<>();   //所有物料列表
    /**
     * Backs the grid adapter, so entries added through the adapter land here and are what the
     * request sends as v_brokerage_list.
     */
    private List<BrokerageType> specList1 = new ArrayList<>();    //选择的物料列表
    /**
     * Built from the same rows as specList and in the same order, so entry i here names
     * specList.get(i).
     */
    private String[] newArr = new String[0];//物料名称数组
    /**
     * Kept between picks so the picker opens with the last chosen row highlighted.
     */
    private int checkPosition = 0;  //选择物料的索引

    @Override
    protected void initView() {
        viewBinding.edtWeight.setWatcher();
        viewBinding.edtMaching.setWatcher();
        viewBinding.edtTrucking.setWatcher();
        viewBinding.tvAdd.setOnClickListener(this);
        viewBinding.tvModify.setOnClickListener(this);
        // The actual-weight row is made visible only when the stored is_get_package flag is
        // non-zero; with 0 it keeps its layout visibility.
        int package_switch = App.getInstance().mmkv.decodeInt("is_get_package");
        if (package_switch != 0) {
            viewBinding.lineWeight.setVisibility(View.VISIBLE);
        }
        initAdapter();
    }

    private void initAdapter() {
        // Four cells per row, whatever the variable name says.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        viewBinding.recyclerview.setLayoutManager(linearLayoutManager);
        packingAdapter = new PackingAdapter(R.layout.adapter_packing_sp, specList1);
        packingAdapter.openLoadAnimation();
        viewBinding.recyclerview.setAdapter(packingAdapter);
        //删除列表
        packingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping a cell removes that entry from the selection.
                packingAdapter.removeData(i);
            }
        });
    }

    @Override
    protected void initData() {
        getArr();
    }

    @Override
    public void onRightClick(View v) {
        // The title bar's right button submits the form.
        toSubmit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getArr();    //每次重新计算物料名称数组
    }

    private void toSubmit() {
        // Only the name and the total are required; every other field may be left blank.
        if (StringUtils.isEmpty(viewBinding.edtName.getText())) {
            Tip.showToastFailure("包装名称不能为空");
            return;
        }

        if (StringUtils.isEmpty(viewBinding.edtTotal.getText())) {
            Tip.showToastFailure("总费用不能为空");
            return;
        }

        // These stay null when their fields are blank, so the request carries null for them.
        BigDecimal packing_expenses = null;
        BigDecimal trucking_expenses = null;

        if (!StringUtils.isEmpty(viewBinding.edtMaching.getText())) {
            // Rounded half-up to two decimals, e.g. 12.345 becomes 12.35 and 12.344 becomes 12.34.
            packing_expenses = new BigDecimal(viewBinding.edtMaching.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        if (!StringUtils.isEmpty(viewBinding.edtTrucking.getText())) {
            trucking_expenses = new BigDecimal(viewBinding.edtTrucking.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        String name = viewBinding.edtName.getText().toString();                                            //名称
        // The weights and the total go through CommonUtil.reBuildBd1 rather than the two-decimal
        // rounding used for the two fees.
        BigDecimal brokerage_weight = CommonUtil.reBuildBd1(viewBinding.edtPacweight.getText().toString());  //计费重量
        BigDecimal weight = CommonUtil.reBuildBd1(viewBinding.edtWeight.getText().toString());             //实际重量
        BigDecimal total_expenses = CommonUtil.reBuildBd1(viewBinding.edtTotal.getText().toString());       //总费用
        Logger.i("选择的列表" + new Gson().toJson(specList1));
        // vid is the value stored under Vid in MMKV; the reply is parsed as PackingsBean so the
        // created record's id and values can be passed on.
        RxHttp.postJson("/api2/doAdd/addVePackingSpecification")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("name", name)
                .add("weight", weight)
                .add("brokerage_weight", brokerage_weight)
                .add("packing_expenses", packing_expenses)
                .add("trucking_expenses", trucking_expenses)
                .add("total_expenses", total_expenses)
                .add("v_brokerage_list", specList1)//物料费用list
                .asResponse(PackingsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    // RxLife ties the subscription to this activity's lifecycle, and observeOn
                    // delivers the result on the main thread.
                    showToastSuccess("操作成功！");
                    // true tells the PackingActivity listener that the add worked; the error path
                    // posts false.
                    LiveEventBus.get("PackingActivity").post(true);
                    // Rebuilds the server's record as an OrderPackingBean, with the constants "0"
                    // and false as its last two fields, for the PackingManagerActivity listener.
                    OrderPackingBean bean = new OrderPackingBean(data.getId(), data.getName(), data.getWeight(), data.getBrokerage_weight(), data.getTotal_expenses(), "0", false);
                    LiveEventBus.get("PackingManagerActivity").post(bean);
                    finish();
                }, (OnError) error -> {
                    // On failure the screen stays open with its input, so the user can correct it
                    // and submit again.
                    LiveEventBus.get("PackingActivity").post(false);
                    showToastFailure(error.getErrorMsg());
                });
    }

    /**
     * 获取物料列表
     */
    private void getArr() {
        // Each success replaces both the name array and specList; on error both keep their
        // previous contents.
        RxHttp.postJson("/api2/list/listVVeBrokerageType")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(BrokerageType.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    List<String> strs = new ArrayList<>();
                    for (BrokerageType list : data.getRows()) {
                        strs.add(list.getName());
                    }
                    newArr = strs.toArray(new String[strs.size()]);
                    // Clearing and refilling keeps the same list object instead of assigning a new
                    // one.
                    specList.clear();
                    specList.addAll(data.getRows());
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //添加物料费用
            case R.id.tv_add:
                // The picker shows newArr, so it has no rows until the first load succeeds.
                new XPopup.Builder(this)
                        .asCenterList("请选择物料", newArr, null, checkPosition, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                checkPosition = position;
                                BrokerageType bean = specList.get(checkPosition);
                                // Appends at the end of the selection; there is no duplicate
                                // check, so choosing a material twice adds it twice.
                                packingAdapter.addData(specList1.size(), bean);
                            }
                        })
                        .show();
                break;
            //修改物料费用
            case R.id.tv_modify:
                // Access check for the material list: 0 opens SpeciasActivity, 1 shows a
                // no-permission toast, and any other value only logs.
                int power_modify = CommonUtil.getPower("listVeBrokerageType");
                switch (power_modify) {
                    case 0:
                        startActivity(new Intent(this, SpeciasActivity.class));
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        Logger.d("默认！");
                        break;
                }
                break;
        }
    }

}
