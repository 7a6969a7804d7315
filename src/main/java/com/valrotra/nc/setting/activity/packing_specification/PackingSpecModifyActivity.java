/*
 * Screen for editing an existing packing specification, reusing the add layout. initData decodes
 * the record passed as JSON in the detail extra, fills the form from it and seeds the selected
 * material list. From then on editing works as on the add screen: getArr loads the picker's names
 * and the parallel specList, picks append to specList1, and tapping a cell removes it. Submitting
 * posts the form to the update endpoint keyed by the record's id; on success it signals
 * PackingActivity and closes.
 */
package com.valrotra.nc.setting.activity.packing_specification;

import android.content.Intent;
import android.os.Bundle;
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
 * desc 修改包装规格
 */
public class PackingSpecModifyActivity extends BaseVBActivity<ActivityPackingspecAddBinding> implements View.OnClickListener {
    private PackingAdapter packingAdapter;
    private List<BrokerageType> specList = new ArrayList<>();    //所有物料列表
    /**
     * Backs the grid adapter and is sent as v_brokerage_list; it starts out holding the record's
     * saved entries.
     */
    private List<BrokerageType> specList1 = new ArrayList<>();    //选择的物料列表
    /**
     * The record being edited; its id selects the row the update targets.
     */
    private PackingsBean bean;
    private String[] newArr = new String[0];                           //物料名称数组
    /**
     * Set in initData from the intent that launched this screen.
     */
    Bundle bundle;
    Intent intent;
    /**
     * Kept between picks so the picker opens with the last chosen row highlighted.
     */
    private int checkPosition = 0;  //选择物料的索引

    @Override
    protected void initView() {
        // Sets a different title because the layout is shared with the add screen.
        viewBinding.titleBar.setTitle("修改包装");
        viewBinding.edtWeight.setWatcher();
        viewBinding.edtMaching.setWatcher();
        viewBinding.edtTrucking.setWatcher();
        viewBinding.tvAdd.setOnClickListener(this);
        viewBinding.tvModify.setOnClickListener(this);

        Logger.i("is_get_package" + App.getInstance().mmkv.decodeInt("is_get_package"));

        // The actual-weight row is made visible only when is_get_package is non-zero.
        int package_switch = App.getInstance().mmkv.decodeInt("is_get_package");
        if (package_switch != 0) {
            viewBinding.lineWeight.setVisibility(View.VISIBLE);
        }
        initAdapter();
    }

