/*
 * Bottom list dialog for choosing one DialogBean entry, reporting the choice through ICoallBack
 * with an int id. onCreate pins the window to the bottom edge, spans the full display width, and
 * uses 36% of the display height. It fills a RecyclerView from the constructor's list and, on a
 * tap, sends the position and that entry's id, then closes. The callback must be set with
 * setonClick before the first tap, because it is called without a null check.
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
import com.valrotra.nc.dialog.adapter.BankChoseAdapter;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 开户银行
 */
public class BankChoseDialog extends Dialog {
    ICoallBack icallBack = null;
    private BankChoseAdapter mAdapter;
    private Context context;
    private List<DialogBean> mList = new ArrayList<>();

    public BankChoseDialog(Context context, List<DialogBean> list) {
        super(context, R.style.MyDialogStyle);//创建Dialog并设置样式主题
        this.context = context;
        this.mList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_single, null);
        setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        mAdapter = new BankChoseAdapter(R.layout.adapter_single_dialog, mList);
        mAdapter.openLoadAnimation();
        recyclerView.setAdapter(mAdapter);
        window.setWindowAnimations(R.style.myAnimationStyle);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        // Example: on a display 2340 pixels high the height is 842, since 842.4 is truncated by
        // the int cast.
        p.height = (int) (d.getHeight() * 0.36);
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // The adapter and this lookup share mList, so the id always belongs to the row that
            // was tapped.
            icallBack.onClickButton(position, mList.get(position).getId());
            dismiss();
        });


    }

    public void setonClick(BankChoseDialog.ICoallBack iBack) {
        this.icallBack = iBack;
    }

    public interface ICoallBack {
        void onClickButton(int position, int id);

    }
}
