package com.valrotra.nc.setting.activity.plans;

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
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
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
import com.valrotra.nc.model.OnBackDataBean;
import com.valrotra.nc.model.PrintBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.JiaoyiAdapter;
import com.valrotra.nc.statistical.activity.farmerpay.AddrepActivity;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.PrintUtil;
import com.valrotra.nc.util.PrintUtilLocal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import rxhttp.wrapper.param.RxHttp;

/**
 * 交易记录：所有交易的分页列表（去皮次数、定价状态、收货计划、日期、品种品质、农户筛选），每行可打印、修改、调货、支付、看日志；
 * 「绑定计划」把未关联的交易绑定到收货计划。Started with an int extra "orid" (from the weigh log) it lists
 * only that transaction.
 */
public class JiaoYiActivity extends BaseVBActivity<ActivityJiaoyiBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    String mDate;
    String mName;
    private int mTotal;
    //分页数
    private static int mPageCount = 200;

    private View mNoDataView;
    JiaoyiAdapter mAdapter;

    Intent intent;
    /** The one transaction to show (extra "orid"), null for all of them. */
    Integer orid;
    Integer orderId;
    //品种和品质
    Integer variety;
    Integer quality;
    Integer mPid;
    Integer jiageChose = -1;

    private JiaoyiSum sum;
    private List<JIaoyiBean> pagejiaoyiList = new ArrayList<>();
    ArrayList<FarmerListBean> farmerList1 = new ArrayList<>();
    List<DialogBean> listqupicishu = new ArrayList<>();
    List<DialogBean> listjiage = new ArrayList<>();
    List<DialogBean> orderList = new ArrayList<>();

    private ZyfService mService;

    /** Page numbers are 1-based; between requests page is the next page to fetch. */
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

    private boolean isFirstEnter = true;
    // 0 ends a refresh, 1 ends a load-more
    private int FLAG = 0;
    private PageInfo pageInfo = new PageInfo();

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("交易记录");
        viewBinding.tvAdd.setText("绑定计划");
        viewBinding.tvAdd.setVisibility(View.VISIBLE);
        viewBinding.tvAdd.setOnClickListener(this);
        mNoDataView = getLayoutInflater().inflate(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent(), false);
        //不显示最后一次刷新的时间
        ((ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader()).setEnableLastTime(false);

        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JiaoyiAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(refreshLayout -> {
            Logger.d("刷新了！");
            FLAG = 0;
            pageInfo.reset();
            // Pull-to-refresh clears every filter except the peeling count.
            mDate = null;
            viewBinding.tevDate.setText(mDate);
            orderId = null;
            variety = null;
            quality = null;
            mName = null;
            jiageChose = -1;
            loadPlansArr(mName, mDate, mPid, orderId, variety, quality, jiageChose);
        });
        viewBinding.recyc.swipeLayout.setOnLoadMoreListener(refreshLayout -> {
            Logger.d("加载了！");
            FLAG = 1;
            if (mTotal >= pageInfo.page) {
                loadPlansArr(mName, mDate, mPid, orderId, variety, quality, jiageChose);
            } else {
                showToastFailure("已到达最后一页");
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
        //绑定服务（打印）
        bindService(new Intent(this, ZyfService.class), conn, Context.BIND_AUTO_CREATE);
        int id = getIntent().getIntExtra("orid", 0);
        orid = id == 0 ? null : id;
        mDate = null;
        viewBinding.tevDate.setText(mDate);
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
        landScreenDate();
        LiveEventBus.get("plans", OnBackDataBean.class).observe(this, observer);
        LiveEventBus.get("FarmerPayActivity", Boolean.class).observe(this, startPayObserver);
    }

    /** Null arguments leave that filter out; the page number and size are always sent. */
    private void loadPlansArr(String name, String mDate, Integer peeling_num, Integer order, Integer ve_type, Integer quality, Integer jiageChose) {
        RxHttp.postJson("/api2/list/listVeGroupOrders2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("id", orid)
                .add("peeling_num", peeling_num == null || peeling_num == 0 ? null : peeling_num)
                .add("v_name", name)
                .add("overweight_time", mDate)
                .add("order_id", order)
                .add("ve_type", ve_type)
                .add("quality", quality)
                .add("v_jiageChose", jiageChose == null || jiageChose.equals(-1) ? null : jiageChose)
                .add("page_num", pageInfo.page)
                .add("page_size", mPageCount)
                .asResponsePageList(JIaoyiBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    mTotal = list.getPage_total();
                    sum = new JiaoyiSum(list.getSum().getSuttle_sum(), list.getSum().getTotal_sum());
                    viewBinding.tevCurprice.setText("总价：" + list.getSum().getTotal_sum() + "元");
                    viewBinding.tevWeights.setText("总重：" + CommonUtil.reBuildBd(list.getSum().getSuttle_sum()) + "斤");
                    if (pageInfo.isFirstPage()) {
                        mAdapter.setNewData(list.getRows());
                        if (list.getRows().size() == 0) {
                            mAdapter.setEmptyView(mNoDataView);
                        }
                    } else {
                        mAdapter.addData(list.getRows());
                    }
                    if (list.getRows().size() < mPageCount) {
                        showToastFailure("没有更多数据");
                    }
                    showInfo();
                    pageInfo.nextPage();
                    // printAll prints the rows of the latest non-empty page.
                    if (list.getRows().size() > 0) {
                        pagejiaoyiList.clear();
                        pagejiaoyiList.addAll(list.getRows());
                    }
                    adapterClick();
                }, (OnError) (error) -> {
                    showInfo();
                    mAdapter.setEmptyView(mNoDataView);
                    showToastFailure(error.getErrorMsg());
                });
    }

    private void showInfo() {
        if (FLAG == 0) {
            viewBinding.recyc.swipeLayout.finishRefresh();
        } else {
            viewBinding.recyc.swipeLayout.finishLoadMore();
        }
        showToastSuccess("当前页数" + pageInfo.page + "/" + mTotal);
    }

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
                    if (list.getRows().size() > 0) {
                        farmerList1.clear();
                        farmerList1.addAll(list.getRows());
                    }
                }, (OnError) (error) -> showToastFailure(error.getErrorMsg()));

        //查询所有的单号
        RxHttp.postJson("/api2/list/listVVeVegroupOrder2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    orderList.clear();
                    orderList.addAll(list.getRows());
                }, (OnError) (error) -> showToastFailure(error.getErrorMsg()));

        List<HigherqualityBean> rowsList = new ArrayList<>();
        List<List<String>> childrenList = new ArrayList<>();
        //请求品种品质
        RxHttp.postJson("/api2/list/listVeTypeQuality2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(HigherqualityBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    if (list.getRows().size() > 0) {
                        for (HigherqualityBean bean : list.getRows()) {
                            if (bean.getV_children().size() > 0) {
                                rowsList.add(bean);
                                List<String> mList = new ArrayList<>();
                                for (HigherqualityBean.V_children v_children : bean.getV_children()) {
                                    mList.add(v_children.getName());
                                }
                                childrenList.add(mList);
                            }
                        }
                        getQuaList(rowsList, childrenList);
                    }
                }, (OnError) (error) -> showToastFailure(error.getErrorMsg()));
    }

    // A payment finished elsewhere (StartPayActivity) reloads the list.
    private Observer<Boolean> startPayObserver = isStartDataPlans -> {
        if (isStartDataPlans) {
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    };

    // ModifyJiaoyiActivity / CargoActivity send the changed row(s) and totals; BindingPlansActivity asks for a reload.
    private Observer<OnBackDataBean> observer = onBackDataBean -> {
        Logger.i("plans过来的值" + onBackDataBean);
        if (onBackDataBean.isRefresh()) {
            viewBinding.recyc.swipeLayout.autoRefresh();
        } else {
            Integer mPosition = onBackDataBean.getScreeningBean().getPosition();
            BigDecimal mTotalPrice = sum.getTotal_sum().add(onBackDataBean.getV_all_total().getTotal_sum());
            BigDecimal mTotalWeight = sum.getSuttle_sum().add(onBackDataBean.getV_all_total().getSuttle_sum());
            viewBinding.tevCurprice.setText("总价：" + mTotalPrice + "元");
            viewBinding.tevWeights.setText("总重：" + CommonUtil.reBuildBd(mTotalWeight) + "斤");
            mAdapter.setData(mPosition, onBackDataBean.getjIaoyiBean());
            if (onBackDataBean.getjIaoyiBean2() != null) {
                mAdapter.addData(mPosition, onBackDataBean.getjIaoyiBean2());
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
                    mPid = position;
                    pageInfo.reset();
                    loadPlansArr(mName, mDate, mPid, orderId, variety, quality, jiageChose);
                });
                break;
            case R.id.line_order_price:
                SingleDialog singleDialog1 = new SingleDialog(this, listjiage);
                singleDialog1.show();
                singleDialog1.setonClick((v, position) -> {
                    jiageChose = position;
                    pageInfo.reset();
                    loadPlansArr(mName, mDate, mPid, orderId, variety, quality, jiageChose);
                });
                break;
            case R.id.re_data:
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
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
                if (farmerList1.size() > 0) {
                    SimpleSearchDialogCompat simpleSearchDialogCompat = new SimpleSearchDialogCompat(this,
                            "搜索", "请输入农户的名字", null, farmerList1,
                            (BaseSearchDialogCompat.SearchResultListener<FarmerListBean>) (dialog, item, position) -> {
                                mName = item.getName();
                                pageInfo.reset();
                                loadPlansArr(mName, mDate, mPid, orderId, variety, quality, jiageChose);
                                dialog.dismiss();
                            });
                    simpleSearchDialogCompat.show();
                    simpleSearchDialogCompat.getSearchBox().setTypeface(Typeface.SERIF);
                }
                break;
            case R.id.tv_scan:
                printAll();
                break;
            case R.id.tv_add:
                //绑定收货计划（未关联计划的交易）
                intent = new Intent(this, BindingPlansActivity.class);
                intent.putExtra("mDate", mDate);
                startActivity(intent);
                break;
            case R.id.varieties:
                SingleDialog singleDialog2 = new SingleDialog(this, orderList);
                singleDialog2.show();
                singleDialog2.setonClick((v, position) -> {
                    orderId = position;
                    pageInfo.reset();
                    loadPlansArr(mName, mDate, mPid, orderId, variety, quality, jiageChose);
                });
                break;
        }
    }

    private OptionsPickerView pvOptions;

    public void getQuaList(final List<HigherqualityBean> rowsList,
                           final List<List<String>> childrenList) {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            variety = rowsList.get(options1).getId();
            quality = rowsList.get(options1).getV_children().get(options2).getId();
            pageInfo.reset();
            loadPlansArr(mName, mDate, mPid, orderId, variety, quality, jiageChose);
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

    private void adapterClick() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            JIaoyiBean item = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.re_reduce://修改
                    switch (CommonUtil.getPower("updateOrder")) {
                        case 0://有权限
                            intent = new Intent(JiaoYiActivity.this, ModifyJiaoyiActivity.class);
                            intent.putExtra("detail", new Gson().toJson(item));
                            intent.putExtra("position", position);
                            startActivity(intent);
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                    }
                    break;
                case R.id.re_print://打印
                    startPrint(item.getId());
                    break;
                case R.id.re_pay://农户支付
                    switch (CommonUtil.getPower("addPayment")) {
                        case 0://有权限
                            if (item.getPrice().compareTo(BigDecimal.ZERO) == 0) {
                                Tip.show("请先设置交易价格!");
                            } else {
                                intent = new Intent(JiaoYiActivity.this, AddrepActivity.class);
                                intent.putExtra("activity", "JiaoYiActivity");
                                intent.putExtra("farmerName", item.getV_name());
                                intent.putExtra("farmerId", item.getGfid());
                                intent.putExtra("itemId", item.getId());
                                startActivity(intent);
                            }
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                    }
                    break;
                case R.id.re_tz://调货
                    if (item.getPeeling_num() != 4 && !item.getV_order_id().equals("0")) {
                        intent = new Intent(JiaoYiActivity.this, CargoActivity.class);
                        intent.putExtra("ID", item.getId());
                        intent.putExtra("name", item.getV_name());
                        intent.putExtra("suttle", item.getSuttle().toString());
                        intent.putExtra("quality", item.getQuality());
                        intent.putExtra("v_quality", item.getV_quality());
                        intent.putExtra("ve_type", item.getVe_type());
                        intent.putExtra("v_ve_type", item.getV_ve_type());
                        intent.putExtra("order_id", item.getOrder_id());
                        intent.putExtra("v_order_id", item.getV_shipper_id());
                        intent.putExtra("position", position);
                        startActivity(intent);
                    } else {
                        showToastFailure("此笔交易不允许调货!");
                    }
                    break;
                case R.id.tev_log://交易日志
                    intent = new Intent(JiaoYiActivity.this, JiaoyiLogActivity.class);
                    intent.putExtra("itemId", item.getId());
                    startActivity(intent);
                    break;
            }
        });
    }

    private void startPrint(int id) {
        RxHttp.postJson("/api2/detail/printerVeOrder")
                .add("id", id)
                .asResponse(PrintBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    byte[] print;
                    if (App.getInstance().mmkv.decodeInt("printer_model") == 0) {
                        print = PrintUtil.GetPrintJiaoyi(bean);
                    } else {
                        print = PrintUtilLocal.GetPrintJiaoyi(bean);
                    }
                    PrintDialog printDialog = new PrintDialog(this, bean.getV_printer());
                    printDialog.show();
                    printDialog.setonClick(position -> {
                        showToastSuccess("正在打印，请稍后！");
                        if (position == 1) {
                            Logger.d("打印一次");
                            MqttPrint(print);
                        } else if (position == 2) {
                            Logger.d("打印二次");
                            MqttPrint(PrintUtil.concat(print, print));
                        }
                    });
                    printDialog.CancleClick(() -> {
                    });
                }, (OnError) (error) -> showToastFailure(error.getErrorMsg()));
    }

    private boolean isBind = false;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mService = ((ZyfService.ZyfBinder) iBinder).getService();
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isBind = false;
        }
    };

    private void MqttPrint(byte[] print) {
        if (isBind) {
            mService.sendMqttPrint(print);
        } else {
            showToastFailure("未绑定服务，请稍后再试！");
        }
    }

    /** One message per buffer, a second apart. */
    private void MqttPrintAll(List<byte[]> printList) {
        if (isBind) {
            for (byte[] print : printList) {
                mService.sendMqttPrint(print);
                SystemClock.sleep(1000);
            }
        } else {
            showToastFailure("未绑定服务，请稍后再试！");
        }
    }

    private void printAll() {
        NAlertDialog.showDialog(this, "点水蜻蜓", "是否打印全部？", "取消", "确定", false,
                (dialog, which) -> {
                    showToastFailure("已取消");
                    dialog.dismiss();
                }, (dialog, which) -> {
                    MqttPrintAll(PrintUtil.printList(mName, mDate, pagejiaoyiList, sum, pageInfo.page));
                    dialog.dismiss();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isBind) {
            unbindService(conn);
            isBind = false;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        //开始时间
        String st1 = DateUtil.getTime(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        //结束时间
        String st2 = DateUtil.getTime(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        switch (DateUtil.timeCompare(st1, st2)) {
            case 0:
                showToastFailure("时间选择有误");
                break;
            case 1:
                showToastFailure("结束时间不能小于开始时间");
                break;
            case 2:
                mDate = st1;
                viewBinding.tevDate.setText(mDate);
                pageInfo.reset();
                loadPlansArr(mName, mDate, mPid, orderId, variety, quality, jiageChose);
                break;
            case 3:
                mDate = st1 + "," + st2;
                viewBinding.tevDate.setText(mDate);
                pageInfo.reset();
                loadPlansArr(mName, mDate, mPid, orderId, variety, quality, jiageChose);
                break;
        }
    }
}
