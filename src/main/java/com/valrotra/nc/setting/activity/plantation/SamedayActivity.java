/*
 * Shows one day's group orders in a list, filtered by shipper, variety/quality and date, and lets
 * the user delete, reprice, modify, cancel or open single orders. Every filter change ends in
 * refresh(), which posts the current filter values and rebuilds the adapter from the response. The
 * filter state lives in the fields shipper_id, variety, quality and mDate; swipe-to-refresh and
 * any delete result reset the first three to null and keep mDate. The variety/quality picker and
 * the shipper list are loaded once in initData and used later by the click handlers. LiveEventBus
 * values posted under "ModifyActivity" trigger a refresh with the filters they carry.
 */
package com.valrotra.nc.setting.activity.plantation;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivitySamedayBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.DaypriceBean;
import com.valrotra.nc.model.HigherqualityBean;
import com.valrotra.nc.model.ScreeningBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.DayListAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SamedayActivity extends BaseVBActivity<ActivitySamedayBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Filter values sent to the order list; null is the unset state that swipe refresh and delete
     * results return to.
     */
    private Integer variety = null;
    private Integer quality = null;
    private Integer shipper_id = null;
    /**
     * Starts at DateUtil.getNowDate() and is changed only by onDateSet; the filter resets leave it
     * as it is.
     */
    private String mDate = DateUtil.getNowDate();
    /**
     * Shared by every screen launch below and overwritten on each one.
     */
    Intent intent;
    DayListAdapter mAdapter;
    /**
     * Shipper choices for SingleDialog, filled by the listVeShipper response; it stays empty until
     * that request succeeds.
     */
    List<DialogBean> farmerList1 = new ArrayList<>();
    /**
     * Set once when the activity is created and never updated, so the date picker opens on that
     * day rather than on mDate.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    protected void initView() {
        viewBinding.varieties.setOnClickListener(this);
        viewBinding.reQua.setOnClickListener(this);
        viewBinding.reData.setOnClickListener(this);
        viewBinding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DayListAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
        // Pulling to refresh clears shipper, variety and quality, restores the default labels and
        // reloads with the current date.
        viewBinding.swipeLayout.setOnRefreshListener(() -> {
            shipper_id = null;
            variety = null;
            quality = null;
            viewBinding.tevVariety.setText("品种");
            viewBinding.tevVar.setText("货主");
            viewBinding.tevDate.setText(mDate);
            refresh(shipper_id, variety, quality, mDate);
        });
    }

    @Override
    protected void initData() {
        viewBinding.tevDate.setText(mDate);
        //获取品种品级列表
        List<HigherqualityBean> rowsList = new ArrayList<>();
        List<List<String>> childrenList = new ArrayList<>();
        // The picker needs two parallel lists, where index i of childrenList holds the child names
        // of rowsList[i]. Entries with no children are skipped in both lists so the indexes stay
        // aligned. Example: rows A(x,y), B(), C(z) give rowsList [A,C] and childrenList
        // [[x,y],[z]].
        RxHttp.postJson("/api2/list/listVeTypeQuality2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(HigherqualityBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    if (pageList.getRows().size() > 0) {
                        for (HigherqualityBean higherqualityBean : pageList.getRows()) {
                            if (higherqualityBean.getV_children().size() > 0) {
                                rowsList.add(higherqualityBean);
                                List<String> childrenName = new ArrayList<>();
                                for (HigherqualityBean.V_children v_children : higherqualityBean.getV_children()) {
                                    childrenName.add(v_children.getName());
                                }
                                childrenList.add(childrenName);
                            }
                        }
                        // The picker is built only when the response has at least one row; an
                        // empty response leaves pvOptions null.
                        getQuaList(rowsList, childrenList);
                    }
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
        //获取货主列表
        Integer l_Id = null;
        // lessee_id is sent only when GroupType is 2; for other group types the parameter is null.
        if (App.getInstance().mmkv.decodeInt("GroupType") == 2) {
            l_Id = App.getInstance().mmkv.decodeInt("lessee_id");
        }
        RxHttp.postJson("/api2/list/listVeShipper")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", l_Id)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    farmerList1.clear();
                    farmerList1.addAll(pageList.getRows());
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
        // Loads the first page with no shipper, variety or quality and today's date.
        refresh(shipper_id, variety, quality, mDate);
        //监听当日详情修改后的数据收取情况
        LiveEventBus
                .get("ModifyActivity", ScreeningBean.class)
                .observe(this, observer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initData on the first start as well as on every return to the screen, so the
        // list reflects changes made in launched screens.
        refresh(shipper_id, variety, quality, mDate);
    }
    /**
     * Takes the filters as parameters instead of reading the fields, so the observer can pass
     * values that are not stored. Results arrive on the main thread through RxLife.toMain and are
     * tied to this activity's lifecycle.
     */
    void refresh(Integer scr_shipper_id, Integer variety, Integer quality, String mDate) {
        Integer l_Id = null;
        if (App.getInstance().mmkv.decodeInt("GroupType") == 2) {
            l_Id = App.getInstance().mmkv.decodeInt("lessee_id");
        }
        RxHttp.postJson("/api2/list/listVeVegroupOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", l_Id)
                .add("shipper_id", scr_shipper_id)
                .add("ve_type", variety)
                .add("quality", quality)
                .add("order_date", mDate)
                .asResponsePageList(DaypriceBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                            // Both outcomes stop the refresh spinner, so a failed request cannot
                            // leave it spinning.
                            viewBinding.swipeLayout.setRefreshing(false);
                            // The old rows are cleared first so the new response replaces them
                            // rather than being added to them.
                            mAdapter.setNewData(null);
                            if (pageList.getRows().size() > 0) {
                                mAdapter.addData(pageList.getRows());
                                // Click listeners are registered again for each response so they
                                // capture the newest rows list.
                                adapterClick(pageList.getRows());
                            } else {
                                mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
                            }
                            // The total shown comes from the server's sum object, not from adding
                            // up the listed rows.
                            viewBinding.tevWeights.setText("总收货重量:" + pageList.getSum().getTotal_sum() + "斤");
                        }
                        ,
                        (OnError) error -> {
                            viewBinding.swipeLayout.setRefreshing(false);
                            mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
                            showToastFailure(error.getErrorMsg());
                        }
                );
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // setMaxDate blocks any date after the moment the dialog is opened.
            case R.id.re_data: //日期选择
                DatePickerDialog pickerDialog = new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                DatePicker datePicker = pickerDialog.getDatePicker();
                datePicker.setMaxDate(new Date().getTime());
                pickerDialog.show();
                break;
            case R.id.re_qua://品种品级
                // Does nothing until the variety/quality list has loaded at least one row.
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.tv_add:
                // Permission codes work as follows: 0 allows the action, 1 shows a no-permission
                // toast, and any other value does nothing.
                switch (CommonUtil.getPower("addGroupOrder")) {
                    case 0:
                        intent = new Intent(this, AddSamedayActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        showToastFailure("用户暂无此权限！");
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_scan: //生成计划
                NAlertDialog.showDialog(this, "是否生成明天计划", "是否依据今天收货计划生成明天收货计划？", "取消", "确定", false,
                        (dialog, which) -> {
                            showToastFailure("已取消");
                            dialog.dismiss();
                        }, (dialog, which) -> {
                            creatPlan();
                            dialog.dismiss();
                        });
                break;
            case R.id.varieties:
                SingleDialog singleDialog = new SingleDialog(this, farmerList1);
                singleDialog.show();
                // The callback gives the list index, which is used for the label, and the shipper
                // id. The id is stored in the field so later refreshes keep the shipper filter.
                singleDialog.setonClick((i, shipper_id) -> {
                    viewBinding.tevVar.setText(farmerList1.get(i).getName());
                    this.shipper_id = shipper_id;
                    refresh(shipper_id, variety, quality, mDate);
                });
                break;
            default:
                break;
        }
    }

    /**
     * Binds row actions to the rows of the latest response, and positions index into that same
     * list.
     */
    private void adapterClick(final List<DaypriceBean> rows) {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.re_tz:
                    switch (CommonUtil.getPower("deleteGroupOrder")) {
                        case 0:
                            // The bounds check guards against a position that no longer matches
                            // rows, for example after an earlier removal.
                            if (position >= 0 && position < rows.size()) {
                                NAlertDialog.showDialog(SamedayActivity.this, "是否删除该条信息吗？", "删除后系统中将无此信息？", "取消", "确定", false,
                                        (dialog, which) -> {
                                            showToastFailure("已取消");
                                            dialog.dismiss();
                                        }, (dialog, which) -> {
                                            // The delete request is sent and the row is removed
                                            // locally at once. delectItem then reloads the whole
                                            // list when the server answers.
                                            delectItem(rows.get(position).getId());
                                            rows.remove(position);
                                            mAdapter.remove(position);
                                            mAdapter.notifyDataSetChanged();
                                            dialog.dismiss();
                                        });
                            }
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.re_reprice:
                    intent = new Intent(this, RePriceActivity.class);
                    intent.putExtra("shipperid", rows.get(position).getV_shipper_id());
                    intent.putExtra("ID", rows.get(position).getId());
                    intent.putExtra("type", rows.get(position).getV_ve_type());
                    intent.putExtra("quality", rows.get(position).getV_quality());
                    intent.putExtra("status", rows.get(position).getV_status());
                    intent.putExtra("order_date", rows.get(position).getOrder_date());
                    startActivity(intent);
                    break;
                case R.id.re_reduce:
                    switch (CommonUtil.getPower("updateGroupOrder")) {
                        case 0:
                            intent = new Intent(this, ModifyActivity.class);
                            // The row is sent as JSON together with the current filters, so the
                            // next screen receives the list state this screen had.
                            intent.putExtra("detail", new Gson().toJson(rows.get(position)));
                            intent.putExtra("scr_shipper_id", shipper_id);
                            intent.putExtra("scr_date", mDate);
                            intent.putExtra("src_variety", variety);
                            intent.putExtra("src_quality", quality);

                            startActivity(intent);
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.re_print: //出仓取消
                    // Sends the row's id and its is_opening_price value, then reloads with the
                    // unchanged filters on success.
                    orderCannel(rows.get(position).getId(),rows.get(position).getIs_opening_price());
                    break;
                default:
                    break;
            }
        });
        mAdapter.setOnItemClickListener(
              (adapter, view, i) -> {
                    intent = new Intent(this, TransactionActivity.class);
                    intent.putExtra("ID", rows.get(i).getId());
                    startActivity(intent);
                }
        );
    }
    /**
     * The loading indicator is shown on subscribe and hidden in doFinally, so it closes on both
     * success and error.
     */
    private void orderCannel(int id,int is_opening_price) {
        RxHttp.postJson("/api2/doUpdate/updateVeVegroupOrderManual")
                .add("id",id)
                .add("is_opening_price",is_opening_price)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    refresh(shipper_id, variety, quality, mDate);
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    /**
     * The reset and reload run on both success and failure, so the list always re-syncs with the
     * server after a delete attempt.
     */
    private void delectItem(int id) {
        RxHttp.postJson("/api2/doUpdate/deleteVeVegroupOrder")
                .add("id", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    shipper_id = null;
                    variety = null;
                    quality = null;
                    viewBinding.tevVariety.setText("品种");
                    viewBinding.tevVar.setText("货主");
                    viewBinding.tevDate.setText(mDate);
                    refresh(shipper_id, variety, quality, mDate);
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                    shipper_id = null;
                    variety = null;
                    quality = null;
                    viewBinding.tevVariety.setText("品种");
                    viewBinding.tevVar.setText("货主");
                    viewBinding.tevDate.setText(mDate);
                    refresh(shipper_id, variety, quality, mDate);
                });
    }

    //品种品级选择器
    private OptionsPickerView pvOptions;
    /**
     * Called only after a list response with at least one row. Both lists must have the same
     * length in the same order, because the selection callback uses options1 on both lists and
     * options2 on the children.
     */
    public void getQuaList(final List<HigherqualityBean> rowsList, final List<List<String>> childrenList) {

        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Example: choosing options1=1 and options2=0 with rowsList [A,C] sets variety to C's
            // id and quality to z's id, and sets the label to "C/z".
            variety = rowsList.get(options1).getId();
            quality = rowsList.get(options1).getV_children().get(options2).getId();
            String text = rowsList.get(options1).getPickerViewText() + "/" + childrenList.get(options1).get(options2);
            viewBinding.tevVariety.setText(text);
            refresh(shipper_id, variety, quality, mDate);
        })
                .setTitleText("品种品质选择")
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(0, 0)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .build();
        pvOptions.setPicker(rowsList, childrenList);// 二级选择器
    }
    /**
     * Posts only the vid and reloads with the current filters once the server confirms.
     */
    private void creatPlan() {
        RxHttp.postJson("/api2/doUpdate/updateVeCreateTomorrowOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    refresh(shipper_id, variety, quality, mDate);
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    //当日详情修改后的监听
    private final Observer<ScreeningBean> observer = screeningBean -> {
        Logger.i("ModifyActivity过来的值" + screeningBean.getScr_shipper_id());
        // A 0 in the event is read as no filter and becomes null, so scr_variety 0 is sent as null
        // while 5 is sent as 5. The fields and labels are left as they were.
        refresh(screeningBean.getScr_shipper_id() == 0 ? null : screeningBean.getScr_shipper_id(),
                screeningBean.getScr_variety() == 0 ? null : screeningBean.getScr_variety(),
                screeningBean.getScr_quality() == 0 ? null : screeningBean.getScr_quality(),
                screeningBean.getScr_date());
    };

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker reports a zero-based month, and the three values are passed unchanged to
        // DateUtil.getTime. mDate is assigned before refresh so the request and the label use the
        // new date.
        mDate = DateUtil.getTime(year, month, dayOfMonth);
        refresh(shipper_id, variety, quality, mDate);
        viewBinding.tevDate.setText(mDate);
    }
}
