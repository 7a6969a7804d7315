/*
 * Lets the user pick a shipper, a type, a quality and a day, then asks the server for the matching
 * order and returns it to the caller with result code 10. initData reads the caller's extras, may
 * load an existing order to learn its type, quality, shipper and date, and then initDatas fetches
 * the quality, shipper and type lists and builds the day list, turning the preset ids into list
 * positions. Selections are held as list indexes in shipper, type, quality and day, which the
 * adapters' click listeners update and onRightClick maps back to ids. The shipper and type buttons
 * switch between select mode and an edit mode where tapping an item removes it and saving posts
 * the remaining list.
 */
package com.valrotra.nc.orderSelect;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.OrderSelectMainBinding;
import com.valrotra.nc.model.VegroupOrder;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.DateUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class OrderSelectMainActivity extends BaseVBActivity<OrderSelectMainBinding> {
    private RecyclerView orderShipperRCLView;
    private RecyclerView orderTypeRCLView;
    private StaggeredGridLayoutManager shipperstaggeredGridLayoutManager;
    private StaggeredGridLayoutManager typestaggeredGridLayoutManager;
    private OrderShipperAdapter orderShipperAdapter;
    private OrderTypeAdapter orderTypeAdapter;
    List<OrderShipperItemBean> shipperData = new ArrayList<>();
    List<OrderTypeItemBean> typeData = new ArrayList<>();
    private List<OrderQualityItemBean> qualityData = new ArrayList<>();
    private List<OrderDayItemBean> dayData = new ArrayList<>();

    /**
     * Selected index into shipperData, or -1 for none; onRightClick then sends shipper_id 0.
     */
    private int shipper = -1;
    /**
     * Selected index into typeData, or -1 for none; required unless v_query is 1.
     */
    private int type = -1;
    /**
     * Index into qualityData; starts at the first entry, so a quality is always sent once the list
     * is non-empty.
     */
    private int quality = 0;
    /**
     * Index into dayData; with the three relative days ("-1", "0", "1") the default 1 picks "0".
     */
    private int day = 1;
    Button shipperBtn;
    Button typeBtn;
    int shipperBtnStates = 0; // 0：选择状态 1：编辑状态
    int typeBtnStates = 0; // 0：选择状态 1：编辑状态
    Intent intent;
    Bundle bundle;
    private int order_id;
    /**
     * Stays 0 unless the caller passes it; when 1, onRightClick requires a shipper instead of a
     * type.
     */
    private int v_query = 0;
    private String order_date;
    /**
     * These three hold ids from the existing order (0 when none) and are matched against the
     * loaded lists to preselect items.
     */
    private int c_ve_type = 0;
    private int c_quality = 0;
    private int c_shipper = 0;

    private String nowDate = DateUtil.getNowDate();
    /**
     * Day difference between order_date and nowDate as returned by DateUtil.getIntevalDays; only
     * -1, 0 and 1 map onto the relative day list.
     */
    private long intevalDays = 0;
    @Override
    protected void initView() {
        shipperBtnInit();
        typeBtnInit();
    }
    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // The bundle must carry extras here; order_id above 0 means an existing order is loaded
        // before the lists.
        order_id = bundle.getInt("order_id");
        if(bundle.get("v_query") != null) {
            v_query = bundle.getInt("v_query");
        }

        order_date = bundle.getString("order_date");
        nowDate = DateUtil.getNowDate();
        intevalDays = DateUtil.getIntevalDays(order_date, nowDate);
        // Maps the offset to a position in the three-item day list: -1 gives index 0 (id "-1"), 1
        // gives index 2 (id "1"), and 0 keeps the default 1 (id "0"). Clearing order_date makes
        // dayInit build the relative list instead of a single fixed date.
        if(intevalDays >= -1 && intevalDays <= 1) {
            if(intevalDays == -1) {
                day = 0;
            } else if(intevalDays == 1) {
                day = 2;
            }
            order_date = null;
        } else {
            order_date = order_date;
        }

        if(order_id > 0) {
            // Fetches the existing order so its type, quality, shipper and date can preselect the
            // lists; initDatas waits for it, otherwise the c_ values would still be 0 when the
            // lists arrive.
            RxHttp.postJson("/api2/detail/detailVeVegroupOrder")
                    .add("id", order_id)
                    .asResponse(VegroupOrder.class)
                    .to(RxLife.toMain(this))
                    .subscribe(res -> {
                        try {
                            c_ve_type = res.getVe_type();
                            c_quality = res.getQuality();
                            c_shipper = res.getShipper_id();
                            order_date = res.getOrder_date();
                            Log.e("xxxx", c_ve_type + "===" + c_quality + "===" + c_shipper + "===" + order_date);
                            // Recomputed from the server's date, which replaces the date from the
                            // extras; the same mapping to day applies.
                            intevalDays = DateUtil.getIntevalDays(order_date, nowDate);
                            if(intevalDays >= -1 && intevalDays <= 1) {
                                if(intevalDays == -1) {
                                    day = 0;
                                } else if(intevalDays == 1) {
                                    day = 2;
                                }
                                order_date = null;
                            } else {
                                order_date = order_date;
                            }
                            initDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while reading the response leaves the lists unloaded,
                            // because initDatas is only reached on success.
                            showToastFailure("加载失败");
                        }
                    }, (OnError) error -> {
                        showToastFailure(error.getErrorMsg());
                    });
        } else {
            initDatas();
        }
    }

    /**
     * Starts three independent requests whose callbacks may finish in any order; each only touches
     * its own list and selection, while dayInit runs at once without waiting.
     */
    private void initDatas() {
        // 获取品质
        RxHttp.postJson("/api2/list/listVeQualityNoVeid")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(OrderQualityItemBean.class)
                .to(RxLife.toMain(this))
                .subscribe(res -> {
                    try {
                        qualityData.clear();
                        qualityData.addAll(res.getRows());
                        // Finds the position whose id equals the order's quality; if none matches,
                        // quality stays 0 and the first entry is selected.
                        if(c_quality > 0) {
                            for(int i = 0;i < qualityData.size();i++) {
                                if(qualityData.get(i).getId().equals(c_quality)) {
                                    Log.e("ZZ", qualityData.get(i).getId() + "===" +c_quality);
                                    quality = i;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Called even when the matching above throws, so the quality grid is always
                    // built with whatever qualityData holds.
                    qualityInit();
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });

        // 货主
        RxHttp.postJson("/api2/list/listVeVegroupManagerShipper")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(OrderShipperItemBean.class)
                .to(RxLife.toMain(this))
                .subscribe(res -> {
                    shipperData.clear();
                    shipperData.addAll(res.getRows());
                    // Turns the order's shipper id into a list index; no match leaves shipper at
                    // -1.
                    if(c_shipper > 0) {
                        for(int i = 0;i < shipperData.size();i++) {
                            if(shipperData.get(i).getId().equals(c_shipper)) {
                                shipper = i;
                                break;
                            }
                        }
                    }
                    shipperInit();                  // 初始化列表布局
                    shipperInitSelect();     // 默认是货主选择模式
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                    // The error path still builds the list and adapter so the RecyclerView exists
                    // for later edit and save actions.
                    shipperInit();
                    shipperInitSelect();
                });

        // 品种
        RxHttp.postJson("/api2/list/listVeVegroupManagerType")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(OrderTypeItemBean.class)
                .to(RxLife.toMain(this))
                .subscribe(res -> {
                    typeData.clear();
                    typeData.addAll(res.getRows());
                    // Turns the order's type id into a list index; no match leaves type at -1.
                    if(c_ve_type > 0) {
                        for(int i = 0;i < typeData.size();i++) {
                            if(typeData.get(i).getId().equals(c_ve_type)) {
                                type = i;
                                break;
                            }
                        }
                    }
                    typeInit();                  // 初始化列表布局
                    typeInitSelect();     // 默认是品种选择模式
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                    // As with shippers, the empty grid is still set up on failure.
                    typeInit();
                    typeInitSelect();
                });

        // 日期
        dayInit();
    }

    private void shipperBtnInit() {
        shipperBtn = findViewById(R.id.shipper_btn);
        shipperBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 enters edit mode: the full shipper list replaces the current one, each
                // item gets state 1, and the selection is cleared because indexes no longer match.
                if(shipperBtnStates == 0) {
                    shipperBtnStates = 1;
                    RxHttp.postJson("/api2/list/listVeShipper")
                            .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                            .asResponsePageList(OrderShipperItemBean.class)
                            .to(RxLife.toMain(OrderSelectMainActivity.this))
                            .subscribe(res -> {
                                shipperData.clear();
                                shipperData.addAll(res.getRows());
                                for (OrderShipperItemBean bean: shipperData
                                     ) {
                                    bean.setState(1);
                                }
                                shipper = -1;
                                shipperInitEdit();
                            }, (OnError) error -> {

                            });

                    // The label changes right away, before the list request finishes.
                    shipperBtn.setText("保存");
                } else if(shipperBtnStates == 1) {
                    // 更新数据库信息
                    RxHttp.postJson("/api2/doUpdate/updateVeVegroupManagerShipper")
                            .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                            .add("v_shipper", shipperData)
                            .asResponse(String.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.toMain(OrderSelectMainActivity.this))
                            .subscribe(res -> {
                                // After a successful save the edited list stays in shipperData and
                                // is shown again in select mode with nothing selected.
                                showToastSuccess("保存成功！");
                                shipperBtnStates = 0;
                                shipperInitSelect();
                                shipperBtn.setText("编辑");
                            }, (OnError) error -> {
                                showToastFailure(error.getErrorMsg());
                            });
                }
            }
        });
    }

    /**
     * Four vertical columns; the RecyclerView reference is what shipperInitEdit checks to know
     * whether this has run.
     */
    private void shipperInit() {
        orderShipperRCLView = findViewById(R.id.order_shipper_items);
        shipperstaggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        orderShipperRCLView.setLayoutManager(shipperstaggeredGridLayoutManager);
    }

    final void shipperInitEdit() {
        // Edit mode can start before the shipper load has called shipperInit, so the layout
        // manager is set up here if needed.
        if(orderShipperRCLView == null) {
            shipperInit();
        }
        orderShipperAdapter = new OrderShipperAdapter(shipperData, this);
        orderShipperRCLView.setAdapter(orderShipperAdapter);
        orderShipperAdapter.setOnItemClickListener(new OrderShipperAdapter.OnItemClickListener() {
            @Override
            public void getPosition(int position) {
                // In edit mode a tap removes the item from shipperData, so the list later posted
                // on save no longer contains it; the selection is reset since positions shift.
                orderShipperAdapter.setmPosition(-1);
                shipper = -1;
                shipperData.remove(position);
                orderShipperAdapter.notifyDataSetChanged();
            }
        });
        orderShipperAdapter.setState(-1);
    }

    /**
     * Relies on orderShipperRCLView being set, which holds because it runs after shipperInit in
     * initDatas or after shipperInitEdit on save.
     */
    final void shipperInitSelect() {
        orderShipperAdapter = new OrderShipperAdapter(shipperData, this);
        orderShipperRCLView.setAdapter(orderShipperAdapter);
        orderShipperAdapter.setOnItemClickListener(new OrderShipperAdapter.OnItemClickListener() {
            @Override
            public void getPosition(int position) {
                orderShipperAdapter.setmPosition(position);
                shipper = position;
                Log.e("xx", shipperData.get(shipper).getName() + "==" + shipperData.get(shipper).getId() + "+++++" + shipper);
                orderShipperAdapter.notifyDataSetChanged();
            }
        });
        // Shows the preset or last chosen position; -1 passes no selection.
        orderShipperAdapter.setmPosition(shipper);
    }

    /**
     * Mirrors shipperBtnInit for the type list, using its own endpoints and typeBtnStates.
     */
    private void typeBtnInit() {
        typeBtn = findViewById(R.id.type_btn);
        typeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(typeBtnStates == 0) {
                    typeBtnStates = 1;
                    RxHttp.postJson("/api2/list/listVeTypeQuality")
                            .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                            .asResponsePageList(OrderTypeItemBean.class)
                            .to(RxLife.toMain(OrderSelectMainActivity.this))
                            .subscribe(res -> {
                                typeData.clear();
                                typeData.addAll(res.getRows());
                                for (OrderTypeItemBean bean: typeData
                                ) {
                                    bean.setState(1);
                                }
                                // Cleared because the new list's positions no longer correspond to
                                // the old index.
                                type = -1;
                                typeInitEdit();
                            }, (OnError) error -> {

                            });

                    typeBtn.setText("保存");
                } else if(typeBtnStates == 1) {
                    // 更新数据库信息
                    RxHttp.postJson("/api2/doUpdate/updateVeVegroupManagerType")
                            .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                            .add("v_type", typeData)
                            .asResponse(String.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.toMain(OrderSelectMainActivity.this))
                            .subscribe(res -> {
                                // The saved typeData is shown again in select mode with type still
                                // -1, so a type must be picked again before confirming.
                                showToastSuccess("保存成功！");
                                typeBtnStates = 0;
                                typeInitSelect();
                                typeBtn.setText("编辑");
                            }, (OnError) error -> {
                                showToastFailure(error.getErrorMsg());
                            });
                }
            }
        });
    }

    private void typeInit() {
        orderTypeRCLView = findViewById(R.id.order_type_items);
        typestaggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        orderTypeRCLView.setLayoutManager(typestaggeredGridLayoutManager);
    }

    /**
     * Same guard as shipperInitEdit, since the type load may not have run typeInit yet.
     */
    final void typeInitEdit() {
        if(orderTypeRCLView == null) {
            typeInit();
        }
        orderTypeAdapter = new OrderTypeAdapter(typeData, this);
        orderTypeRCLView.setAdapter(orderTypeAdapter);
        orderTypeAdapter.setOnItemClickListener(new OrderTypeAdapter.OnItemClickListener() {
            @Override
            public void getPosition(int position) {
                orderTypeAdapter.setmPosition(-1);
                type = -1;
                // Removing the tapped entry is what marks it for deletion when the list is saved.
                typeData.remove(position);
                orderTypeAdapter.notifyDataSetChanged();
            }
        });
        orderTypeAdapter.setState(-1);
    }

    final void typeInitSelect() {
        orderTypeAdapter = new OrderTypeAdapter(typeData, this);
        orderTypeRCLView.setAdapter(orderTypeAdapter);
        orderTypeAdapter.setOnItemClickListener(new OrderTypeAdapter.OnItemClickListener() {
            @Override
            public void getPosition(int position) {
                orderTypeAdapter.setmPosition(position);
                type = position;
                orderTypeAdapter.notifyDataSetChanged();
            }
        });
        // Restores the index found from the order's type id, or none when it is -1.
        orderTypeAdapter.setmPosition(type);
    }

    private void qualityInit() {
        RecyclerView rclView = findViewById(R.id.order_quality_items);
        // Three columns; the adapter is local because nothing else needs it after creation.
        rclView.setLayoutManager(new GridLayoutManager(this, 3));
        OrderQualityAdapter orderQualityAdapter = new OrderQualityAdapter(qualityData, this);
        rclView.setAdapter(orderQualityAdapter);
        orderQualityAdapter.setOnItemClickListener(new OrderQualityAdapter.OnItemClickListener() {
            @Override
            public void getPosition(int position) {
                orderQualityAdapter.setmPosition(position);
                quality = position;
                orderQualityAdapter.notifyDataSetChanged();
            }
        });
        // Applies the index matched in initDatas, or 0 by default.
        orderQualityAdapter.setmPosition(quality);
    }

    private void dayInit() {

        // An empty order_date means the date fell within one day of today, so three relative
        // entries are built with ids "-1", "0" and "1".
        if(StringUtils.isEmpty(order_date)) {
            for(int i = -1;i < 2;i++) {
                OrderDayItemBean bean = new OrderDayItemBean();
                bean.setId("" + i);
                dayData.add(bean);
            }
        } else {
            // A date further away becomes the only entry, with the date as id and name, so day
            // must be 0 to point at it.
            OrderDayItemBean bean = new OrderDayItemBean();
            bean.setId(order_date);
            bean.setName(order_date);
            dayData.add(bean);
            day = 0;
        }

        RecyclerView rclView = findViewById(R.id.order_day_items);
        // Uses as many columns as entries so the day choices sit on one row: three columns or one.
        rclView.setLayoutManager(new GridLayoutManager(this, dayData.size()));
        OrderDayAdapter orderDayAdapter = new OrderDayAdapter(dayData, this);
        rclView.setAdapter(orderDayAdapter);
        orderDayAdapter.setOnItemClickListener(new OrderDayAdapter.OnItemClickListener() {
            @Override
            public void getPosition(int position) {
                orderDayAdapter.setmPosition(position);
                day = position;
                orderDayAdapter.notifyDataSetChanged();
            }
        });
        orderDayAdapter.setmPosition(day);
    }

    @Override
    public void onRightClick(View v) {
        // A type is required unless v_query is 1, in which case a shipper is required instead.
        if(type < 0 && v_query != 1) {
            showToastFailure("请选择品种");
        } else if(v_query == 1 && shipper < 0) {
            showToastFailure("请选择货主");
        } else if(qualityData.isEmpty() || dayData.isEmpty()) {
            showToastFailure("数据加载失败");
        } else {
            RxHttp.postJson("/api2/detail/detailVegroupOrderNew")
                    .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                    .add("ve_type", type >= 0 ? typeData.get(type).getId() : 0)
                    .add("shipper_id", shipper >= 0 ? shipperData.get(shipper).getId() : 0)
                    .add("order_date", dayData.get(day).getId() + "")
                    .add("quality", qualityData.get(quality).getId())
                    .asResponse(VegroupOrder.class)
                    .to(RxLife.toMain(this))
                    .subscribe(res -> {
                        Intent intent = new Intent();
                        intent.putExtra("order_id", res.getId());
                        intent.putExtra("v_order_id", res.getV_id());
                        intent.putExtra("order_date", res.getOrder_date());
                        intent.putExtra("shipper_id", res.getShipper_id());
                        intent.putExtra("ve_type", type >= 0 ? typeData.get(type).getId() : 0);
                        // Returns the created or found order with result code 10; ve_type comes
                        // from the local selection rather than the response.
                        setResult(10, intent);
                        finish();
                    }, (OnError) error -> {
                        showToastFailure(error.getErrorMsg());
                    });
        }
    }
}
