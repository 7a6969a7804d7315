/*
 * Shows a list of DialogBean entries at the bottom of the screen. Tapping a row passes the row's
 * position and the bean's id to ICoallBack, then dismisses the dialog. Size, position and
 * animation are all set inside onCreate, unlike the other dialogs, which size themselves in
 * show(). Tapping outside the dialog cancels it without any callback.
 */
package com.valrotra.nc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.dialog.adapter.SingleDialogAdapter;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SingleDialog extends Dialog {
    private Context context;
    private SingleDialogAdapter mAdapter;
    /**
     * The empty starting list is replaced by the constructor argument, so the adapter and the
     * click lookup both use the caller's list.
     */
    private List<DialogBean> mList = new ArrayList<>();
    ICoallBack icallBack = null;

    public SingleDialog(@NonNull Context context, List<DialogBean> mList) {
        super(context, R.style.MyDialogStyle);//這裡修改了樣式R.style.MyDialogStyle
        this.context = context;
        this.mList = mList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window mWindow = this.getWindow();
        // BOTTOM gravity anchors the window to the lower screen edge.
        mWindow.setGravity(Gravity.BOTTOM);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_single, null);
        setContentView(v);
        RecyclerView recyclerview = v.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL));
        mAdapter = new SingleDialogAdapter(R.layout.adapter_single_dialog, mList);
        mAdapter.openLoadAnimation();
        recyclerview.setAdapter(mAdapter);

        mWindow.setWindowAnimations(R.style.myAnimationStyle);
        //获取屏幕的宽和高
        Display d = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();
        //设置窗口的宽和高
        p.width = d.getWidth();
        // The dialog spans the full display width and 36% of its height; for example, a display
        // 2340 pixels tall gives 842.4, which is truncated to 842.
        p.height = (int) (d.getHeight() * 0.36);
        getWindow().setAttributes(p);
        // An outside tap closes the dialog without calling icallBack.
        setCanceledOnTouchOutside(true);

        //菜单监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // setonClick must have run before a row is tapped, since icallBack is called without a
            // check.
            icallBack.onClickButton(position, mList.get(position).getId());
            this.dismiss();
        });
    }


    public interface ICoallBack {
        void onClickButton(int pos, int id);
    }


    public void setonClick(ICoallBack icallBack) {
        this.icallBack = icallBack;
    }
}
