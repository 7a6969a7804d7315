/*
 * A menu fragment of ten clickable rows that open bill and payment screens. initView registers
 * this fragment as each row's listener and hides some rows when their permission code is 1.
 * onClick maps the clicked view id to a permission key and calls CommonUtil.getPower. A result of
 * 0 starts the matching activity and 1 shows a failure toast. Any other value is only logged,
 * except on the last row, where it does nothing.
 */
package com.valrotra.nc.statistical;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBFragment;
import com.valrotra.nc.databinding.FragmentBillnumberBinding;
import com.valrotra.nc.statistical.activity.Artificially.ArtificiallyActivity;
import com.valrotra.nc.statistical.activity.Operating.OperatingListActivity;
import com.valrotra.nc.statistical.activity.advance.AdvanceActivity;
import com.valrotra.nc.statistical.activity.advance.AdvanceAddActivity;
import com.valrotra.nc.statistical.activity.billhis.BillhisActivity;
import com.valrotra.nc.statistical.activity.farmerpay.AddrepActivity;
import com.valrotra.nc.statistical.activity.farmerpay.FarmerPayActivity;
import com.valrotra.nc.statistical.activity.other_expenses.OtherPayActivity;
import com.valrotra.nc.statistical.activity.shipment.BillSalesTotalActivity;
import com.valrotra.nc.statistical.farmernopay.FarmernopayActivity;
import com.valrotra.nc.util.CommonUtil;

/**
 * 账单
 */
