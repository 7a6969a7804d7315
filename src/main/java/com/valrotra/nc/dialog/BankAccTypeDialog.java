/*
 * Bottom-anchored list dialog that lets the user pick one BankAccType and reports the pick through
 * ICoallBack. onCreate sizes the window to the full display width and 36% of its height. It fills
 * a RecyclerView from the list given to the constructor. On an item tap it sends the position and
 * that item's string id, then dismisses. setonClick must be called before the first tap, since the
 * callback is used without a null check.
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
import com.valrotra.nc.dialog.adapter.BankAccTypeAdapter;
import com.valrotra.nc.dialog.bean.BankAccType;
import com.valrotra.nc.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行账户类型
 */
public class BankAccTypeDialog extends Dialog {
    ICoallBack icallBack = null;
    private BankAccTypeAdapter mAdapter;
    private Context context;
    private List<BankAccType> mList = new ArrayList<>();

    public BankAccTypeDialog(Context context, List<BankAccType> list) {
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
        mAdapter = new BankAccTypeAdapter(R.layout.adapter_single_dialog, mList);
        mAdapter.openLoadAnimation();
        recyclerView.setAdapter(mAdapter);
        window.setWindowAnimations(R.style.myAnimationStyle);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        // Example: on a display 1920 pixels high the window is 691 pixels tall, because the cast
        // drops the fraction of 691.2.
        p.height = (int) (d.getHeight() * 0.36);
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // mList is the same list the adapter shows, so position indexes the tapped item's
            // data.
            icallBack.onClickButton(position, mList.get(position).getId());
            dismiss();
        });


    }

    public void setonClick(BankAccTypeDialog.ICoallBack iBack) {
        this.icallBack = iBack;
    }

    public interface ICoallBack {
        void onClickButton(int position, String id);

    }
}
