/*
 * Edits OperatingBean rows, each with a category label, a delete button, and packing and trucking
 * count fields whose text is written back into the bound item. addData and removeData change the
 * adapter's list in place and notify the view. Each bind detaches the old watchers, fills the
 * fields, then attaches new ones.
 */
package com.valrotra.nc.statistical.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.R;
import com.valrotra.nc.model.OperatingBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.view.EditTextView;

import java.util.List;

public class OperatingAdapter extends BaseQuickAdapter<OperatingBean, BaseViewHolder> {

    /**
     * The list passed to the constructor. addData and removeData edit it directly, so it must not
     * be null.
     */
    private List<OperatingBean> mList;

    public OperatingAdapter(int layoutResId, List<OperatingBean> data) {
        super(layoutResId, data);
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OperatingBean item) {
        final EditTextView editText1 = helper.getView(R.id.edt_num1); //装箱数
        EditTextView editText2 = helper.getView(R.id.edt_num2);  //装车数


        helper.setText(R.id.tv_select_text, item.getText())
                .addOnClickListener(R.id.imgbtn_dele)
                .addOnClickListener(R.id.lin_leibie);

        // The tag set at the end of this method holds this view's last watcher. It must be removed
        // before setText, because setText fires afterTextChanged, which would otherwise write into
        // the old item or show a toast for an empty field.
        if (editText1.getTag() != null && editText1.getTag() instanceof TextWatcher) {
            editText1.removeTextChangedListener((TextWatcher) editText1.getTag());
        }
        if (editText2.getTag() != null && editText2.getTag() instanceof TextWatcher) {
            editText2.removeTextChangedListener((TextWatcher) editText2.getTag());
        } //移除复用视图上旧的监听，避免填值时写入其他项

        // A count of 0 is shown as an empty field rather than as 0.
        if (item.getPacking_num() == 0) {
            editText1.setText("");
        } else {
            editText1.setText(item.getPacking_num() + "");
        }

        if (item.getTrucking_num() == 0) {
            editText2.setText("");
        } else {
            editText2.setText(item.getTrucking_num() + "");
        }

        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.d("watcher1--editable", editable);
                // A parsed number updates the captured item. A NumberFormatException or an empty
                // field keeps the last count that parsed, so erasing "12" one key at a time leaves
                // 1.
                if (!StringUtils.isEmpty(editable)) {
                    try {
                        item.setPacking_num(Integer.parseInt(editable + ""));
                    } catch (NumberFormatException e) {
                        // The item keeps its previous count.
                        Logger.d("watcher1--invalid", editable);
                    }
                } else {
                    Tip.showToastFailure("数量不能为空！");
                }
            }
        };
        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.d("watcher2--editable", editable);
                if (!StringUtils.isEmpty(editable)) {
                    try {
                        item.setTrucking_num(Integer.parseInt(editable + ""));
                    } catch (NumberFormatException e) {
                        // The item keeps its previous count.
                        Logger.d("watcher2--invalid", editable);
                    }
                } else {
                    Tip.showToastFailure("数量不能为空！");
                }
            }
        };

        editText1.addTextChangedListener(watcher1);
        // The tag lets the next bind of this recycled view find and remove this watcher.
        editText1.setTag(watcher1);

        editText2.addTextChangedListener(watcher2);
        editText2.setTag(watcher2);
    }

    /**
     * 动态添加Item
     */
    public void addData(int position) {
        // Inserts a placeholder with zero counts and a prompt label, then refreshes the rows from
        // position to the end so their bindings follow the shifted positions. position must lie in
        // 0..size.
        mList.add(position, new OperatingBean(0, 0, "请选择分类", null));
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mList.size() - position);

    }

    /**
     * 动态删除Item
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // Same refresh after removal. position must be an existing index.
        notifyItemRangeChanged(position, mList.size() - position);
    }

    /**
     * 根据item的位置更新某一项的值
     */
    public void updateItem(int position) {
        notifyItemChanged(position);
    }

}
