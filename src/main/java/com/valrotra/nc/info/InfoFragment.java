/*
 * Shows the info layout through view binding; both setup hooks are empty, so nothing beyond the
 * inflated layout is set.
 */
package com.valrotra.nc.info;

import android.os.Bundle;
import android.view.View;

import com.valrotra.nc.base.BaseVBFragment;
import com.valrotra.nc.databinding.FragmentInfoBinding;

public class InfoFragment extends BaseVBFragment<FragmentInfoBinding> {
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
