/*
 * Shows a list of DialogBean rows as a sheet anchored to the bottom of the screen, full screen
 * width and half its height. The list is handed in through the constructor and bound in onCreate,
 * and setonClick registers the listener that receives the tapped row. A tap reports the row's
 * position and its bean's id, then closes the dialog, so the listener must be set before the user
 * can tap.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.dialog.adapter.SingleDialogAdapter;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.util.RecycleViewDivider;

import java.util.List;

public class HeightDialog extends Dialog {

    private Context context;
    private List<DialogBean>mList;
    private SingleDialogAdapter mAdapter;

    public HeightDialog(Context context, List<DialogBean> list) {
        super(context, R.style.MyDialogStyle);
        this.context =context;
        this.mList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single, null);
        setContentView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));

        mAdapter = new SingleDialogAdapter(R.layout.adapter_single_dialog, mList);
        mAdapter.openLoadAnimation();
        recyclerView.setAdapter(mAdapter);

        window.setWindowAnimations(R.style.myAnimationStyle);  //添加动画
        Display display = getWindow().getWindowManager().getDefaultDisplay(); //获取窗口管理器
        WindowManager.LayoutParams params = getWindow().getAttributes(); //获取当前窗口的属性
        params.width = display.getWidth();   //这里用的是屏幕的宽度
        // With a 1920-pixel-tall display this gives 960; the cast truncates odd results, e.g. 1081
        // * 0.5 = 540.5 becomes 540.
        params.height = (int) (display.getHeight() * 0.5);//设置dialog高度为屏幕的0.5
        getWindow().setAttributes(params);  //将属性设置给窗体
        setCanceledOnTouchOutside(true);   //设置点击外面，对话框消失

        // The position is used as an index into mList, which works because the adapter was built
        // from that same list in the same order.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            icallBack.onClickButton(position, mList.get(position).getId());
            dismiss();
        });
    }

    public interface ICoallBack {
        void onClickButton(int titlePosition, int id);
    }

    /**
     * Set through setonClick and read only when a row is tapped.
     */
    ICoallBack icallBack = null;

    public void setonClick(ICoallBack iBack) {
        this.icallBack = iBack;
    }
}
