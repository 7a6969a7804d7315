/*
 * Binds a list of weight entries to editable rows and writes each row's typed number back into its
 * bean as the text changes. convert fills a row and attaches one TextWatcher per recycled
 * EditTextView. It parks that watcher in the view's tag so the next bind can detach it. addData
 * and removeData change the list passed to the constructor, then refresh the rows whose positions
 * moved.
 */
package com.valrotra.nc.home.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.R;
import com.valrotra.nc.model.WeightListBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.view.EditTextView;

import java.math.BigDecimal;
import java.util.List;

public class WeightListAdapter extends BaseQuickAdapter<WeightListBean, BaseViewHolder> {

    /**
     * The same list instance is handed to the superclass, so inserts and removals here change the
     * adapter's data directly.
     */
    private List<WeightListBean> mList;

    public WeightListAdapter(int layoutResId, List<WeightListBean> data) {
        super(layoutResId, data);
        mList=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WeightListBean item) {
        EditTextView editTextView=helper.getView(R.id.edt_num1);
        helper.addOnClickListener(R.id.imgbtn_dele);
        // A recycled row still carries the watcher from its previous item. Removing it first keeps
        // the setText below, and later typing, from writing into that old bean.
        if (editTextView.getTag()!=null&&editTextView.getTag() instanceof TextWatcher){
            editTextView.removeTextChangedListener((TextWatcher) editTextView.getTag());
        }
        // A zero weight shows as an empty field rather than "0", so a freshly added row starts
        // blank.
        if (item.getWeight().compareTo(BigDecimal.ZERO)==0){
            editTextView.setText("");
        }else {
            editTextView.setText(""+item.getWeight());
        }
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.d("afterTextChanged name---"+item.getWeight()+",---"+s);
                // Cleared text leaves the stored weight unchanged and only shows a toast; so does a
                // lone "." typed before the digits, without the toast.
                if (!StringUtils.isEmpty(s)){
                    if (CommonUtil.isBigDecimal(s.toString())) {
                        item.setWeight(new BigDecimal(s.toString()));
                    }
                }else {
                    Tip.showToastFailure("数量不能为空！");
                }
            }
        };
        editTextView.addTextChangedListener(textWatcher);
        // The watcher is kept in the tag so the next convert on this view can find and remove it.
        editTextView.setTag(textWatcher);
    }




    public void addData(int position) {
        // New rows start at weight zero, which convert renders as empty text.
        mList.add(position,new WeightListBean(new BigDecimal(0)));
        // Every item after the insert shifts by one, so the range from position to the end is
        // rebound too. For example, inserting at 2 in a list that is now size 5 refreshes
        // positions 2 to 4.
        notifyItemInserted(position);
        //修改之后，刷新之后的索引
        notifyItemRangeChanged(position,mList.size()-position);
    }

    public void removeData(int position){
        // After the removal, size minus position counts the items that moved up. For example,
        // removing index 1 leaves size 4, so 3 rows are rebound.
        mList.remove(position);
        notifyItemRemoved(position);
        //修改之后，刷新之后的索引
        notifyItemRangeChanged(position,mList.size()-position);
    }

    public void updateItem(int position){
        // Rebinding a row runs convert again, which reloads its text from the bean.
        notifyItemChanged(position);
    }
}
