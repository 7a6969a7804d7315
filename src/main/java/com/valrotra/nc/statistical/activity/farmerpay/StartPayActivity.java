/*
 * Lets the user settle an amount owed to one farmer, either recorded as a cash payment or routed
 * through the bank's mobile app. initData reads the amounts, date, order ids and deduction figures
 * from the launching Intent's extras and shows them; for the bank route it also fetches the
 * farmer's bank details. The submit button then calls cashPay or NyBank depending on isBank, and
 * NyBank stores the returned payment_id in MMKV before handing a token to the bank app. When a new
 * Intent arrives with the bank app's reply, onNewIntent parses it and showResultABC reports it to
 * the server using that stored payment_id.
 */
package com.valrotra.nc.statistical.activity.farmerpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.valrotra.nc.model.ToaddrepBean;
import com.valrotra.nc.model.VeFarmerBank;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.StartPayAdapter;
import com.valrotra.nc.util.JsonToList;
import com.valrotra.nc.util.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class StartPayActivity extends BaseVBActivity<ActivityPayment1Binding> implements View.OnClickListener {
	Intent intent;
	Bundle bundle;
	/**
	 * gfid identifies the farmer in every request; is_order_fee comes from MMKV and, when 1, makes
	 * initData read order_fee and order_fee_account from the extras.
	 */
	private int gfid, is_order_fee;
	/**
	 * Raw strings from the extras; account must parse as a decimal, because both submit paths pass
	 * it to new BigDecimal.
	 */
	private String account, account_day, orids, payadd;
	private StartPayAdapter mAdapter;
	private List<DialogBean> listBank = new ArrayList<>();
	/**
	 * Set only by VeFarmerBank, so it stays 0 on the cash route and becomes 2 once the bank route
	 * requests the farmer's details.
	 */
	private int v_bank;
	private String merchantno = null;
	/**
	 * Filled from the farmer bank response and sent by NyBank; it stays null until that response
	 * has arrived.
	 */
	private String farmer_merchantno = null;
	private String order_fee = null;
	/**
	 * Starts at zero so the deduction line and both requests still work when no fee extras are
	 * given.
	 */
	private BigDecimal order_fee_account = new BigDecimal(0);
	private String resultData = null;
	private List<ToaddrepBean> listHis;
	private BigDecimal advance_account = new BigDecimal(0);
	/**
	 * 0 selects the cash route and 1 the bank route; with any other value the submit button does
	 * nothing.
	 */
	private int isBank = 0;

	@Override
	protected void initView() {
		viewBinding.btnSub.setOnClickListener(this);
		viewBinding.btnReturn.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				// Posting true on the "FarmerPayActivity" key notifies that event's observers
				// before closing, as the cash success path and the refund success path also do.
				LiveEventBus.get("FarmerPayActivity").post(true);
				finish();
			}
		});

	}

	@Override
	protected void initData() {
		is_order_fee = App.getInstance().mmkv.decodeInt("is_order_fee");
		intent = getIntent();
		bundle = intent.getExtras();
		String v_gfid = bundle.getString("v_gfid");
		viewBinding.tevFarname.setText("农户：" + v_gfid);
		gfid = bundle.getInt("gfid");
		account = bundle.getString("account");
		viewBinding.tevJy.setText("应付金额：" + account + "元");
		account_day = bundle.getString("account_day");
		viewBinding.tevPaydate.setText("付款日期：" + account_day);
		orids = bundle.getString("orids");
		payadd = bundle.getString("payadd");
		if (is_order_fee == 1) {
			order_fee = bundle.getString("order_fee");
			// An empty or missing string counts as zero instead of being parsed.
			order_fee_account = StringUtils.isEmpty(bundle.getString("order_fee_account")) ? new BigDecimal(0) : new BigDecimal(bundle.getString("order_fee_account"));
		}
		resultData = bundle.getString("resultData");//实付金额
		Logger.i("实际支付" + resultData);
		viewBinding.tevPaymoney.setText("实付金额：" + resultData + "元");
		isBank = bundle.getInt("isBank");
		advance_account = StringUtils.isEmpty(bundle.getString("advance_account")) ? new BigDecimal(0) : new BigDecimal(bundle.getString("advance_account"));
		// Both deductions zero hides the line; for a fee of 0 and an advance of 5, only the
		// advance part is shown, giving "扣除:  预支款:5元".
		if (order_fee_account.compareTo(BigDecimal.ZERO) == 0 && advance_account.compareTo(BigDecimal.ZERO) == 0) {
			viewBinding.tevKc.setVisibility(View.GONE);
		} else {
			String jy = (order_fee_account.compareTo(BigDecimal.ZERO) == 0) ? "" : "交易费:" + order_fee_account + "元 ";
			String zf = (advance_account.compareTo(BigDecimal.ZERO) == 0) ? "" : " 预支款:" + advance_account + "元";
			viewBinding.tevKc.setText("扣除: " + jy + zf);
		}
		// The farmer bank panel is hidden for cash; for the bank route the farmer's details are
		// requested with bank code 2.
		if (isBank == 0) {
			viewBinding.relaFarmer.setVisibility(View.GONE);
		} else if (isBank == 1) {
			VeFarmerBank(2);
		}
		listHis = new ArrayList<>();
		// The empty list assigned above is replaced by the list parsed from the payadd JSON, which
		// then backs the adapter.
		listHis = JsonToList.jsonToList2(payadd, ToaddrepBean.class);
		viewBinding.recycList.setLayoutManager(new LinearLayoutManager(this));
		viewBinding.recycList.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
		mAdapter = new StartPayAdapter(R.layout.adapter_startpay, listHis);
		mAdapter.openLoadAnimation();
		viewBinding.recycList.setAdapter(mAdapter);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only an Intent that carries extras switches the screen from the payment form to the
		// result panel.
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			viewBinding.scroState.setVisibility(View.GONE);
			viewBinding.relaState.setVisibility(View.VISIBLE);
			String from_bankabc_param = bundle.getString("from_bankabc_param");
			if (!StringUtils.isEmpty(from_bankabc_param)) {

				// Spaces are stripped, then the reply is split into key=value pairs;
				// "Msg=ok&TokenID=88" gives Msg→ok and TokenID→88.
				String[] split = from_bankabc_param.replaceAll(" ", "").split("&");
				Map<String, String> map = new HashMap<>();
				for (String item : split) {
					String[] value = item.split("=");
					if (value.length == 2) {
						// Values longer than 100 characters are skipped, so their keys stay absent
						// and later map.get calls return null for them.
						if (value[1].length() <= 100) {
							map.put(value[0], value[1]);
						}
					} else {
						// Any segment that does not split into exactly two parts is stored under
						// its first part with the success text, so "Done" becomes Done→支付成功.
						map.put(value[0], "支付成功");
					}
				}
				showResultABC(map);
			} else {
				showToastFailure("无返回结果");
			}
		}
	}

	private void showResultABC(Map<String, String> map) {
		// Reads back the id NyBank saved before launching the bank app, linking this reply to the
		// server-side payment record.
		Integer payment_id = App.getInstance().mmkv.decodeInt("payment_id");
		Logger.i("payment_id", payment_id);
		// Forwards the reply's Msg, STT and TokenID fields; on error the return button turns red
		// and the text tells the user the prepayment went back to their card.
		RxHttp.postJson("/api2/doUpdate/updateLinyiVegroupTransferRecord")
				.add("payment_id", payment_id)
				.add("v_code", map.get("Msg"))
				.add("error", map.get("STT"))
				.add("tokenid", map.get("TokenID"))
				.asResponse(String.class)
				.to(RxLife.toMain(this))
				.subscribe(data -> {
							showToastSuccess("付款成功");
							viewBinding.tevState.setText("订单编号:" + map.get("TokenID") + "\n" + "付款成功！");
						}, (OnError) throwable -> {
							viewBinding.btnReturn.setBackgroundResource(R.drawable.btn_bg_shape_red);
							viewBinding.tevState.setText("订单编号:" + map.get("TokenID") + "\n" + "付款失败" +
									"\n" + "错误信息：" + "\n" + throwable.getErrorMsg() +
									"\n" + "该笔预支付款已退回到您的付款银行卡" +
									"\n" + "请选择其它方式为农户付款" + "\n" + "如有疑问请联系客服人员");
							showToastFailure(throwable.getErrorMsg());
						}

				);
	}

	/**
	 * Asks the server to refund the given payment; on success it notifies the "FarmerPayActivity"
	 * observers and closes, like the cash path.
	 */
	public void refundVeVegroupTransferRecord(Integer payment_id) {
		RxHttp.postJson("/api2/doUpdate/refundVeVegroupTransferRecord")
				.add("payment_id", payment_id)
				.asResponse(String.class)
				.to(RxLife.toMain(this))
				.subscribe(data -> {
					showToastSuccess(data.toString());
					LiveEventBus.get("FarmerPayActivity").post(true);
					finish();
				}, (OnError) throwable -> {
					showToastFailure(throwable.getErrorMsg());
				});
	}

	@Override
	@SingleClick
	public void onClick(View v) {
		// Only btn_sub is registered with this listener; the return button has its own
		// single-click handler.
		switch (v.getId()) {
			case R.id.btn_sub:
				if (isBank == 0) {
					cashPay();
				} else if (isBank == 1) {
					NyBank();
				}
				break;
		}


	}

	/**
	 * 农户银行信息
	 *
	 * @param bank
	 */
	private void VeFarmerBank(int bank) {
		// Kept so that NyBank sends the same bank code that was used to look up the farmer.
		v_bank = bank;
		RxHttp.postJson("/api2/detail/detailVeFarmerBank")
				.add("gfid", gfid)
				.add("bank", bank)
				.asResponse(VeFarmerBank.class)
				.to(RxLife.toMain(this))
				.subscribe(data -> {
							// Shows name, bank and card number on three lines, and keeps the
							// merchant number for the bank payment request.
							viewBinding.tevRename.setText(data.getName() + "\n" + data.getV_bank() + "\n" + data.getBank_card());
							farmer_merchantno = data.getFarmer_merchantno();
						}, (OnError) throwable -> {
							showToastFailure(throwable.getErrorMsg());
						}
				);
	}

	/**
	 * 农行掌银付款
	 */
	private void NyBank() {
		// Creates the payment record on the server; amounts are rounded to two places half-up, so
		// 12.345 becomes 12.35, and an empty order_fee or resultData is sent as null.
		RxHttp.postJson("/api2/doAdd/addVePayment3")
				.add("vid", App.getInstance().mmkv.decodeInt("Vid"))
				.add("gfid", gfid)
				.add("account", new BigDecimal(account).setScale(2, BigDecimal.ROUND_HALF_UP))
				.add("account_day", account_day)
				.add("orids", orids)
				.add("v_bank", v_bank)
				.add("v_farmer_merchantno", farmer_merchantno)
				.add("advance_account", advance_account.setScale(2, BigDecimal.ROUND_HALF_UP))
				.add("order_fee", StringUtils.isEmpty(order_fee) ? null : new BigDecimal(order_fee).setScale(2, BigDecimal.ROUND_HALF_UP))
				.add("order_fee_account", order_fee_account.setScale(2, BigDecimal.ROUND_HALF_UP))
				.add("v_real_account", !StringUtils.isEmpty(resultData) ? new BigDecimal(resultData).setScale(2, BigDecimal.ROUND_HALF_UP) : null)
				.asResponse(NhPaymentBean.class)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					showLoading("正在提交！");
				}).doFinally(() -> {
					hideLoading();
				})
				.to(RxLife.toMain(this))
				.subscribe(bankPayBean -> {
					showToastSuccess("操作成功!");
					// Has to be saved before the bank app starts, because showResultABC reads it
					// back when the reply arrives.
					App.getInstance().mmkv.encode("payment_id", bankPayBean.getPayment_id());
					if (BankABCCaller.isBankABCAvaiable(StartPayActivity.this)) {
						Logger.i("ABCToken");
						// Passes this app's package and this activity's class as the return target
						// together with the server token, so the reply can come back through
						// onNewIntent.
						BankABCCaller.startBankABC(StartPayActivity.this, "com.valrotra.nc", "com.valrotra.nc.statistical.activity.farmerpay.StartPayActivity", "pay", bankPayBean.getToken());
					} else {
						showToastFailure("没安装农行掌银，或已安装农行掌银版本不支持");
					}
				}, (OnError) throwable -> {
					showToastFailure(throwable.getErrorMsg());
				});
	}

	/**
	 * 现金
	 */
	private void cashPay() {
		// Sends the same fields as NyBank, except that the order ids go under v_order_id and no
		// bank code or merchant number is included.
		RxHttp.postJson("/api2/doAdd/addVePayment")
				.add("vid", App.getInstance().mmkv.decodeInt("Vid"))
				.add("gfid", gfid)
				.add("account", new BigDecimal(account).setScale(2, BigDecimal.ROUND_HALF_UP))
				.add("account_day", account_day)
				.add("v_order_id", orids)
				.add("advance_account", advance_account.setScale(2, BigDecimal.ROUND_HALF_UP))
				.add("order_fee", StringUtils.isEmpty(order_fee) ? null : new BigDecimal(order_fee).setScale(2, BigDecimal.ROUND_HALF_UP))
				.add("order_fee_account", order_fee_account.setScale(2, BigDecimal.ROUND_HALF_UP))
				.add("v_real_account", !StringUtils.isEmpty(resultData) ? new BigDecimal(resultData).setScale(2, BigDecimal.ROUND_HALF_UP) : null)
				.asResponse(String.class)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					showLoading("正在提交！");
				}).doFinally(() -> {
					hideLoading();
				})
				.to(RxLife.toMain(this))
				.subscribe(data -> {
							showToastSuccess("操作成功!");
							// Notifies the observers and then closes, so the previous screen can
							// react to the finished payment.
							LiveEventBus.get("FarmerPayActivity").post(true);
							finish();
						}, (OnError) throwable -> {
							showToastFailure(throwable.getErrorMsg());
						}
				);
	}

	@Override
	public void onLeftClick(View view) {
		finish();
	}
}