    @Override
    protected void initData() {
        // Expects a detail extra that holds the record as a JSON string matching PackingsBean.
        intent = getIntent();                      //获取修改包装的信息
        bundle = intent.getExtras();
        bean = new Gson().fromJson(bundle.getString("detail"), PackingsBean.class);

        viewBinding.edtName.setText(bean.getName());                               //名称
        // Both branches fill the actual weight and the billing weight; the weight row shows only
        // when the is_get_package flag is non-zero.
        if (App.getInstance().mmkv.decodeInt("is_get_package") == 0) {
            // Each stored value is parsed with new BigDecimal and formatted by reBuildBd2 for
            // display, so the record's values must be numeric strings.
            viewBinding.edtWeight.setText(CommonUtil.reBuildBd2(new BigDecimal(bean.getWeight())));                      //实际重量
            viewBinding.edtPacweight.setText(CommonUtil.reBuildBd2(new BigDecimal(bean.getBrokerage_weight())));          //计费重量
        } else {
            viewBinding.edtWeight.setText(CommonUtil.reBuildBd2(new BigDecimal(bean.getWeight())));                      //实际重量
            viewBinding.edtPacweight.setText(CommonUtil.reBuildBd2(new BigDecimal(bean.getBrokerage_weight())));          //计费重量
        }

        // The fees and the total are filled the same way, so an unchanged submit sends them back.
        viewBinding.edtMaching.setText(CommonUtil.reBuildBd2(new BigDecimal(bean.getPacking_expenses())));             //工本费
        viewBinding.edtTrucking.setText(CommonUtil.reBuildBd2(new BigDecimal(bean.getTrucking_expenses())));           //拖车费
        viewBinding.edtTotal.setText(CommonUtil.reBuildBd2(new BigDecimal(bean.getTotal_expenses())));                 //总费用
        // Copies the saved entries into specList1 instead of replacing the field, keeping the list
        // the adapter was built over.
        specList1.clear();
        specList1.addAll(bean.getV_brokerage_list());                              //获取物料列表
        Logger.d("列表长度" + specList1.size());
        // setNewData points the adapter at specList1 again and redraws the grid with the saved
        // entries.
        packingAdapter.setNewData(specList1);
        // Loaded after the form is filled; onResume calls it as well.
        getArr();   //获取物料名称列表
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
                // Tapping a cell drops that material from the selection.
                packingAdapter.removeData(i);
            }
        });
    }

    @Override
    public void onRightClick(View v) {
        // The title bar's right button saves the changes.
        submit();
    }

    private void submit() {
        // Only the name and the total are required; every other field may be blank.
        if (StringUtils.isEmpty(viewBinding.edtName.getText())) {
            Tip.showToastFailure("包装名称不能为空");
            return;
        }

        if (StringUtils.isEmpty(viewBinding.edtTotal.getText())) {
            Tip.showToastFailure("总费用不能为空");
            return;
        }

        // These stay null when their fields are blank, so the update sends null for them.
        BigDecimal packing_expenses = null;
        BigDecimal trucking_expenses = null;

        if (!StringUtils.isEmpty(viewBinding.edtMaching.getText())) {
            // Rounded half-up to two decimals, e.g. 3.005 becomes 3.01.
            packing_expenses = new BigDecimal(viewBinding.edtMaching.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        if (!StringUtils.isEmpty(viewBinding.edtTrucking.getText())) {
            trucking_expenses = new BigDecimal(viewBinding.edtTrucking.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP);

        }

        String name = viewBinding.edtName.getText().toString();                                            //名称
        // The weights and the total go through CommonUtil.reBuildBd1, not the two-decimal rounding
        // used for the fees.
        BigDecimal brokerage_weight = CommonUtil.reBuildBd1(viewBinding.edtPacweight.getText().toString());  //计费重量
        BigDecimal weight = CommonUtil.reBuildBd1(viewBinding.edtWeight.getText().toString());             //实际重量
        BigDecimal total_expenses = CommonUtil.reBuildBd1(viewBinding.edtTotal.getText().toString());       //总费用
        Logger.i("选择的列表" + new Gson().toJson(specList1));
        // Unlike the add request, this one sends the record's id instead of vid and reads the
        // reply as a plain String, which is not used.
        RxHttp.postJson("/api2/doUpdate/updateVePackingSpecification")
                .add("id", bean.getId())
                .add("name", name)
                .add("weight", weight)
                .add("brokerage_weight", brokerage_weight)
                .add("packing_expenses", packing_expenses)
                .add("trucking_expenses", trucking_expenses)
                .add("total_expenses", total_expenses)
                .add("v_brokerage_list", specList1)//物料费用list
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    showToastSuccess("操作成功！");
                    // Only the PackingActivity listener is told of the change; no record is posted
                    // to PackingManagerActivity.
                    LiveEventBus.get("PackingActivity").post(true);
                    finish();
                }, (OnError) error -> {
                    // false signals failure, and the screen stays open so the user can retry.
                    LiveEventBus.get("PackingActivity").post(false);
                    showToastFailure(error.getErrorMsg());
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the material types each time the screen returns to the foreground, so the picker
        // shows the server's current list after coming back from the screen tv_modify opens.
        getArr();
    }


    /**
     * 获取物料列表
     */
    private void getArr() {
        // Uses the Vid stored in MMKV, the same key the add screen uses.
        RxHttp.postJson("/api2/list/listVVeBrokerageType")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(BrokerageType.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    List<String> strs = new ArrayList<>();
                    for (BrokerageType list : data.getRows()) {
                        strs.add(list.getName());
                    }
                    // newArr and specList come from the same rows in the same order, so a picker
                    // position indexes both.
                    newArr = strs.toArray(new String[strs.size()]);
                    // Clearing and refilling keeps the same list object; on error both keep their
                    // old contents.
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
                // The picker shows newArr, so it has no rows until a load succeeds.
                new XPopup.Builder(this)
                        .asCenterList("请选择物料", newArr, null, checkPosition, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                checkPosition = position;
                                // The chosen position is read from specList, which lines up with
                                // the names the picker showed.
                                BrokerageType bean = specList.get(checkPosition);
                                // Appends after the saved entries; a material that is already
                                // selected can be added again.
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
