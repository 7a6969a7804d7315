/*
 * Lets the user submit feedback. A single click on the alert button checks that the remark field
 * has text: if it does, a success toast shows and the screen closes; if not, a failure toast shows
 * and the screen stays open.
 */
package com.valrotra.nc.setting.activity;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityFeedBackBinding;

public class FeedBackActivity extends BaseVBActivity<ActivityFeedBackBinding> {

    @Override
    protected void initData() {
        viewBinding.alertBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!StringUtils.isEmpty(viewBinding.edtBeizhu.getText().toString())) {
                    showToastSuccess("反馈成功!");
                    finish();
                } else {
                    showToastFailure("反馈内容不能为空!");
                }
            }
        });
    }

    @Override
    protected void initView() {
    }

}
