/*
 * Screen that submits an advance payment to a farmer, either as a cash record or as a bank order
 * paid in a bank app, and shows the bank's reply. The starting intent supplies the farmer, amount,
 * date and the isBank flag, which sets both the layout and what the submit button sends. In bank
 * mode the farmer's bank details are loaded first so farmer_merchantno is ready for the order
 * request. The returned payment_id is saved to MMKV before the bank app opens, and when that app
 * returns here through onNewIntent the parsed reply is reported with that stored id.
 */
package com.valrotra.nc.statistical.activity.advance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.example.caller.BankABCCaller;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityPayment1Binding;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.NhPaymentBean;
import com.valrotra.nc.model.VeFarmerBank;
import com.valrotra.nc.net.error.OnError;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 支付
 */
public class StartAdvancePayActivity extends BaseVBActivity<ActivityPayment1Binding> implements View.OnClickListener{
    private List<DialogBean> listBank = new ArrayList<>();
    Intent intent;
    Bundle bundle;
    /**
     * gfid is the farmer ID from the intent; v_bank holds the bank type last requested in
     * VeFarmerBank and is sent again with the bank order.
     */
    private int gfid,v_bank;
    private String merchantno = null;
    /**
     * Set from the bank-details reply; it stays null until that request succeeds and is sent as it
     * is in NyBank.
     */
    private String farmer_merchantno = null;
    /**
     * Both are kept as raw intent strings; account is parsed to BigDecimal only when a request is
     * built.
     */
    private String account_day,account;

    /**
     * 0 selects cash payment and 1 bank payment; with any other value the submit button sends
     * nothing.
     */
    private int isBank = 0;
    @Override
    protected void initView() {
        viewBinding.btnSub.setOnClickListener(this);
        viewBinding.recycList.setVisibility(View.INVISIBLE);
        viewBinding.tvDetail.setVisibility(View.INVISIBLE);
        viewBinding.tevJy.setVisibility(View.GONE);
        viewBinding.tevKc.setVisibility(View.GONE);

        viewBinding.btnReturn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        String v_gfid = bundle.getString("v_gfid");
        viewBinding.tevFarname.setText("农户："+v_gfid);
        gfid = bundle.getInt("gfid");
        account = bundle.getString("account");
        account_day = bundle.getString("account_day");
        viewBinding.tevPaydate.setText("付款日期："+account_day);
        viewBinding.tevPaymoney.setText("支付金额："+ account +"元");

        isBank = bundle.getInt("isBank");
        // Cash mode hides the farmer bank section, while bank mode loads it with bank type 2.
        if (isBank==0){
            viewBinding.relaFarmer.setVisibility(View.GONE);

        }else if (isBank==1){
            VeFarmerBank(2);
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        // The bank app returns to this activity with extras; a return without a bundle leaves the
        // screen unchanged.
        if (extras != null) {
            viewBinding.scroState.setVisibility(View.GONE);
            viewBinding.relaState.setVisibility(View.VISIBLE);
            String bankabc_result_info = extras.getString("from_bankabc_param"); //银行返回的信息
            if (!StringUtils.isEmpty(bankabc_result_info)) {
                // The reply is a query-style string: spaces are removed, then it is cut on & and
                // each piece on =, so "Msg=ok&STT=x" maps Msg to ok and STT to x.
                String params = bankabc_result_info.replaceAll(" ", "");
                String[] bankabcResultStrings = params.split("&");
                Map<String, String> params2 = new HashMap<>();
                for (String str : bankabcResultStrings) {
                    String[] items = str.split("=");
                    // A value longer than 100 characters is dropped; a piece without exactly one =
                    // is stored under its first part with a success text, so "a=b=c" maps a to
                    // that text.
                    if(items.length == 2){
                        if (items[1].length() <= 100){
                            params2.put(items[0], items[1]);
                        }
                    }else {
                        params2.put(items[0], "支付成功");
                    }

                }
                Map<String, String> map = params2;
                showResultABC(map);
            }else {
                showToastFailure("无返回结果");
            }
        }
    }

    private void showResultABC(Map<String, String> map) { //上报银行返回结果
        // Reads the id that NyBank saved before opening the bank app, so this report is tied to
        // the order just paid.
        Integer paymentId =  App.getInstance().mmkv.decodeInt("payment_id");
        Logger.i("payment_id",paymentId);

        // Msg, STT and TokenID come from the parsed reply; map.get yields null for any key the
        // reply lacked.
        RxHttp.postJson("/api2/doUpdate/updateVeVegroupTransferRecord")
                .add("payment_id",paymentId)
                .add("v_code",map.get("Msg")) //返回信息
                .add("error",map.get("STT")) //错误代码
                .add("tokenid",map.get("TokenID"))
                .asResponse(String.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("付款成功！");
                    viewBinding.tevState.setText("订单编号:" + map.get("TokenID") + "\n付款成功！");
                }, (OnError) info ->{
                    // A server error marks the result as failed, shows the order number and turns
                    // the return button red.
                    viewBinding.btnReturn.setBackgroundResource(R.drawable.btn_bg_shape_red);
                    viewBinding.tevState.setText("订单编号:" + map.get("TokenID") + "\n付款失败\n错误信息：\n"+ info.getErrorMsg()+"\n该笔预支付款已退回到您的付款银行卡\n请选择其它方式为农户付款\n如有疑问请联系客服人员");
                    showToastFailure(info.getErrorMsg());
                } );
    }
    /**
     * Asks the server to refund the given payment; on success it posts true to the
     * FarmerPayActivity event channel and closes this screen.
     */
    public void refundVeVegroupTransferRecord2(Integer payment_id) {

            RxHttp.postJson("/api2/doUpdate/refundVeVegroupTransferRecord")
                    .add("payment_id",payment_id)
                    .asResponse(String.class)
                    .to(RxLife.toMain(this))
                    .subscribe(s -> {
                        showToastSuccess(s.toString());
                        LiveEventBus.get("FarmerPayActivity")
                                .post(true);
                        this.finish();
                    }, (OnError) info ->{
                        showToastFailure(info.getErrorMsg());
                    });
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        // isBank decides whether the submit button sends the cash request or the bank order.
        switch (v.getId()) {
            case R.id.btn_sub:
                if (isBank==0){
                    cashPay();
                }else if (isBank==1){
                    NyBank();
                }
                break;
            default:
                break;
        }
    }
    /**
     * The bank type is stored in the field before the request so NyBank later sends the same type;
     * the reply fills the farmer's name, bank and card text.
     */
    private void VeFarmerBank(int v_bank) {
        this.v_bank = v_bank;
        RxHttp.postJson("/api2/detail/detailVeFarmerBank")
                .add("gfid",gfid)//农户ID
                .add("bank",v_bank) //银行类型
                .asResponse(VeFarmerBank.class)
                .to(RxLife.toMain(this))
                .subscribe(bank -> {
                    viewBinding.tevRename.setText(bank.getName() + "\n"+bank.getV_bank()+"\n"+bank.getBank_card());
                    farmer_merchantno = bank.getFarmer_merchantno();
                }, (OnError) info ->{
                    showToastFailure(info.getErrorMsg());
                } );
    }

