/*
 * Shows a paged list of unpaid transactions that can be filtered, and lets the user edit, pay,
 * transfer or print each row. Every filter change resets the page counter and calls loadPlansArr,
 * which posts all current filter fields and either replaces the adapter data (first page) or
 * appends to it, then advances the page. The filter fields, pageInfo, mTotal and sum are state
 * shared by the refresh and load-more listeners, the dialog callbacks and the event-bus observers.
 * Printing builds byte buffers from server data and sends them through a bound ZyfService, so the
 * service must be connected before printing.
 */
package com.valrotra.nc.statistical.farmernopay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.ActivityJiaoyiBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.dialog.PrintDialog;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.entity.JiaoyiSum;
import com.valrotra.nc.model.FarmerListBean;
import com.valrotra.nc.model.HigherqualityBean;
import com.valrotra.nc.model.JIaoyiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.model.OnBackDataBean;
import com.valrotra.nc.model.PrintBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.plans.CargoActivity;
import com.valrotra.nc.setting.activity.plans.ModifyJiaoyiActivity;
import com.valrotra.nc.statistical.activity.farmerpay.AddrepActivity;
import com.valrotra.nc.statistical.adapter.FarmernopayAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.PrintUtil;
import com.valrotra.nc.util.PrintUtilLocal;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 农户货款（未付）列表
 */