public class BillNumberFragment extends BaseVBFragment <FragmentBillnumberBinding>implements View.OnClickListener{
    /**
     * Reassigned on every permitted click, so it only ever holds the most recently built intent.
     */
    private Intent intent;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // All ten rows share this fragment as their listener, and onClick tells them apart by view
        // id.
        viewBinding.lineL1.setOnClickListener(this);
        viewBinding.lineL2.setOnClickListener(this);
        viewBinding.lineL3.setOnClickListener(this);
        viewBinding.lineL4.setOnClickListener(this);
        viewBinding.lineL5.setOnClickListener(this);
        viewBinding.lineL6.setOnClickListener(this);
        viewBinding.lineL7.setOnClickListener(this);
        viewBinding.lineL8.setOnClickListener(this);
        viewBinding.lineL9.setOnClickListener(this);
        viewBinding.lineL10.setOnClickListener(this);
        // lineHz and lineOthers get no listener here, so hiding them just removes whatever they
        // contain from view.
        if (CommonUtil.getPower("huozhu")==1){
            viewBinding.lineHz.setVisibility(View.GONE);
        }
        if (CommonUtil.getPower("others")==1){
            viewBinding.lineOthers.setVisibility(View.GONE);
        }
        // A row hidden for code 1 still keeps its listener, and onClick checks the same key again
        // before acting.
        if (CommonUtil.getPower("addVePaymentAdvance")==1){
            viewBinding.lineL7.setVisibility(View.GONE);
        }
        // lineL2 is hidden and denied by the same key, listVePaymentAdvanceTotal.
        if (CommonUtil.getPower("listVePaymentAdvanceTotal")==1){
            viewBinding.lineL2.setVisibility(View.GONE);
        }
    }

    /**
     * No data is loaded, because every row only launches another screen.
     */
    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The view id picks the permission key, and that key's code picks the outcome. For
        // example, line_l4 with listReceivable equal to 0 starts BillhisActivity, while a value of
        // 1 shows a failure toast.
        switch (v.getId()){
            case R.id.line_l1:
                // Listing default first does not change matching, so 0 and 1 are still caught by
                // their own cases. Any other value, such as -1, falls to the log call.
                switch (CommonUtil.getPower("listPayment")){
                    default:
                        Logger.d("默认！");;
                        break;
                    case 0:
                        startActivity(intent=new Intent(getActivity(), FarmerPayActivity.class));
                        break;
                    case 1:
                        showToastFailure("用户暂无此权限！");
                        break;
                }


                break;
            case R.id.line_l2:
                switch (CommonUtil.getPower("listVePaymentAdvanceTotal")){
                    default:
                        Logger.d("默认！");;
                        break;
                    case 0:
                        startActivity(intent=new Intent(getActivity(), AdvanceActivity.class));
                        break;
                    case 1:
                        showToastFailure("用户暂无此权限！");
                        break;
                }
                break;
            case R.id.line_l3:
                switch (CommonUtil.getPower("listBillSales")){
                    default:
                        Logger.d("默认！");;
                        break;
                    case 0:
                        startActivity(intent=new Intent(getActivity(), BillSalesTotalActivity.class));
                        break;
                    case 1:
                        showToastFailure("用户暂无此权限！");
                        break;
                }
                break;
            case R.id.line_l4:
                switch (CommonUtil.getPower("listReceivable")){
                    default:
                        Logger.d("默认！");;
                        break;
                    case 0:
                        startActivity(intent=new Intent(getActivity(), BillhisActivity.class));
                        break;
                    case 1:
                        showToastFailure("用户暂无此权限！");
                        break;
                }
                break;
            case R.id.line_l5:
                switch (CommonUtil.getPower("listVeTemporaryWorkerPayment")){
                    default:
                        Logger.d("默认！");;
                        break;
                    case 0:
                        startActivity(intent=new Intent(getActivity(), ArtificiallyActivity.class));
                        break;
                    case 1:
                        showToastFailure("用户暂无此权限！");
                        break;
                }
                break;
            case R.id.line_l6:
                switch (CommonUtil.getPower("listAccountPaid")){
                    default:
                        Logger.d("默认！");;
                        break;
                    case 0:
                        startActivity(intent=new Intent(getActivity(), OtherPayActivity.class));

                        break;
                    case 1:
                        showToastFailure("用户暂无此权限！");
                        break;
                }
                break;
            // This check only matters when lineL7 is visible, which happens when the code is not
            // 1. In that case only 0 opens the add screen.
            case R.id.line_l7:
                switch (CommonUtil.getPower("addVePaymentAdvance")){
                    default:
                        Logger.d("默认！");;
                        break;
                    case 0:
                        startActivity(intent=new Intent(getActivity(), AdvanceAddActivity.class));
                        break;
                    case 1:
                        showToastFailure("用户暂无此权限！");
                        break;
                }


                break;
            case R.id.line_l8:
                switch (CommonUtil.getPower("listVeTemporaryWorkerAccount")){
                    default:
                        Logger.d("默认！");;
                        break;
                    case 0:
                        startActivity(intent=new Intent(getActivity(), OperatingListActivity.class));
                        break;
                    case 1:
                        showToastFailure("用户暂无此权限！");
                        break;
                }
                break;
            case R.id.line_l9:
                // This row reuses the listPayment key from line_l1, so both rows are always
                // allowed or denied together.
                switch (CommonUtil.getPower("listPayment")){
                    default:
                        Logger.d("默认！");;
                        break;
                    case 0:
                        startActivity(intent=new Intent(getActivity(), FarmernopayActivity.class));
                        break;
                    case 1:
                        showToastFailure("用户暂无此权限！");
                        break;
                }

                break;
            case R.id.line_l10:
                // Unlike the other rows, there is no default branch here, so any code other than 0
                // or 1 ends the click with no toast or log.
                switch (CommonUtil.getPower("addPayment")){
                    case 0:
                        intent=new Intent(getActivity(), AddrepActivity.class);
                        // The extra names FarmerPayActivity as the value of "activity" for the
                        // started AddrepActivity. It is the only row that passes data with its
                        // intent.
                        intent.putExtra("activity","FarmerPayActivity");
                        startActivity(intent);
                        break;
                    case 1:
                        showToastFailure("用户暂无此权限！");
                        break;
                }



                break;

        }

    }

}
