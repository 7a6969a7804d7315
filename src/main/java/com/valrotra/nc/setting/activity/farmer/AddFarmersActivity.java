/*
 * Loads the device's phone contacts, lets the user pick some, and registers the picked ones as
 * farmers on the server and in the local Room table. initData fetches the contacts behind a
 * loading dialog, and on success initAdapter sorts them and wires the list, the row taps, the
 * letter sidebar and the scroll listener. Selection lives in each PhoneBean's select flag, and
 * index mirrors how many are selected for the counter text. The right title-bar action runs
 * mSubmit, which posts the selected names and phones, stores the returned rows locally and closes
 * the screen.
 */
package com.valrotra.nc.setting.activity.farmer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityAddfarmersBinding;
import com.valrotra.nc.model.PhoneBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.phone.PhoneManager;
import com.valrotra.nc.room.FarmerDbBean;
import com.valrotra.nc.setting.adapter.AddFarmerAdapter;
import com.valrotra.nc.util.SortComparator;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 添加农户
 **/
public class AddFarmersActivity extends BaseVBActivity<ActivityAddfarmersBinding> implements View.OnClickListener {
    /**
     * Shared with the scroll listener only through the local lookup there, which re-reads the
     * manager from the RecyclerView.
     */
    LinearLayoutManager layoutManager;
    private List<PhoneBean> listPhone = new ArrayList<>();
    /**
     * Running count of selected contacts, kept in step with the select flags by row taps and by
     * the select-all button.
     */
    private int index = 0;
    AddFarmerAdapter mAdapter;
    /**
     * -1 means no scroll state has arrived since the last idle, so onScrolled ignores
     * layout-driven callbacks until the user or a smooth scroll actually starts moving the list.
     */
    private int mScrollState = -1;

    @Override
    protected void initView() {
        viewBinding.selectAll.setOnClickListener(this);
        mScrollState = -1;
    }

    @Override
    protected void initData() {
        new PhoneManager(this).getPhones()
                .doOnSubscribe(disposable -> {
                    showLoading("正在查询，请稍后！");
                })
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // The adapter is built only after the data arrives, so every handler wired in
                    // initAdapter sees the full list.
                    listPhone.addAll(list);
                    hideLoading();
                    initAdapter();
                }, throwable -> {
                    hideLoading();
                    Logger.e(throwable, "message");
                });
    }

    private void initAdapter() {
        // Sorting happens before the adapter is bound, so adapter positions equal listPhone
        // indices for the click, sidebar and scroll handlers.
        Collections.sort(listPhone, new SortComparator());
        /**
         * 设置数据
         * */
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.listPeasant.setLayoutManager(layoutManager);
        viewBinding.listPeasant.setNestedScrollingEnabled(false);
        mAdapter = new AddFarmerAdapter(R.layout.adapter_addfarmers, listPhone);
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
        /**
         * 列表点击
         * */
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Toggles the tapped row and adjusts the counter to match; for example, with 3
            // selected, tapping a selected row gives 2.
            if (!listPhone.get(i).isSelect()) {
                listPhone.get(i).setSelect(true);
                index++;
            } else {
                listPhone.get(i).setSelect(false);
                index--;
            }
            /**
             * 按钮数量显示
             * */
            viewBinding.tvSelectNum.setText(String.valueOf(index));
            mAdapter.notifyDataSetChanged();
        });
        /**
         * 右侧栏字母点击
         * */
        viewBinding.sidebar.setSideBarLayout(word -> {
            // Linear scan that stops at the first entry whose word matches the tapped letter; if
            // no entry matches, the list does not move.
            for (int i = 0; i < listPhone.size(); i++) {
                if (listPhone.get(i).getWord().equals(word)) {
                    viewBinding.listPeasant.smoothScrollToPosition(i);
                    return;//找到当前位置，结束方法
                }
            }
        });
        /**
         * 列表滚动
         * */
        viewBinding.listPeasant.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mScrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // -1 here means no drag or settle is in progress, so the sidebar text is left
                // alone.
                if (mScrollState == -1) {
                    return;
                } else {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    }
                    // Highlights the sidebar letter of the top visible row; position 0 is used if
                    // the manager is not a LinearLayoutManager.
                    viewBinding.sidebar.OnItemScrollUpdateText(listPhone.get(firstVisibleItemPosition).getWord());
                    // 状态ref： RecyclerView.SCROLL_STATE_IDLE、RecyclerView.SCROLL_STATE_DRAGGING、RecyclerView.SCROLL_STATE_SETTLING
                    if (mScrollState == 0) {
                        mScrollState = -1;
                    }
                }
            }
        });
    }

    @Override
    public void onRightClick(View v) {
        mSubmit();
    }
    @Override
    @SingleClick
    public void onClick(View v) {
        if (v.getId() == R.id.select_all) {
            // The branch is chosen from the button's current label, which only this handler
            // changes, not row taps; selecting all sets the counter to the list size, e.g. 25
            // contacts gives 25.
            if (viewBinding.selectAll.getText().equals("全选")) {
                for (PhoneBean po : listPhone) {
                    po.setSelect(true);
                }
                index = listPhone.size();
                /**
                 * 按钮数量显示
                 * */
                viewBinding.tvSelectNum.setText(String.valueOf(index));
                mAdapter.notifyDataSetChanged();
                viewBinding.selectAll.setText("取消全选");
            } else {
                for (PhoneBean po : listPhone) {
                    po.setSelect(false);
                }
                index = 0;
                /**
                 * 按钮数量显示
                 * */
                viewBinding.tvSelectNum.setText(String.valueOf(index));
                mAdapter.notifyDataSetChanged();
                viewBinding.selectAll.setText("全选");
            }
        }
    }

    /**
     * 提交选中的信息
     */
    private void mSubmit() {
        // Each selected contact is copied into a new PhoneBean with only name and phone set, so
        // the request body carries just those two values; with nothing selected an empty list is
        // posted.
        List<PhoneBean> array = new ArrayList<>();
        for (int i = 0; i < listPhone.size(); i++) {
            if (listPhone.get(i).isSelect()) {
                PhoneBean entry = new PhoneBean();
                entry.setName(listPhone.get(i).getName());
                entry.setTelPhone(listPhone.get(i).getTelPhone());
                array.add(entry);
            }

        }
        // vid comes from MMKV under key "Vid"; the response is read as a page list of
        // FarmerDbBean, its rows are inserted into Room, and the screen finishes, while an error
        // only hides the dialog and shows the message.
        RxHttp.postJson("/api2/doAdd/addVeFarmerBatch")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("v_userlist", array)
                .asResponsePageList(FarmerDbBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading("正在提交！");
                })
                .to(RxLife.toMain(this))
                .subscribe(responseList -> {
                    insertFarmer(responseList.getRows());
                    hideLoading();
                    finish();
                }, (OnError) error -> {
                    hideLoading();
                    showToastFailure(error.getErrorMsg());
                });
    }
    /**
     * 数据插入
     */
    private void insertFarmer(List<FarmerDbBean> beans) {
        // The Room insert runs on the io scheduler, and its result is only logged on the main
        // thread.
        App.getInstance()
                .room
                .farmerDao()
                .insertUsers(beans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.i("数据插入执行完成...");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "message");
                    }
                });
    }
}