public class FarmernopayActivity extends BaseVBActivity<ActivityJiaoyiBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Date filter: null for none, one date when start equals end, or "start,end" for a range (set
     * in onDateSet).
     */
    protected String mDate;
    String mName;
    /**
     * Page count reported by the last successful load; load-more compares it with pageInfo.page to
     * decide whether another page exists.
     */
    private int mTotal;
    //分页数
    private static int mPageCount = 200;

    private View mNoDataView;
    protected BaseQuickAdapter<JIaoyiBean, BaseViewHolder> mAdapter;

    Intent intent;
    Integer orderId;
    //品种和品质
    Integer variety;
    Integer quality;
    Integer mPid;
    /**
     * Price-status filter; -1 means no filter and is sent as null.
     */
    Integer jiageChose=-1;

    /**
     * Weight and price totals from the last successful load; the "plans" observer adds to these to
     * show updated totals without a reload.
     */
    private JiaoyiSum sum;
    /**
     * Rows of the most recent non-empty page only, used by printAll.
     */
    private List<JIaoyiBean> pagejiaoyiList=new ArrayList<>();
    ArrayList<FarmerListBean> farmerList1 = new ArrayList<>();
    List<DialogBean> listqupicishu = new ArrayList<>();
    List<DialogBean> listjiage = new ArrayList<>();
    List<DialogBean> orderList = new ArrayList<>();

    private ZyfService mService;
    private LinearLayoutManager linearLayoutManager;

    /**
     * 1-based number of the next page to request: reset to 1 when a filter changes, advanced after
     * each successful load.
     */
    class PageInfo {
        int page = 1;

        void nextPage() {
            this.page++;
        }

        void reset() {
            this.page = 1;
        }

        boolean isFirstPage() {
            return this.page == 1;
        }
    }

    private boolean isFirstEnter=true;
    /**
     * 0 when the current load came from pull-to-refresh, 1 from load-more; showInfo uses it to
     * finish the matching animation.
     */
    private int FLAG=0;
    private PageInfo pageInfo = new PageInfo();
    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("农户货款(未付)");
        viewBinding.tvAdd.setVisibility(View.GONE);
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it as the empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent(), false);
        //不显示最后一次刷新的时间
        ((ClassicsHeader)viewBinding.recyc.swipeLayout.getRefreshHeader()).setEnableLastTime(false);

        linearLayoutManager = new LinearLayoutManager(this);
        viewBinding.recyc.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = newAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh clears the date, order, variety, quality, name and price filters and
        // reloads page 1.
        viewBinding.recyc.swipeLayout.setOnRefreshListener(refreshLayout -> {
            Logger.d("刷新了！");
            FLAG = 0;
            pageInfo.reset();
            mDate=null;
            viewBinding.tevDate.setText(mDate);
            orderId=null;
            variety=null;
            quality=null;
            mName=null;
            jiageChose=-1;
            loadPlansArr(mName, mDate, mPid, orderId, variety, quality,jiageChose);
        });
        viewBinding.recyc.swipeLayout.setOnLoadMoreListener(refreshLayout -> {
            Logger.d("加载了！");
            FLAG = 1;
            // pageInfo.page is already the next page here, so with mTotal 3 loads proceed for
            // pages 2 and 3, and after page 3 page becomes 4 and 3 >= 4 stops further loads.
            if (mTotal >= pageInfo.page) {
                loadPlansArr(mName, mDate, mPid, orderId, variety, quality,jiageChose);
            } else {
                showToastFailure("已到达最后一页");
                // Ends the load-more animation after 3000 ms instead of immediately.
                refreshLayout.finishLoadMore(3000);
            }
        });
        viewBinding.varieties.setOnClickListener(this);
        viewBinding.reData.setOnClickListener(this);
        viewBinding.reQua.setOnClickListener(this);
        viewBinding.lineCaid.setOnClickListener(this);
        viewBinding.lineOrderPrice.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //绑定服务
        Intent intent2 = new Intent(this, ZyfService.class);
        // Remembers whether the bind request was accepted so onDestroy unbinds only a bind that
        // was made.
        bindRequested = bindService(intent2, conn, Context.BIND_AUTO_CREATE);
        mDate=null;
        viewBinding.tevDate.setText(mDate);
        // Only the first call triggers the automatic refresh that loads page 1.
        if (isFirstEnter){
            isFirstEnter=false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
        landScreenDate();
        // Both observers are tied to this activity's lifecycle, so events stop reaching them once
        // it is destroyed.
        LiveEventBus.get("plans", OnBackDataBean.class).observe(this, observer);
        LiveEventBus.get("FarmerPayActivity", Boolean.class).observe(this, startPayObserver);
    }

    private void loadPlansArr(String name, String mDate, Integer peeling_num, Integer order, Integer ve_type, Integer quality,Integer jiageChose) {
        // Null arguments leave a filter unset; peeling_num 0 (the "all" choice) and jiageChose -1
        // are turned into null as well, so they also mean no filter.
        listFilter(RxHttp.postJson("/api2/list/listVeGroupOrders2"))
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("peeling_num", peeling_num==null||peeling_num==0?null:peeling_num)
                .add("v_name", name)
                .add("overweight_time", mDate)
                .add("order_id", order)
                .add("ve_type", ve_type)
                .add("quality", quality)
                .add("v_jiageChose", jiageChose==null||jiageChose.equals(-1)?null:jiageChose)
                .add("page_num", pageInfo.page)
                .add("page_size", mPageCount)
                .asResponsePageList(JIaoyiBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // The totals come from the response's sum, not from the rows currently shown.
                    mTotal = list.getPage_total();
                    sum = new JiaoyiSum(list.getSum().getSuttle_sum(), list.getSum().getTotal_sum());
                    viewBinding.tevCurprice.setText("总价：" + list.getSum().getTotal_sum() + "元");
                    viewBinding.tevWeights.setText("总重：" + CommonUtil.reBuildBd(list.getSum().getSuttle_sum()) + "斤");
                    // Page 1 replaces the list and shows the empty view when no rows come back;
                    // later pages append.
                    if (pageInfo.isFirstPage()) {
                        mAdapter.setNewData(list.getRows());
                        if (list.getRows().size() == 0) {
                            mAdapter.setEmptyView(mNoDataView);
                        }
                    } else {
                        mAdapter.addData(list.getRows());
                    }
                    // Both branches finish the refresh or load animation; a short page only adds a
                    // "no more data" toast.
                    if (list.getRows().size() < mPageCount) {
                        showToastFailure("没有更多数据");
                        showInfo();
                    }else {
                        showInfo();
                    }
                    // Advanced only on success, so after an error the same page is requested
                    // again.
                    pageInfo.nextPage();
                    // An empty page keeps the previous page's rows for printing.
                    if (list.getRows().size()>0){
                        pagejiaoyiList.clear();
                        pagejiaoyiList.addAll(list.getRows());
                        Logger.i("pagejiaoyiList",pagejiaoyiList.size());
                    }
                    // Re-registers the row click listener after each load; the listener reads the
                    // adapter data at click time, so it always sees the current rows.
                    adapterClick();
                }, (OnError) (error) -> {
                    // On failure the page counter stays put and the empty view is set so a blank
                    // list shows the loading view.
                    showInfo();
                    mAdapter.setEmptyView(mNoDataView);
                    showToastFailure(error.getErrorMsg());
                });
    }

    /** The rows of this list: JiaoYiActivity shows the same list of transactions with its own row adapter. */
    protected BaseQuickAdapter<JIaoyiBean, BaseViewHolder> newAdapter() {
        return new FarmernopayAdapter();
    }

    /** Which transactions this list holds: the unpaid ones (JiaoYiActivity: all, or the one it was opened for). */
    protected RxHttp listFilter(RxHttp request) {
        return request.add("repay_status", 2);
    }

    /**
     * Shows the page just loaded, since it runs before nextPage, for example "1/3" after the first
     * page of three.
     */
    private void showInfo() {
        if (FLAG==0){
            viewBinding.recyc.swipeLayout.finishRefresh();
            showToastSuccess("当前页数"+pageInfo.page+"/"+mTotal);
        }else {
            viewBinding.recyc.swipeLayout.finishLoadMore();
            showToastSuccess("当前页数"+pageInfo.page+"/"+mTotal);
        }
    }

    /**
     * Fills the local tare-count and price-status choices, then starts three independent requests
     * for farmers, order numbers and variety/quality options that fill the picker data.
     */
    private void landScreenDate() {
        listqupicishu.add(new DialogBean(0, "全部"));
        listqupicishu.add(new DialogBean(1, "去皮一次"));
        listqupicishu.add(new DialogBean(2, "去皮二次"));
        listqupicishu.add(new DialogBean(3, "去皮三次"));
        listqupicishu.add(new DialogBean(4, "去皮四次"));

        listjiage.add(new DialogBean(-1, "全部"));
        listjiage.add(new DialogBean(0, "未定价"));
        listjiage.add(new DialogBean(1, "已定价"));

        //查询所有的农户
        RxHttp.postJson("/api2/list/listVVeVegroupFarmer2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("name", "")
                .asResponsePageList(FarmerListBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // The farmer list is only replaced when the reply has rows, so an empty reply
                    // keeps the earlier names for search.
                    if (list.getRows().size()>0){
                        farmerList1.clear();
                        farmerList1.addAll(list.getRows());
                    }
                }, (OnError) (error) -> {
                    showToastFailure(error.getErrorMsg());
                });

        //查询所有的单号
        RxHttp.postJson("/api2/list/listVVeVegroupOrder2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // The order list is always replaced, even by an empty reply.
                    orderList.clear();
                    orderList.addAll(list.getRows());
                }, (OnError) (error) -> {
                    showToastFailure(error.getErrorMsg());
                });

        List<HigherqualityBean> rowsList = new ArrayList<>();
        List<List<String>> childrenList = new ArrayList<>();
        //请求品种品质
        RxHttp.postJson("/api2/list/listVeTypeQuality2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(HigherqualityBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // Only varieties that have qualities are kept, and each one adds its quality
                    // names at the same time, so rowsList and childrenList stay index-aligned for
                    // the two-level picker.
                    if (list.getRows().size() > 0) {
                        for (HigherqualityBean bean : list.getRows()) {
                            if (bean.getV_children().size() > 0) {
                                rowsList.add(bean);
                                List<String> mList=new ArrayList<>();
                                for (HigherqualityBean.V_children v_children:bean.getV_children()){
                                    mList.add(v_children.getName());
                                }
                                childrenList.add(mList);
                            }
                        }
                        // The picker is only built when the reply has rows; otherwise pvOptions
                        // stays null and the quality button does nothing.
                        getQuaList(rowsList, childrenList);
                    }
                }, (OnError) (error) -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

    //监听器
    private Observer<Boolean> startPayObserver = isStartDataPlans->{
        // Sent with true when another screen wants this list reloaded; false is ignored.
        if (isStartDataPlans){
            Logger.d("进行重新查询数据!");
            viewBinding.recyc.swipeLayout.autoRefresh();
        }else {
            Logger.d("不用进行重新查询数据！");
        }
    };

    private Observer<OnBackDataBean> observer = onBackDataBean -> {
        Logger.i("plans过来的值"+onBackDataBean);
        // Either reloads everything, or applies an edited row locally and adds the returned totals
        // to those of the last load.
        if (onBackDataBean.isRefresh()){
            viewBinding.recyc.swipeLayout.autoRefresh();
        }else {
            Integer mPosition=onBackDataBean.getScreeningBean().getPosition();
            Logger.i("position",mPosition);
            // sum itself is not changed, so with a last-load total of 1000 and an event total of
            // 50 the label shows 1050.
            BigDecimal mTotalPrice = sum.getTotal_sum().add(onBackDataBean.getV_all_total().getTotal_sum());
            BigDecimal mTotalWeight = sum.getSuttle_sum().add(onBackDataBean.getV_all_total().getSuttle_sum());
            viewBinding.tevCurprice.setText("总价：" + mTotalPrice + "元");
            viewBinding.tevWeights.setText("总重：" + CommonUtil.reBuildBd(mTotalWeight) + "斤");
            // setData replaces the row at mPosition; a second bean is inserted at the same index,
            // pushing the replaced row down by one.
            mAdapter.setData(mPosition,onBackDataBean.getjIaoyiBean());
            if (onBackDataBean.getjIaoyiBean2()!=null){
                mAdapter.addData(mPosition,onBackDataBean.getjIaoyiBean2());
            }
        }
    };

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_caid:
                SingleDialog singleDialog = new SingleDialog(this, listqupicishu);
                singleDialog.show();
                singleDialog.setonClick((v, position) -> {
                    // Each choice stores the value the dialog reports and restarts from page 1
                    // with all other filters kept.
                    mPid = position;
                    pageInfo.reset();
                    loadPlansArr(mName, mDate, mPid, orderId, variety, quality,jiageChose);
                });
                break;
            case R.id.line_order_price:
                SingleDialog singleDialog1 = new SingleDialog(this,listjiage);
                singleDialog1.show();
                singleDialog1.setonClick((v, position) -> {
                    jiageChose=position;
                    pageInfo.reset();
                    loadPlansArr(mName, mDate, mPid, orderId, variety, quality,jiageChose);
                });
                break;
            case R.id.re_data:
                Calendar now = Calendar.getInstance();
                // The picker starts on today; the chosen range comes back through onDateSet.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        this,
                        now.get(Calendar.YEAR), // Initial year selection
                        now.get(Calendar.MONTH), // Initial month selection
                        now.get(Calendar.DAY_OF_MONTH) // Initial day selection
                );
                dpd.setAutoHighlight(true);
                dpd.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.re_qua:
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.tv_search:
                // Search only opens once the farmer list has loaded; choosing a farmer sets the
                // name filter and reloads page 1.
                if (farmerList1.size() > 0) {
                    SimpleSearchDialogCompat simpleSearchDialogCompat = new SimpleSearchDialogCompat(this,
                            "搜索", "请输入农户的名字", null, farmerList1,
                            (BaseSearchDialogCompat.SearchResultListener<FarmerListBean>) (dialog, item, position) -> {
                                mName = item.getName();
                                pageInfo.reset();
                                loadPlansArr(mName, mDate, mPid, orderId, variety, quality,jiageChose);
                                dialog.dismiss();
                            });
                    simpleSearchDialogCompat.show();
                    simpleSearchDialogCompat.getSearchBox().setTypeface(Typeface.SERIF);
                }
                break;
            case R.id.tv_scan:
                printAll();
                break;
            case R.id.varieties:
                SingleDialog singleDialog2 = new SingleDialog(this, orderList);
                singleDialog2.show();
                singleDialog2.setonClick((v, position) -> {
                    orderId = position;
                    pageInfo.reset();
                    loadPlansArr(mName, mDate, mPid, orderId, variety, quality,jiageChose);
                });
                break;
        }
    }

    private OptionsPickerView pvOptions;

    /**
     * Builds the variety/quality picker from the aligned lists; options1 indexes the variety and
     * options2 the quality within it.
     */
    public void getQuaList(final List<HigherqualityBean> rowsList,
                           final List<List<String>> childrenList) {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Both ids are read from rowsList, so the chosen indices must match the list order
                // built in landScreenDate.
                variety = rowsList.get(options1).getId();
                quality = rowsList.get(options1).getV_children().get(options2).getId();
                pageInfo.reset();
                loadPlansArr(mName, mDate, mPid, orderId, variety, quality,jiageChose);
            }
        })
                .setTitleText("品种品质选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(rowsList, childrenList);
    }

    protected void adapterClick() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.re_reduce://修改
                    // getPower returns 0 when the user may edit and 1 when not; any other value
                    // does nothing.
                    int power = CommonUtil.getPower("updateOrder");
                    switch (power) {
                        case 0://有权限
                            Logger.i("1Id", mAdapter.getData().get(position).getId());
                            intent = new Intent(FarmernopayActivity.this, ModifyJiaoyiActivity.class);
                            // The whole row goes to the edit screen as JSON with its position,
                            // which matches the position later read from the "plans" event to
                            // update this row.
                            intent.putExtra("detail", new Gson().toJson(mAdapter.getData().get(position)));
                            intent.putExtra("position",position);
                            startActivity(intent);
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                    }
                    break;
                case R.id.re_print://打印
                    startPrint(mAdapter.getData().get(position).getId());
                    break;
                case R.id.re_pay://农户支付
                    int power1 = CommonUtil.getPower("addPayment");
                    switch (power1) {
                        case 0://有权限
                            // compareTo rather than equals, so a price of 0.00 also counts as
                            // unset even though its scale differs from ZERO.
                            if (mAdapter.getData().get(position).getPrice().compareTo(BigDecimal.ZERO) == 0) {
                                Tip.show("请先设置交易价格!");
                            } else {
                                intent = new Intent(FarmernopayActivity.this, AddrepActivity.class);
                                intent.putExtra("activity", "JiaoYiActivity");
                                intent.putExtra("farmerName", mAdapter.getData().get(position).getV_name());
                                intent.putExtra("farmerId", mAdapter.getData().get(position).getGfid());
                                intent.putExtra("itemId", mAdapter.getData().get(position).getId());
                                startActivity(intent);
                            }
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                    }
                    break;
                case R.id.re_tz://跳转调货
                    // Transfer is refused when the row's tare count is 4 or its v_order_id is "0".
                    if (mAdapter.getData().get(position).getPeeling_num() != 4&&!mAdapter.getData().get(position).getV_order_id().equals("0")) {
                            intent = new Intent(FarmernopayActivity.this, CargoActivity.class);
                            intent.putExtra("ID", mAdapter.getData().get(position).getId());
                            intent.putExtra("name", mAdapter.getData().get(position).getV_name());
                            intent.putExtra("suttle", mAdapter.getData().get(position).getSuttle().toString());
                            intent.putExtra("quality", mAdapter.getData().get(position).getQuality());
                            intent.putExtra("v_quality", mAdapter.getData().get(position).getV_quality());
                            intent.putExtra("ve_type", mAdapter.getData().get(position).getVe_type());
                            Logger.i("v_ve_type",mAdapter.getData().get(position).getV_ve_type());
                            intent.putExtra("v_ve_type", mAdapter.getData().get(position).getV_ve_type());
                            intent.putExtra("order_id", mAdapter.getData().get(position).getOrder_id());
                            intent.putExtra("v_order_id", mAdapter.getData().get(position).getV_shipper_id());
                            intent.putExtra("position",position);
                            startActivity(intent);
                    } else {
                        showToastFailure("此笔交易不允许调货!");
                    }
                    break;
            }
        });
    }

    /**
     * Fetches the print data for one transaction, builds the bytes before showing the printer
     * dialog, and sends them once or doubled depending on the choice.
     */
    private void startPrint(int id) {
        RxHttp.postJson("/api2/detail/printerVeOrder")
                .add("id", id)
                .asResponse(PrintBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    byte[] print;
                    // printer_model 0 selects the PrintUtil format and any other value the
                    // PrintUtilLocal one.
                    if (App.getInstance().mmkv.decodeInt("printer_model") == 0) {
                        print = PrintUtil.GetPrintJiaoyi(bean);
                    } else {
                        print = PrintUtilLocal.GetPrintJiaoyi(bean);
                    }
                    // The dialog is given the printer value from the response; choices other than
                    // 1 or 2 send nothing.
                    PrintDialog printDialog = new PrintDialog(this, bean.getV_printer());
                    printDialog.show();
                    printDialog.setonClick(position -> {
                        showToastSuccess("正在打印，请稍后！");
                        if (position == 1) {
                            Logger.d("打印一次");
                            MqttPrint(print);
                        } else if (position == 2) {
                            // Printing twice sends one message holding the same bytes back to
                            // back (for a JSON printer, one list holding the lines twice), not two
                            // separate messages.
                            byte[] twice = PrintUtil.twoCopies(print);
                            Logger.d("打印二次");
                            MqttPrint(twice);
                        }
                    });
                    printDialog.CancleClick(() -> {

                    });
                }, (OnError) (error) -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

    /**
     * True only between onServiceConnected and onServiceDisconnected; printing checks it before
     * using mService.
     */
    private boolean isBind=false;
    private boolean bindRequested=false;

    /**
     * 定义一个ServiceConnection类
     */
    private ServiceConnection conn=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder is cast to ZyfService's own binder type to get the service instance
            // directly.
            ZyfService.ZyfBinder binder = (ZyfService.ZyfBinder)iBinder;
            mService = binder.getService();//获得service对象
            isBind=true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isBind=false;
        }
    };

    /**
     * Sends one buffer through the bound service, or shows a toast when the service is not
     * connected yet.
     */
    private void MqttPrint(byte[] print) {
        if (isBind){
            mService.sendMqttPrint(print);
        }else {
            showToastFailure("未绑定服务，请稍后再试！");
        }
    }

    private void MqttPrintAll(List<byte[]> printList) {
        if (isBind){
            // The loop runs on a new thread so the sleeps between buffers do not block the UI
            // thread.
            new Thread(() -> {
                for (byte[] print:printList){
                    mService.sendMqttPrint(print);
                    // Each buffer is followed by a one-second pause on a background thread. Five
                    // buffers hold that thread for about five seconds.
                    SystemClock.sleep(1000);
                }
            }).start();
        }else {
            showToastFailure("未绑定服务，请稍后再试！");
        }
    }

    /**
     * Asks for confirmation, then prints the most recent page of rows together with the filters
     * and totals of the last load.
     */
    private void printAll(){
        Logger.d("当前页数"+pageInfo.page);
        NAlertDialog.showDialog(this, "点水蜻蜓", "是否打印全部？", "取消", "确定", false,
                (dialog, which) -> {
                    showToastFailure("已取消");
                    dialog.dismiss();
                }, (dialog, which) -> {
                    App.getInstance().mmkv.decodeInt("printer_model");
                    // pageInfo.page is already the number of the next page here, for example 2
                    // after only the first page has loaded.
                    MqttPrintAll(PrintUtil.printList(mName, mDate, pagejiaoyiList,sum, pageInfo.page));
                    dialog.dismiss();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding whenever bindService succeeded, even if the connection never completed.
        if (bindRequested){
            unbindService(conn);
            bindRequested=false;
            // Reset so a second onDestroy cannot unbind twice and no print call uses the released
            // service.
            isBind=false;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        //开始时间
        String st1 = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        st1 = DateUtil.getTime(st1);
        //结束时间
        String st2 = yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd;
        st2 = DateUtil.getTime(st2);
        Logger.d("开始时间" + st1, "结束时间" + st2);
        // DateUtil.timeCompare returns 0 for an invalid date, 1 when the end is before the start,
        // 2 when they are equal and 3 when the end is later.
        int flag = DateUtil.timeCompare(st1, st2);
        switch (flag) {
            case 0:
                showToastFailure("时间选择有误");
                break;
            case 1:
                showToastFailure("结束时间不能小于开始时间");
                break;
            case 2:
                Logger.d("时间相同");
                // Equal dates filter on the single day; case 3 stores "start,end" for a range.
                mDate=st1;
                viewBinding.tevDate.setText(mDate);
                pageInfo.reset();
                loadPlansArr(mName, mDate, mPid, orderId, variety, quality,jiageChose);
                break;
            case 3:
                mDate=st1 + "," + st2;
                viewBinding.tevDate.setText(mDate);
                pageInfo.reset();
                loadPlansArr(mName, mDate, mPid, orderId, variety, quality,jiageChose);
                Logger.d("结束时间大于开始时间 ");
                break;
        }
    }
}
