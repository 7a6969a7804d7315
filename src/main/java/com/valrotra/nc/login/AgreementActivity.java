/*
 * Displays one agreement handed over by the caller: the "title" and "content" intent extras fill
 * the title bar and a text view.
 */
package com.valrotra.nc.login;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;

import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityAgreementBinding;

/**
 * 显示具体协议内容
 */
public class AgreementActivity extends BaseVBActivity<ActivityAgreementBinding> {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        //返回的内容
        String title = intent.getStringExtra("title");
        viewBinding.titleBar.setTitle(title);
        String content = intent.getStringExtra("content");
        //显示协议
        viewBinding.message.setMovementMethod(ScrollingMovementMethod.getInstance());
        viewBinding.message.setText(content);
    }
}