    private void NyBank() {
        // The amount is rounded half-up to two decimals, so "12.345" is sent as 12.35; the loading
        // view is shown on subscribe and hidden when the request ends either way.
        RxHttp.postJson("/api2/doAdd/addVePaymentAdvance2")
                .add("vid",App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid",gfid)//农户ID
                .add("account",new BigDecimal(account).setScale(2, BigDecimal.ROUND_HALF_UP))
                .add("account_day",account_day) //日期
                .add("v_bank", v_bank)
                .add("v_farmer_merchantno", farmer_merchantno) //农户农行商户号
                .asResponse(NhPaymentBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))  // 请求开始时执行操作
                .doFinally(() -> StartAdvancePayActivity.this.hideLoading())  // 请求结束时执行操作
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    showToastSuccess("操作成功!");
                    // The payment_id must be stored before the bank app opens, because
                    // showResultABC reads it back when the app returns.
                    App.getInstance().mmkv.encode("payment_id",bean.getPayment_id());
                    if(BankABCCaller.isBankABCAvaiable(StartAdvancePayActivity.this)){
                        Logger.i("ABCToken"+bean.getToken()); //token
                        // Passes this package and activity class so the bank app returns here,
                        // along with the order token from the server.
                        BankABCCaller.startBankABC(StartAdvancePayActivity.this, "com.valrotra.nc", "com.valrotra.nc.statistical.activity.advance.StartAdvancePayActivity", "pay", bean.getToken());
                    }else{
                        showToastFailure("没安装农行掌银，或已安装农行掌银版本不支持");
                    }
                }, (OnError) info -> showToastFailure(info.getErrorMsg()));
    }
    private void cashPay() {
        // Cash mode only records the payment on the server and closes on success; no bank step
        // follows, and the amount is rounded as in NyBank.
        RxHttp.postJson("/api2/doAdd/addVePaymentAdvance")
                .add("vid",App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid",gfid)//农户ID
                .add("account_day",account_day) //日期
                .add("account",new BigDecimal(account).setScale(2, BigDecimal.ROUND_HALF_UP))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))  // 请求开始时执行操作
                .doFinally(() -> StartAdvancePayActivity.this.hideLoading())  // 请求结束时执行操作
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功!");
                    this.finish();

                }, (OnError) info ->
                        showToastFailure(info.getErrorMsg()));
    }

    /**
     * The title bar's left action closes the screen without sending anything.
     */
    @Override
    public void onLeftClick(View v) {
        this.finish();
    }
}
