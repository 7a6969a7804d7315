/*
 * Drop-down partial-shadow popup that lists DialogBean entries through SingleDialogAdapter and
 * reports the tapped position to an optional OnConfirmListener. The list is built in onCreate from
 * the list passed to the constructor, and getImplLayoutId supplies the layout it is placed in.
 */
package com.valrotra.nc.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.valrotra.nc.R;
import com.valrotra.nc.dialog.adapter.SingleDialogAdapter;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.util.RecycleViewDivider;

import java.util.List;

/**
 * 菜单
 */
public class CargoPopupView extends PartShadowPopupView {
    private SingleDialogAdapter mAdapter;
    private RecyclerView recyclerView;

    private Context context;
    private List<DialogBean> mList;
    private int itemId;
    private CargoPopupView.OnConfirmListener mListener = null;

    public CargoPopupView(Context context, List<DialogBean> list) {
        super(context);
        this.context = context;
        this.mList = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        mAdapter = new SingleDialogAdapter(R.layout.adapter_single_dialog, mList);
        mAdapter.openLoadAnimation();
        recyclerView.setAdapter(mAdapter);
        // Taps are ignored when no listener is set, and the popup does not close itself here.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mListener != null) {
                mListener.onConfirm(position);
            }
        });

    }

    /**
     * Returns this so the listener can be attached while the popup is being built.
     */
    public CargoPopupView setOnConfirmListener(CargoPopupView.OnConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(int item_id);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_cargo;
    }
}
