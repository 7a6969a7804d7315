/*
 * Builds a screen for creating a dated order and posting it to the server. landScreanArr sends
 * four requests, on initData and again on every onResume, to fill a variety/quality picker, a
 * shipper list, a manager list and a packaging list. Clicks open pickers that set the fields
 * variety, quality, hzID and oDate, and taps on the two grids toggle each row's selected flag.
 * toSubmit, run from the title bar's right button, reads all of that state and posts it. It
 * refuses to post until a variety and a quality have been picked.
 */
package com.valrotra.nc.setting.activity.plantation;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivitySomedayBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.ForstaffBean;
import com.valrotra.nc.model.HigherqualityBean;
import com.valrotra.nc.model.Specia_quality_bean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.activeEditor.activity.ChannelViewActivity;
import com.valrotra.nc.setting.activity.admin.AdminActivity;
import com.valrotra.nc.setting.activity.packing_specification.PackingSpecActivity;
import com.valrotra.nc.setting.activity.temporary.ToaddcsActivity;
import com.valrotra.nc.setting.adapter.Specia_qualityAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.InterceptUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Acts as its own click listener and as the DatePickerDialog callback, so onClick and onDateSet
 * both run against the fields below.
 */
public class AddSamedayActivity extends BaseVBActivity<ActivitySomedayBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Shipper rows from the server; the SingleDialog indexes this list by position, so it must not
     * change while the dialog is open.
     */
    List<DialogBean> listhuozhu = new ArrayList<>();
    /**
     * Captured once when the activity is created and never updated, so the date dialog always
     * opens on that day rather than on the last picked date.
     */
    Calendar calendar = Calendar.getInstance();
    Intent intent;
    private OptionsPickerView pvOptions;
    /**
     * The order date that is sent; it starts from the current time string in initData and is
     * replaced by onDateSet.
     */
    private String oDate;
    /**
     * variety and quality stay null until the picker is confirmed; hzID stays null until a shipper
     * is chosen.
     */
    Integer variety, quality, hzID;
    private Specia_qualityAdapter mAdapter, mAdapter1;
    /**
     * Backing rows for the two grids; each row's defaults flag marks whether it is selected for
     * submission.
     */
    private List<Specia_quality_bean> listHis = new ArrayList<>();
    private List<Specia_quality_bean> packings = new ArrayList<>();

    @Override
    protected void initView() {
        viewBinding.edtPrice.setWatcher();
        viewBinding.edtPriced.setWatcher();
        viewBinding.tevTime.setWatcher();
        viewBinding.tevZhonglei1.setOnClickListener(this);
        viewBinding.tevZhonglei2.setOnClickListener(this);
        viewBinding.tevDate.setOnClickListener(this);
        viewBinding.tvAddStaff.setOnClickListener(this);
        viewBinding.tvAddPack.setOnClickListener(this);
        viewBinding.btnSet1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                intent = new Intent(AddSamedayActivity.this, ToaddcsActivity.class);
                startActivity(intent);
            }
        });
        viewBinding.btnSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                intent = new Intent(AddSamedayActivity.this, ChannelViewActivity.class);
                startActivity(intent);
            }
        });
        // The request callbacks in landScreanArr call mAdapter and mAdapter1, so both adapters
        // have to exist before any response arrives.
        initAdapter();
    }

    @Override
    protected void initData() {
        landScreanArr();
        oDate = InterceptUtil.StrSubString(TimeUtils.getNowString(), 10);
        // Shows the default date before the user has opened the picker.
        viewBinding.tevDate.setText(oDate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on return picks up managers or packaging added in the screens opened from this
        // one. It also rebuilds the rows with server defaults, so any taps made earlier are lost.
        landScreanArr();
    }

    private void initAdapter() {//加载列表
        // Three-column grid; the second grid below uses the same layout.
        viewBinding.recycList.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new Specia_qualityAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recycList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes listHis directly, so listHis must hold the same rows, in the
            // same order, as the adapter shows.
            listHis.get(position).setDefaults(!listHis.get(position).isDefaults());//切换选中状态
            mAdapter.notifyDataSetChanged();
        });
        viewBinding.recycList1.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter1 = new Specia_qualityAdapter();
        mAdapter1.openLoadAnimation();
        viewBinding.recycList1.setAdapter(mAdapter1);
        mAdapter1.setOnItemClickListener((adapter, view, position) -> {
            packings.get(position).setDefaults(!packings.get(position).isDefaults());//切换选中状态
            mAdapter1.notifyDataSetChanged();
        });
    }


    @Override
    public void onRightClick(View view) {
        // The title bar's right button is the only path to submission.
        toSubmit();
    }

    private void landScreanArr() {
        List<HigherqualityBean> rowsList1 = new ArrayList<>();
        List<List<String>> childList1 = new ArrayList<>();
        // Only type rows that have children are kept, with their child names added at the same
        // index. For example, rows A(2 children), B(0), C(1) give rowsList1 [A, C] and childList1
        // [[a1, a2], [c1]], so picker index 1 means C in both lists.
        RxHttp.postJson("/api2/list/listVeTypeQuality")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(HigherqualityBean.class)
                .to(RxLife.toMain(this))
                .subscribe(r -> {
                            // An empty result leaves pvOptions as it was, which is null on first
                            // load, and then the variety/quality field does nothing when tapped.
                            if (r.getRows().size() > 0) {
                                for (HigherqualityBean c : r.getRows()) {
                                    if (c.getV_children().size() > 0) {
                                        rowsList1.add(c);
                                        List<String> tembCt = new ArrayList<>();
                                        for (HigherqualityBean.V_children n : c.getV_children()) {
                                            tembCt.add(n.getName());
                                        }
                                        childList1.add(tembCt);
                                    }
                                }
                                getListSucc(rowsList1, childList1);
                            }
                        }
                        , (OnError) error -> {
                            showToastFailure(error.getErrorMsg());
                        });
        //获取货主
        RxHttp.postJson("/api2/list/listVeShipper")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(r -> {
                    // The list is replaced in place, so a dialog opened later sees the newest
                    // shippers.
                    listhuozhu.clear();
                    listhuozhu.addAll(r.getRows());
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
        //获取管理员
        RxHttp.postJson("/api2/list/listVeVegroupManagerForstaff")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(ForstaffBean.class)
                .to(RxLife.toMain(this))
                .subscribe(page -> {
                    // Clearing first keeps a reload from duplicating rows; each row's selected
                    // flag starts from the server's v_default value.
                    listHis.clear();
                    if (page.getRows().size() > 0) {
                        for (ForstaffBean p : page.getRows()) {
                            listHis.add(new Specia_quality_bean(p.getId(), p.getName(), p.isV_default()));
                        }
                    }
                    mAdapter.setNewData(listHis);
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
        //获取包装要求
        RxHttp.postJson("/api2/list/listVegroupOrderPacking")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(ForstaffBean.class)
                .to(RxLife.toMain(this))
                .subscribe(page -> {
                    // Same rebuild as the manager list, for the packaging grid.
                    packings.clear();
                    if (page.getRows().size() > 0) {
                        for (ForstaffBean p : page.getRows()) {
                            packings.add(new Specia_quality_bean(p.getId(), p.getName(), p.isV_default()));
                        }
                    }
                    mAdapter1.setNewData(packings);

                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });

    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_staff:
                startActivity(new Intent(this, AdminActivity.class));//添加管理员
                break;
            case R.id.tv_add_pack:
                startActivity(new Intent(this, PackingSpecActivity.class));//添加包装
                break;
            case R.id.tev_zhonglei1:
                // A new dialog is built on each tap. Its callback stores the chosen item id as
                // hzID and shows the name after it passes through StrSubString with 9.
                SingleDialog dialog = new SingleDialog(this, listhuozhu);
                dialog.show();
                dialog.setonClick((position, itemID) -> {
                    viewBinding.tevZhonglei1.setText(InterceptUtil.StrSubString(listhuozhu.get(position).getName(), 9));
                    hzID = itemID;
                });
                break;
            case R.id.tev_zhonglei2:
                // pvOptions is null until listVeTypeQuality has returned at least one row.
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.tev_date:
                DatePickerDialog dialog1 = new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Days before now cannot be chosen.
                dialog1.getDatePicker().setMinDate(new Date().getTime()); //设置当前日期为最小日期
                dialog1.show();
                break;
            default:
        }
    }

    private void toSubmit() {
        // A variety and a quality are required; the shipper, managers and packaging are optional.
        if (variety != null && quality != null) {
            if (hzID == null) {
                // With no shipper picked, 0 is sent as shipper_id.
                hzID = 0;
            }
            String quanxian5 = null, quanxian = null;
            StringBuilder str = new StringBuilder();
            // Joins the ids of the selected managers with commas. Selected ids 3 and 7 give "3,7,"
            // here and "3,7" after the trailing comma is removed below. With nothing selected,
            // quanxian5 stays null.
            for (int i = 0; i < listHis.size(); i++) {
                if (listHis.get(i).isDefaults()) {
                    str.append(listHis.get(i).getId());
                    str.append(",");
                }
            }
            Logger.i("员工ID" + str);
            if (!StringUtils.isEmpty(str)) {
                // The check above guarantees at least one character, so removing the last comma is
                // valid.
                quanxian5 = str.deleteCharAt(str.length() - 1).toString();
            }
            StringBuilder packId = new StringBuilder();
            // Same join for the selected packaging ids, which go into quanxian.
            for (int i2 = 0; i2 < packings.size(); i2++) {
                if (packings.get(i2).isDefaults()) {
                    packId.append(packings.get(i2).getId());
                    packId.append(",");
                }
            }
            if (!StringUtils.isEmpty(packId)) {
                quanxian = packId.deleteCharAt(packId.length() - 1).toString();
            }
            // Logged after the trim, so the log shows the string that is sent.
            Logger.i("包装ID" + packId);

            RxHttp.postJson("/api2/doUpdate/addVeVegroupOrder2")
                    .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                    .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                    .add("shipper_id", hzID)
                    .add("ve_type", variety)
                    .add("quality", quality)
                    .add("order_weight", CommonUtil.reBuildBd1(viewBinding.tevTime.getText().toString()))
                    .add("in_price", CommonUtil.reBuildBd1(viewBinding.edtPrice.getText().toString()))
                    .add("brokerage", CommonUtil.reBuildBd1(viewBinding.edtPriced.getText().toString()))
                    .add("order_date", oDate)
                    .add("manager_id", quanxian5)
                    .add("packaging_id", quanxian)
                    .asResponse(String.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((Disposable d) -> showLoading("正在提交！"))
                    .doFinally(this::hideLoading)
                    .to(RxLife.toMain(this))
                    .subscribe(result -> {
                        showToastSuccess("操作成功！");
                        // The screen closes only on success; on error it stays open with the
                        // user's input.
                        finish();
                    }, (OnError) error -> {
                        showToastFailure(error.getErrorMsg());
                    });
        } else {
            showToastFailure("请选择品种/品质");
        }

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The DatePicker month is zero-based and is passed unchanged to DateUtil.getTime. The
        // result becomes the order_date that is sent.
        oDate = DateUtil.getTime(year, month, dayOfMonth);
        viewBinding.tevDate.setText(oDate);
    }


    public void getListSucc(final List<HigherqualityBean> rowsList1, final List<List<String>> childList1) {
        // options1 picks the type row and option2 picks its child. variety takes the row id,
        // quality takes the child id, and the label shows "row/child".
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            variety = rowsList1.get(options1).getId();
            quality = rowsList1.get(options1).getV_children().get(option2).getId();
            //返回的分别是三个级别的选中位置
            String tx = rowsList1.get(options1).getPickerViewText()
                    + "/"
                    + childList1.get(options1).get(option2);
            viewBinding.tevZhonglei2.setText(tx);
        })
                .setTitleText("品种品质选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0)//初始默认选中第0个位置
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0)
                .build();
        // Two-level picker: childList1 must line up index for index with rowsList1, as built in
        // landScreanArr.
        pvOptions.setPicker(rowsList1, childList1);//二级选择器
    }
}
