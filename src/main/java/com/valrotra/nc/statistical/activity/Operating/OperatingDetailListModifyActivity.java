/*
 * Edits one labour-account detail row. The fields are filled from intent extras, a dialog lets the
 * user switch the packing specification, and the right title-bar action sends the updated row.
 * initData reads the ids and values passed by OperatingDetailListActivity and starts loading
 * specifications; picking one replaces the name, both prices and op_ps_id. toSubmit checks the
 * four inputs, converts them, posts the update and closes the screen on success.
 */
package com.valrotra.nc.statistical.activity.Operating;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityOperatingDetailmodifyBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class OperatingDetailListModifyActivity extends BaseVBActivity<ActivityOperatingDetailmodifyBinding> {

    Intent intent;
    Bundle bundle;
    /**
     * Ids from the launching screen, sent back unchanged on submit except op_ps_id, which a
     * specification pick overwrites.
     */
    int op_id, op_account_id, op_ps_id;
    List<DialogBean> specList = new ArrayList<>();

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        op_id = bundle.getInt("id");
        op_account_id = bundle.getInt("account_id");
        op_ps_id = bundle.getInt("ps_id");
        // v_ps_id is only shown as the name text; the id actually submitted is op_ps_id.
        String v_ps_id = bundle.getString("v_ps_id");
        int packingNum = bundle.getInt("packing_num");
        String packingExpenses = bundle.getString("packing_expenses");
        int truckingNum = bundle.getInt("trucking_num");
        String truckingExpenses = bundle.getString("trucking_expenses");

        viewBinding.edtName.setText(v_ps_id);
        // Concatenating with an empty string turns the int into text, so a count of 0 shows as 0
        // rather than a blank field.
        viewBinding.edtZxnum.setText("" + packingNum);
        viewBinding.edtZxprice.setText(packingExpenses);
        viewBinding.edtZcnum.setText("" + truckingNum);
        viewBinding.edtPhone.setText(truckingExpenses);

        // Fills specList from the packing specification lookup; the name field's dialog offers
        // these entries.
        loadWorkers();

        viewBinding.edtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleDialog singleDialog = new SingleDialog(OperatingDetailListModifyActivity.this, specList);
                singleDialog.show();
                singleDialog.setonClick(new SingleDialog.ICoallBack() {
                    @Override
                    public void onClickButton(int position, int id) {
                        viewBinding.edtName.setText(specList.get(position).getName());
                        // A pick resets both prices to that specification's values and discards
                        // any prices typed before. The two counts are kept.
                        viewBinding.edtZxprice.setText(specList.get(position).getPacking_expenses().toString());
                        viewBinding.edtPhone.setText(specList.get(position).getTrucking_expenses().toString());
                        op_ps_id = id;
                    }
                });
            }
        });
    }

    private void loadWorkers() {
        RxHttp.postJson("/api2/list/listVePackingSpecification")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // Rows are appended without clearing first; the lookup runs once per initData,
                    // so the list holds one copy.
                    specList.addAll(s.getRows());
                }, (OnError) onError -> {
                    showToastFailure(onError.getErrorMsg());
                });
    }

    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    private void toSubmit() {
        // The counts and prices are checked for empty input before parsing.
        if (StringUtils.isEmpty(viewBinding.edtZxnum.getText().toString())) {
            showToastFailure("装箱数量不能为空！");
            return;
        }
        if (StringUtils.isEmpty(viewBinding.edtZcnum.getText().toString())) {
            showToastFailure("装车数量不能为空");
            return;
        }
        if (StringUtils.isEmpty(viewBinding.edtZxprice.getText().toString())) {
            showToastFailure("装箱费用不能为空！");
            return;
        }
        if (StringUtils.isEmpty(viewBinding.edtPhone.getText().toString())) {
            showToastFailure("装车费用不能为空！");
            return;
        }
        // Prices are rounded half up to two places: 12.345 becomes 12.35, and 3 becomes 3.00. The
        // text must be a valid decimal for the BigDecimal constructor.
        BigDecimal packing_expenses = new BigDecimal(viewBinding.edtZxprice.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal trucking_expenses = new BigDecimal(viewBinding.edtPhone.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Counts must be whole numbers, because Integer.parseInt throws NumberFormatException for
        // text that is not an int.
        int packing_num = Integer.parseInt(viewBinding.edtZxnum.getText().toString());
        int trucking_num = Integer.parseInt(viewBinding.edtZcnum.getText().toString());
        OperatingDetailListModifyActivity activity = this;
        // All seven values are posted together. The loading dialog opens on subscribe and closes
        // in doFinally on both success and failure, and only success closes the screen.
        RxHttp.postJson("/api2/doUpdate/updateVeTemporaryWorkerAccountDetail")
                .add("id", op_id)
                .add("account_id", op_account_id)
                .add("ps_id", op_ps_id)
                .add("packing_num", packing_num)
                .add("packing_expenses", packing_expenses)
                .add("trucking_num", trucking_num)
                .add("trucking_expenses", trucking_expenses)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> {
                    activity.hideLoading();
                })
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    finish();
                }, (OnError) onError -> {
                    showToastFailure(onError.getErrorMsg());

                });

    }
}
