/*
 * Edits a cooperative's settings. initData fills the fixed dialog choices and the flags cached in
 * MMKV, then starts two asynchronous requests for the stored record and the opening-price types,
 * while initView wires three choice dialogs and the save button. The fields printNum, accountNum,
 * opentyNum and otherNum are shared state: the detail response seeds them, the dialogs update them
 * and submit reads them. The fee and loss flags come only from MMKV and decide which input rows
 * show and which values submit checks and sends. Opening-price type 1 is the case that reveals and
 * requires a day count.
 */
package com.valrotra.nc.setting.activity.vegroup;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityVegroupDetailBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.VegroupDetail;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.JsonToList;
import com.rxjava.rxlife.RxLife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class VegroupDetailActivity extends BaseVBActivity<ActivityVegroupDetailBinding> {

    /**
     * Option lists for the three dialogs. opentypes must stay the same list instance because
     * getOpentypes fills it in place after its request returns, so its dialog lists nothing until
     * then.
     */
    private List<DialogBean> printnums, accounts, opentypes;

    /**
     * Values posted by submit. otherNum is never changed here, so the value from the detail
     * response is sent back as is, and it stays 0 if that request failed.
     */
    private int printNum, accountNum, opentyNum, is_order_fee, is_calculate_loss, otherNum;
    Intent intent;

    @Override
    protected void initView() {
        //选择打印连数弹窗事件
        viewBinding.tevNum.setOnClickListener(view -> {
            SingleDialog signleDialog = new SingleDialog(this, printnums);
            signleDialog.show();
            // The callback's second argument is stored and sent on save, while the position only
            // picks the label shown.
            signleDialog.setonClick((position, num) -> {
                printNum = num;
                viewBinding.tevNum.setText(printnums.get(position).getName());
            });
        });
        //选择显示精度弹窗事件
        viewBinding.tevPrecision.setOnClickListener(view -> {
            SingleDialog signleDialog = new SingleDialog(this, accounts);
            signleDialog.show();
            signleDialog.setonClick((position, num) -> {
                accountNum = num;
                viewBinding.tevPrecision.setText(accounts.get(position).getName());
            });
        });
        //选择开价形式弹窗事件
        viewBinding.tevOpricetype.setOnClickListener(view -> {
            SingleDialog signleDialog = new SingleDialog(this, opentypes);
            signleDialog.show();
            signleDialog.setonClick((position, num) -> {
                opentyNum = num;
                viewBinding.tevOpricetype.setText(opentypes.get(position).getName());
                // Keeps the day-count row in step with the newly chosen type.
                isShowday(opentyNum);
            });
        });
        viewBinding.btnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The checks run in order and stop at the first failure, so each attempt shows one error
        // toast at most.
        if (StringUtils.isEmpty(viewBinding.edtName.getText().toString())) {
            showToastFailure("合作社名称不能为空！");
            return;
        }
        if (StringUtils.isEmpty(viewBinding.edtAddress.getText().toString())) {
            showToastFailure("合作社地址不能为空！");
            return;
        }
        int day = 0;
        // Only type 1 needs a day count. For any other type 0 is posted and the field text is
        // ignored even if filled. An entry that is not an integer makes parseInt throw
        // NumberFormatException.
        if (opentyNum == 1) {
            String NowDay = viewBinding.edtOppriday.getText().toString();
            if (StringUtils.isEmpty(NowDay)) {
                showToastFailure("定时开价天数不能为空");
                return;
            }
            day = Integer.parseInt(NowDay);
        }
        if (is_order_fee == 1) {
            if (StringUtils.isEmpty(viewBinding.edtOrder.getText().toString())) {
                showToastFailure("交易费率不能为空！");
                return;
            }
        }
        if (is_calculate_loss == 1) {
            if (StringUtils.isEmpty(viewBinding.edtCalcu.getText().toString())) {
                showToastFailure("交易损耗率不能为空！");
                return;
            }
        }
        // Fee and loss are rounded half up to two places, so "3.456" becomes 3.46 and "2.345"
        // becomes 2.35. Each is posted as null when its flag is off. The record id comes from the
        // MMKV key "Vid", the same key getVegroupData reads.
        RxHttp.postJson("/api2/doUpdate/updateVegoup")
                .add("id", App.getInstance().mmkv.decodeInt("Vid"))
                .add("name", viewBinding.edtName.getText().toString())
                .add("address", viewBinding.edtAddress.getText().toString())
                .add("order_printer_num", printNum)
                .add("account_precision", accountNum)
                .add("order_fee", is_order_fee == 1 ? new java.math.BigDecimal(viewBinding.edtOrder.getText().toString()).setScale(2, java.math.BigDecimal.ROUND_HALF_UP) : null)
                .add("calculate_loss", is_calculate_loss == 1 ? new java.math.BigDecimal(viewBinding.edtCalcu.getText().toString()).setScale(2, java.math.BigDecimal.ROUND_HALF_UP) : null)
                .add("other_config", otherNum)
                .add("opening_price_type", opentyNum)
                .add("opening_price_days", day)
                .asResponse(String.class).to(RxLife.toMain(this))
                .subscribe(s -> showToastSuccess("保存成功！"), (OnError) info -> {
                    showToastFailure(info.getErrorMsg());
                });
    }

    @Override
    protected void initData() {
        // opentypes needs its own ArrayList here because getOpentypes clears it and adds to it.
        // The other two lists are replaced by parsed JSON on the next lines.
        printnums = new ArrayList<>();
        accounts = new ArrayList<>();
        opentypes = new ArrayList<>();
        printnums = JsonToList.jsonToList2("[{\"id\":1,\"name\":\"一张\"},{\"id\":2,\"name\":\"两张\"}]", DialogBean.class);
        accounts = JsonToList.jsonToList2("[{\"id\":0,\"name\":\"两位小数\"},{\"id\":1,\"name\":\"整数（舍去小数）\"}]", DialogBean.class);
        // Both requests return asynchronously on the main thread through RxLife, so the flag code
        // below runs before their results arrive.
        getVegroupData();
        getOpentypes();
        is_order_fee = App.getInstance().mmkv.decodeInt("is_order_fee");
        if (is_order_fee == 1) {
            viewBinding.lineOrder.setVisibility(View.VISIBLE);
            viewBinding.edtOrder.setText(App.getInstance().mmkv.decodeString("order_fee"));
            // Type 0 labels the fee as a percentage. Type 1 switches the label and shows the extra
            // tvDw view. Any other type leaves the layout's default.
            if (App.getInstance().mmkv.decodeInt("order_fee_type") == 0) {
                viewBinding.tvDw1.setText("交易费率:百分之");
            } else if (App.getInstance().mmkv.decodeInt("order_fee_type") == 1) {
                viewBinding.tvDw1.setText("交易费率:");
                viewBinding.tvDw.setVisibility(View.VISIBLE);
            }
        }
        is_calculate_loss = App.getInstance().mmkv.decodeInt("is_calculate_loss");
        if (is_calculate_loss == 1) {
            viewBinding.lineCalcu.setVisibility(View.VISIBLE);
            viewBinding.edtCalcu.setText(App.getInstance().mmkv.decodeString("calculate_loss"));
        }
    }

    private void getVegroupData() {
        RxHttp.postJson("/api2/detail/detailVegroup")
                .add("id", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponse(VegroupDetail.class).to(RxLife.toMain(this))
                .subscribe(detail -> {
                    viewBinding.edtName.setText(detail.getName());
                    viewBinding.edtAddress.setText(detail.getAddress());
                    // The label is chosen by value: 1 gives "一张" and any other value gives "两张".
                    printNum = detail.getOrder_printer_num();
                    if (detail.getOrder_printer_num() == 1) {
                        viewBinding.tevNum.setText("一张");
                    } else {
                        viewBinding.tevNum.setText("两张");
                    }
                    accountNum = detail.getAccount_precision();
                    viewBinding.tevPrecision.setText(detail.getV_account_precision());
                    otherNum = detail.getOther_config();
                    opentyNum = detail.getOpening_price_type();
                    viewBinding.tevOpricetype.setText(detail.getV_opening_price_type());
                    viewBinding.edtOppriday.setText(detail.getOpening_price_days());
                    // These overwrite the fee and loss text that initData took from MMKV with the
                    // server's values, whether or not those rows are visible.
                    viewBinding.edtOrder.setText(detail.getOrder_fee().toString());
                    viewBinding.edtCalcu.setText(detail.getCalculate_loss().toString());
                    isShowday(opentyNum);
                }, (OnError) info -> {
                    showToastFailure(info.getErrorMsg());
                });
    }

    private void getOpentypes() {
        RxHttp.postJson("/api2/list/listOpeningPriceType")
                .asResponsePageList(DialogBean.class).to(RxLife.toMain(this))
                .subscribe(entity -> {
                    // Replacing the contents in place keeps the same list object that the
                    // open-type dialog is built from.
                    opentypes.clear();
                    opentypes.addAll(entity.getRows());
                }, (OnError) info -> {
                    showToastFailure(info.getErrorMsg());
                });
    }

    /**
     * Shows the day-count row only for opening type 1 and hides it for every other value, which
     * matches the check in submit.
     */
    private void isShowday(int ran) {
        if (ran == 1) {
            viewBinding.lineDay.setVisibility(View.VISIBLE);
        } else {
            viewBinding.lineDay.setVisibility(View.GONE);
        }
    }

}
