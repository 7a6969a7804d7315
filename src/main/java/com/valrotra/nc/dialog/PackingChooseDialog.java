/*
 * Shows a list of OrderPackingBean entries and returns the tapped entry to the caller through
 * ICoallBack. The caller passes the list, registers a listener with setonClick, then calls show().
 * On first display, onCreate inflates the layout and gives the adapter that same list. Tapping a
 * row reports that row's bean and closes the dialog, while the close icon only dismisses it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.dialog.adapter.PackingChooseAdapter;
import com.valrotra.nc.model.OrderPackingBean;
import com.valrotra.nc.util.RecycleViewDivider;

import java.util.List;

/**
 * @describe 选择打印规格
 */
public class PackingChooseDialog extends Dialog {
    private Context context;
    /**
     * This list is both the adapter's data and the lookup for tapped positions, so the two agree
     * only while they are the same list object.
     */
    private List<OrderPackingBean> devicelist;
    private PackingChooseAdapter mAdapter;
    /**
     * Receiver of the chosen bean; it stays null until setonClick is called.
     */
    ICoallBack icallBack = null;


    public PackingChooseDialog(@NonNull Context context, List<OrderPackingBean> devicelist) {
        super(context, R.style.MyDialogStyle);//這裡修改了樣式R.style.MyDialogStyle
        this.context = context;
        this.devicelist = devicelist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.alter_dialog_packing, null);
        setContentView(v);
        Button btnConfirm = v.findViewById(R.id.alert_btn);
        ImageView iv_finish = v.findViewById(R.id.alert_iv_finish);

        RecyclerView recyclerview = v.findViewById(R.id.recyclerview);

        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL));
        mAdapter = new PackingChooseAdapter(R.layout.adapter_dialog_packing, devicelist);
        mAdapter.openLoadAnimation();
        recyclerview.setAdapter(mAdapter);
        // Closing through the icon reports nothing to icallBack.
        iv_finish.setOnClickListener(v1 -> {
            this.dismiss();
        });


        //列表项点击监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // setonClick must have been called before a row can be tapped, since icallBack is used
            // here without a check.
            icallBack.onClickButton(devicelist.get(position));
            this.dismiss();
        });

    }


    public interface ICoallBack {
        void onClickButton(OrderPackingBean bean);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // For a screen 1080 pixels wide this gives 928.8, and the int cast truncates it to 928.
        p.width = (int) (d.widthPixels * 0.86); // 宽度设置为屏幕的0.86
        dialogWindow.setAttributes(p);

    }


    /**
     * A later call replaces the earlier listener.
     */
    public void setonClick(ICoallBack icallBack) {
        this.icallBack = icallBack;
    }
}
