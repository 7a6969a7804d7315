/*
 * Builds a payment to one temporary worker. On start it loads the list of workers. Tapping the
 * name field opens SingleDialog, and choosing a worker loads that worker's account records with
 * states 0. Tapping rows toggles them and keeps a running count and a BigDecimal total. The title
 * bar's right button then posts the chosen record ids and the total. Success closes this screen,
 * and the list screen reloads in its onResume.
 */
package com.valrotra.nc.statistical.activity.Artificially;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityArtificiallyAddBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.entity.PageList;
import com.valrotra.nc.model.OperaListBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.AritifyciallyAddAdapter;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ArtificiallyAddActivity extends BaseVBActivity<ActivityArtificiallyAddBinding> implements View.OnClickListener {
    AritifyciallyAddAdapter mAdapter;
    /**
     * totalNum is null until a worker's records load. It is then reset to zero on each load and
     * changed only by row toggles.
     */
    private BigDecimal totalNum;
    Integer workerId;
    /**
     * index counts the selected rows; toSubmit rejects a submit while it is zero.
     */
    private int index = 0;
    private List<OperaListBean> listHis = new ArrayList<>();
    String bill_sales = "";
    StringBuilder sb = new StringBuilder();
    private ArrayList<DialogBean> workerList = new ArrayList<>();

    @Override
    protected void initData() {
        loadWorkArr();
    }

    private void initAdapter() {
        mAdapter = new AritifyciallyAddAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recycList.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {

        viewBinding.recycList.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        viewBinding.tevName.setOnClickListener(this);

    }

    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    /*
    加载人员
     */
    private void loadWorkArr() {
        RxHttp.postJson("/api2/list/listVVeVegroupTemporaryWorker")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(this::onLoadWork, (OnError) this::onLoadWorkError);
    }

    /**
     * The worker list is replaced, not added to, so a repeated load leaves no duplicates.
     */
    private void onLoadWork(PageList<DialogBean> bean) {
        workerList.clear();
        workerList.addAll(bean.getRows());
    }

    private void onLoadWorkError(ErrorInfo info) throws Exception {
        showToastFailure(info.getErrorMsg());
    }


    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tev_name:
                SingleDialog singleDialog = new SingleDialog(this, workerList);
                singleDialog.show();
                // The dialog returns the position and the worker id. The shown name is read from
                // workerList by position, while the id comes straight from the callback.
                singleDialog.setonClick((position, tw_id) -> {
                    viewBinding.tevName.setText(workerList.get(position).getName());
                    workerId = tw_id;
                    getOperaArr(tw_id);
                });
                break;
        }

    }



    private void getOperaArr(int tw_id) {
        RxHttp.postJson("/api2/list/listVeTemporaryWorkerAccount")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("tw_id", tw_id)
                .add("states", 0)
                .asResponsePageList(OperaListBean.class)
                .to(RxLife.toMain(this))
                .subscribe(this::onReceivedAreaCallback, (OnError) this::onOperateError);
    }

    /**
     * When rows is null the method returns early, keeping the previous records, total and
     * selection.
     */
    private void onReceivedAreaCallback(PageList<OperaListBean> bean) throws Exception {
        if (bean.getRows() == null) {
            return;
        }
        listHis.clear();
        for (OperaListBean dataBean : bean.getRows()) {
            listHis.add(dataBean);
        }
        // A new worker's records start with nothing selected, although the count label keeps its
        // old text until the first tap.
        totalNum = new BigDecimal(0);
        index = 0;
        mAdapter.setNewData(listHis);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Selecting a row adds its account and deselecting subtracts it. For example,
            // selecting 10 and 5.5 shows "2-总计：15.5", and deselecting 10 shows "1-总计：5.5".
            // BigDecimal keeps these sums exact.
            if (!listHis.get(position).isSelect()) {
                listHis.get(position).setSelect(true);
                totalNum = totalNum.add(listHis.get(position).getAccount());
                index++;
            } else {
                listHis.get(position).setSelect(false);
                totalNum = totalNum.subtract(listHis.get(position).getAccount());
                index--;
            }
            viewBinding.tvSelectNum.setText(index + "-总计：" + totalNum);
            mAdapter.notifyDataSetChanged();
            Logger.i("金额" + totalNum);
        });
    }

    private void onOperateError(ErrorInfo info) throws Exception {
        showToastFailure(info.getErrorMsg());
    }

    private void toSubmit() {
        bill_sales = "";
        sb = new StringBuilder();
        if (workerId == null) {
            showToastFailure("请选择货主");
            return;
        }
        if (index == 0) {
            showToastFailure("请选择至少一条记录");
            return;
        }
        // The selected ids are joined in list order, each followed by a comma, so ids 7 and 9
        // become "7,9,".
        for (int i = 0; i < listHis.size(); i++) {
            if (listHis.get(i).isSelect()) {
                sb.append(listHis.get(i).getId()).append(",");
            }
        }

        bill_sales = sb.toString();
        Logger.i("选择的ID" + bill_sales);

        // The loading dialog shows while the request runs, and doFinally hides it on both success
        // and failure.
        RxHttp.postJson("/api2/doAdd/addVeTemporaryWorkerPayment")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("tw_id", workerId)
                .add("account", totalNum)
                .add("v_account_id", bill_sales)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {showLoading("正在提交！");})
                .doFinally(() -> {hideLoading();})
                .to(RxLife.toMain(this))
                .subscribe(this::onSubmit, (OnError) this::onSubmitError);

    }

    /**
     * finish returns to the list screen, whose onResume reloads it so the new payment appears.
     */
    private void onSubmit(String s) {
        showToastSuccess("操作成功！");
        finish();
    }

    private void onSubmitError(ErrorInfo info) throws Exception {
        showToastFailure(info.getErrorMsg());
    }
}
