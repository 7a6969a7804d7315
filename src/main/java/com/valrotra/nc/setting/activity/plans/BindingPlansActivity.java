/*
 * Lets the user attach selected trade records to one receiving plan. initData reads mDate from the
 * launch extras and calls TomOrder. TomOrder's reply decides whether the time row and radio group
 * appear, and whether addTime starts as a server value or null. Only after that reply does it load
 * the plan options (orderList, used by SingleDialog) and the record rows (listHis, shown by
 * BindPlanAdapter). Row taps and the select-all button flip each row's flag and keep the index
 * counter in step. The right action runs submit, which posts the flagged ids and basket counts,
 * broadcasts on "plans" and finishes.
 */
package com.valrotra.nc.setting.activity.plans;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityBindingPlansBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.entity.PageList;
import com.valrotra.nc.model.BindPlans;
import com.valrotra.nc.model.OnBackDataBean;
import com.valrotra.nc.model.TomorrowOrder;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.BindPlanAdapter;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class BindingPlansActivity extends BaseVBActivity<ActivityBindingPlansBinding> {
    /**
     * Plan options for SingleDialog. getPlans refills this same list with clear/addAll, and the
     * dialog reads it only when the label is tapped, so it shows whatever the last response held.
     */
    List<DialogBean> orderList = new ArrayList<>();
    Bundle bundle;
    private String mDate;
    /**
     * Null until a plan is picked in the dialog; submit stops with a toast while it is null.
     */
    private Integer orderId;
    Intent intent;
    private BindPlanAdapter mAdapter;
    /**
     * Rows from the latest getQuality response. submit reads each row's v_default flag from this
     * list to build its request.
     */
    private List<BindPlans> listHis = new ArrayList<>();
    /**
     * Number of flagged rows shown in tvSelectNum. Each reload resets it to 0, select-all sets it
     * to the list size, and single taps add or subtract one.
     */
    private int index = 0;
    private TimePickerView pvTime;
    /**
     * Sent as v_day_type: 0 for radioAll, 1 for radioOth. Any other checked id leaves the previous
     * value.
     */
    private int mSelectPos = 0;
    /**
     * Time filter sent as addtime. It is null when TomOrder reports a status other than 1 and no
     * time has been picked, and the request then carries it as null.
     */
    private String addTime = null;


    @Override
    protected void initView() {
        viewBinding.tevDingdan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SingleDialog singleDialog = new SingleDialog(BindingPlansActivity.this, orderList);
                singleDialog.show();
                // The callback gives the list position, used for the label text, and the plan id,
                // which submit sends.
                singleDialog.setonClick((integer, id) -> {
                    orderId = id;
                    viewBinding.tevDingdan.setText(orderList.get(integer).getName());
                });
            }
        });
        initAdapter();

        viewBinding.selectAll.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button's own text is the toggle state. While it shows the select-all text,
                // every row is flagged and the text switches; any other text clears every row and
                // restores it.
                if (viewBinding.selectAll.getText().equals("全选")) {
                    for (BindPlans item :
                            listHis) {
                        item.setV_default(true);
                    }
                    // The counter is set from the list size, so with 5 rows it reads 5 whatever
                    // was tapped before.
                    index = listHis.size();
                    viewBinding.tvSelectNum.setText(String.valueOf(index));
                    mAdapter.notifyDataSetChanged();
                    viewBinding.selectAll.setText("取消全选");
                } else {
                    for (BindPlans item :
                            listHis) {
                        item.setV_default(false);
                    }
                    index = 0;
                    viewBinding.tvSelectNum.setText(String.valueOf(index));
                    mAdapter.notifyDataSetChanged();
                    viewBinding.selectAll.setText("全选");
                }

            }
        });

        viewBinding.tevDate.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                // pvTime is built at the end of initView, so a tap finds it ready unless building
                // failed.
                if (pvTime != null) {
                    pvTime.show(v);
                }
            }
        });

        viewBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == viewBinding.radioAll.getId()) {
                    mSelectPos = 0;
                } else if (checkedId == viewBinding.radioOth.getId()) {
                    mSelectPos = 1;
                }
                // Both requests send v_day_type, so changing the filter reloads both lists.
                getQuality();
                getPlans();
            }
        });

        initTimePicker();

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // Precondition: the launch intent must carry extras, because getString is called on the
        // bundle without a null check.
        mDate = bundle.getString("mDate");

        // addTime is set inside TomOrder's reply, so both list requests are started from there
        // rather than here.
        TomOrder();

    }

    private void TomOrder() {
        RxHttp.postJson("/api2/detail/detailVeCreateTomorrowOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponse(TomorrowOrder.class)
                .to(RxLife.toMain(this))
                .subscribe((TomorrowOrder t) -> {
                    // Status 1 shows the time row and radio group and takes the server's time as
                    // addTime. Any other status hides them and clears addTime.
                    if (t.getStatus() == 1) {
                        viewBinding.lineDate.setVisibility(View.VISIBLE);
                        viewBinding.radioGroup.setVisibility(View.VISIBLE);
                        addTime = t.getTomorrow();
                        // The value needs at least 16 characters. For a "yyyy-MM-dd HH:mm..."
                        // string, characters 10 to 15 are " HH:mm", space included.
                        viewBinding.tevDate.setText(addTime.substring(10, 16));
                    } else {
                        viewBinding.lineDate.setVisibility(View.GONE);
                        viewBinding.radioGroup.setVisibility(View.GONE);
                        addTime = null;
                    }
                    // On a failed reply only a toast is shown, so neither list gets loaded.
                    getPlans();
                    getQuality();
                }, (OnError) errorInfo -> showToastFailure(errorInfo.getErrorMsg()));
    }

    @Override
    public void onRightClick(View view) {
        submit();
    }

    private void initAdapter() {
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BindPlanAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
    }

    /**
     * 获取收货计划列表
     */
    private void getPlans() {
        // Fills orderList only; the adapter is not touched here.
        RxHttp.postJson("/api2/list/listVVeVegroupOrder2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .add("v_day_type", mSelectPos)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe((PageList<DialogBean> pageList) -> {
                    orderList.clear();
                    orderList.addAll(pageList.getRows());
                }, (OnError) errorInfo -> showToastFailure(errorInfo.getErrorMsg()));
    }

    /**
     * 请求数据
     */
    private void getQuality() {
        RxHttp.postJson("/api2/list/listOrderForNoGroupOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("overweight_time", mDate)
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .add("v_day_type", mSelectPos)
                .add("addtime", addTime)
                .asResponsePageList(BindPlans.class)
                .to(RxLife.toMain(this))
                .subscribe((PageList<BindPlans> list) -> {

                    // The list is cleared and the counter reset before the new rows arrive, so
                    // flags from an earlier load are not counted.
                    listHis.clear();
                    index = 0;
                    viewBinding.tvSelectNum.setText(String.valueOf(index));
                    listHis.addAll(list.getRows());
                    // listHis and the adapter receive the same row objects. A flag set through
                    // list.getRows() in the tap handler is therefore seen by submit and by
                    // select-all.
                    mAdapter.setNewData(list.getRows());
                    // The listener is registered again on every reload and captures this
                    // response's list, so positions index the rows currently shown.
                    mAdapter.setOnItemClickListener((adapter, view, position) -> {

                        // Tapping a row flips its flag and moves the counter by one in the
                        // matching direction.
                        if (!list.getRows().get(position).isV_default()) {
                            list.getRows().get(position).setV_default(true);
                            ++index;
                        } else {
                            list.getRows().get(position).setV_default(false);
                            --index;
                        }
                        viewBinding.tvSelectNum.setText(String.valueOf(index));

                        mAdapter.notifyDataSetChanged();
                    });

                }, (OnError) errorInfo -> showToastFailure(errorInfo.getErrorMsg()));
    }

    /**
     * 绑定
     */
    private void submit() {
        if (orderId == null) {
            showToastFailure("请选择收货计划");
            return;
        }
        StringBuilder builder = new StringBuilder();
        StringBuilder builder1 = new StringBuilder();
        // Two lists are built in the same order, so the n-th id matches the n-th basket count.
        for (BindPlans i : listHis) {
            if (i.isV_default()) {
                builder.append(i.getId());
                builder.append(",");

                builder1.append(i.getBasket_count());
                builder1.append(",");
            }

        }

        String order_list = builder.toString();
        String v_v_order_basket_count = builder1.toString();
        // The id string is empty only when no row is flagged.
        if (StringUtils.isEmpty(order_list)) {
            showToastFailure("请选择交易记录");
            return;
        }
        // Drops the trailing comma. For ids 3 and 7, "3,7," becomes "3,7"; with basket counts 2
        // and 4, "2,4," becomes "2,4".
        String ids = order_list.substring(0, order_list.length() - 1);
        String vBasketCount = v_v_order_basket_count.substring(0, v_v_order_basket_count.length() - 1);
        Logger.i("选择的ID" + ids);
        RxHttp.postJson("/api2/doUpdate/updateGroupOrderForOrders")
                .add("id", orderId)
                .add("v_order_list", ids)
                .add("v_v_order_basket_count", vBasketCount)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    showToastSuccess("操作成功！");

                    // Listeners on the "plans" key get a success flag before the screen closes.
                    OnBackDataBean list = new OnBackDataBean(true, null, null, null, null);
                    LiveEventBus.get("plans").post(list);

                    finish();

                }, (OnError) errorInfo -> showToastFailure(errorInfo.getErrorMsg()));

    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                viewBinding.tevDate.setText(getTime(date));
                // The label gets the full "yyyy-MM-dd HH:mm" text from getTime. addTime keeps the
                // date it already holds and takes only the picked hour and minute.
                // The server value shown after TomOrder is cut to the time part instead.
                addTime = addTime == null ? getTime(date) : addTime.substring(0, 10) + getTime(date).substring(10);
                // Reloads the rows with the new addtime. The plan list is not refetched because
                // its request does not send the time.
                getQuality();
            }

        }).setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setLineSpacingMultiplier(2.0f)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // The container fills the width and sits at the bottom, with zero side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());

        // The pattern always yields 16 characters. substring(10) of it is " HH:mm", so the splice
        // in onTimeSelect produces "yyyy-MM-dd HH:mm" again.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
