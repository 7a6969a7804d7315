/*
 * Builds a new labour-account entry from three inputs: a temporary worker picked in a dialog, a
 * list of rows, and a packing specification picked for each row. initData creates the row list and
 * adapter, then starts two lookups that fill the worker and specification lists the dialogs offer.
 * The click handlers write each pick back into workId or into the row beans in mList. The right
 * title-bar action calls toSubmit, which needs workId set and finishes the activity once the
 * request succeeds.
 */
package com.valrotra.nc.statistical.activity.Operating;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityAddoperatingBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.OperatingBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.OperatingAdapter;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class AddOperatingActivity extends BaseVBActivity<ActivityAddoperatingBinding> {
    /**
     * Filled by getArr from the packing specification lookup; each row's category dialog offers
     * these entries.
     */
    List<DialogBean> specList = new ArrayList<>();
    /**
     * Filled by getArr from the temporary worker lookup; the name field's dialog offers these
     * entries.
     */
    List<DialogBean> workerList = new ArrayList<>();
    OperatingAdapter mAdapter;
    /**
     * Row beans shared with mAdapter. Adapter edits and dialog picks change these objects, and
     * toSubmit sends the list as it stands.
     */
    private List<OperatingBean> mList;
    /**
     * Stays null until a worker is picked, and toSubmit checks for that before sending.
     */
    private Integer workId;

    @Override
    protected void initView() {
        viewBinding.imgAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Passes the current row count to the adapter, which handles adding the new row.
                mAdapter.addData(mList.size());
            }
        });
        viewBinding.tevName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // workerList is read when the dialog opens, so it can still be empty if the lookup
                // in getArr has not returned yet.
                SingleDialog singleDialog = new SingleDialog(AddOperatingActivity.this, workerList);
                singleDialog.show();
                singleDialog.setonClick((position, id) -> {
                    viewBinding.tevName.setText(workerList.get(position).getName());
                    // Keeps the id reported by the dialog rather than the list index, because the
                    // submit request needs the worker's id.
                    workId = id;
                });
            }
        });
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OperatingAdapter(R.layout.adapter_operating, mList);
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
        adapterClick();
        getArr();
    }

    @Override
    public void onRightClick(View view) {
        toSubmit();
    }


    private void getArr() {

        // The two requests run independently, with no order between them. RxLife ties each one to
        // this activity's lifecycle and delivers results on the main thread. Each success handler
        // replaces its list's contents, so the dialogs see only the latest rows.
        RxHttp.postJson("/api2/list/listVVeVegroupTemporaryWorker")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    workerList.clear();
                    workerList.addAll(s.getRows());
                }, (OnError) onError -> {
                    showToastFailure(onError.getErrorMsg());
                });

        RxHttp.postJson("/api2/list/listVePackingSpecification2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    specList.clear();
                    specList.addAll(s.getRows());
                }, (OnError) onError -> {
                    showToastFailure(onError.getErrorMsg());
                });
    }

    private void adapterClick() {
        // position is the row that was clicked, and the nested dialog callback writes back to that
        // same index.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.imgbtn_dele:
                    mAdapter.removeData(position);
                    break;
                case R.id.lin_leibie:
                    SingleDialog singleDialog = new SingleDialog(this, specList);
                    singleDialog.show();
                    singleDialog.setonClick((positions, id) -> {
                        Logger.i("position", positions, "id", id);
                        // Sets the shown name and the specification id on the row bean, then
                        // refreshes only that row.
                        mList.get(position).setText(specList.get(positions).getName());
                        mList.get(position).setPs_id(id);
                        mAdapter.updateItem(position);
                    });
                    break;
            }
        });
    }

    private void toSubmit() {
        // For example, opening the screen and tapping submit without choosing a worker stops here
        // and sends nothing.
        if (workId == null) {
            showToastFailure("请选择临时工");
            return;
        }
        AddOperatingActivity activity = this;
        // Sends the shop id, the chosen worker id and every row bean in mList in one request.
        RxHttp.postJson("/api2/doAdd/addVeTemporaryWorkerAccount")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("tw_id", workId)
                .add("v_detail_list", mList)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> {
                    // Runs on both success and error, so the loading dialog opened on subscribe
                    // always closes.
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
