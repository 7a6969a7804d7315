/*
 * Centred device picker that marks one DeviceBean as the default and returns its index. onCreate
 * finds the starting selection from the def_device flags. Item taps move the flag, which changes
 * the beans in the caller's list in place, because the dialog keeps that same list object. The
 * confirm button reports mSelectPos and dismisses, while the close icon only dismisses. setonClick
 * has to be called before the confirm button is pressed.
 */
package com.valrotra.nc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.dialog.adapter.DeviceAdapter;
import com.valrotra.nc.room.DeviceBean;
import com.valrotra.nc.util.RecycleViewDivider;

import java.util.List;

/**
 * 设备选择弹窗
 */
public class DeviceDialog extends Dialog {
    ICoallBack icallBack = null;
    private DeviceAdapter mAdapter;
    private Context context;
    private List<DeviceBean> devicelist;
    /**
     * Index of the selected device. It stays 0 when no entry is flagged or the list is empty.
     */
    private int mSelectPos = 0;

    public DeviceDialog(Context context, List<DeviceBean> devicelist) {
        super(context, R.style.MyDialogStyle);//创建Dialog并设置样式主题
        this.context = context;
        this.devicelist = devicelist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.alert_dialog_device, null);
        setContentView(view);
        Button button = view.findViewById(R.id.alert_btn);
        ImageView imageView = view.findViewById(R.id.alert_iv_finish);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        mAdapter = new DeviceAdapter(R.layout.adapter_device, devicelist);
        mAdapter.openLoadAnimation();
        recyclerView.setAdapter(mAdapter);
        // When several entries have def_device 1, the last one wins.
        for (int i = 0; i < devicelist.size(); i++) {
            if (devicelist.get(i).getDef_device() == 1) {
                mSelectPos = i;
            }
        }
        button.setOnClickListener((View v) -> {
            icallBack.onClickButton(mSelectPos);
            dismiss();
        });
        imageView.setOnClickListener((View v) -> {

            dismiss();
        });
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Clears the flag on the previous pick and sets it on the tapped row, then redraws
            // every row so both changes show.
            devicelist.get(mSelectPos).setDef_device(0);
            mSelectPos = position;
            devicelist.get(position).setDef_device(1);
            mAdapter.notifyDataSetChanged();
        });


    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        //设置dialog背景透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        // Applied after super.show() to the window already on screen: the width becomes 86% of the
        // display, for example 928 pixels out of 1080.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        params.width = (int) (d.widthPixels * 0.86); // 宽度设置为屏幕0.86
        dialogWindow.setAttributes(params);
    }

    public void setonClick(ICoallBack iBack) {
        this.icallBack = iBack;
    }

    public interface ICoallBack {
        void onClickButton(int position);

    }


}
