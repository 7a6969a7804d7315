/*
 * Loads one order's detail by the orid extra and writes it into text views. These show the name, a
 * gross minus tare equals net weight line, the price, the adjustment, the total and the weigh
 * time.
 */
package com.valrotra.nc.statistical.activity.Logging;

import android.os.Bundle;

import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityWeighlogDetailBinding;
import com.valrotra.nc.model.OrderDetailBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;

import java.math.BigDecimal;

import rxhttp.wrapper.param.RxHttp;

public class WeighLogDetailActivity extends BaseVBActivity<ActivityWeighlogDetailBinding> {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the extra is absent.
        int orid = bundle.getInt("orid");
        getData(orid);
    }

    private void getData(int orid) {
        RxHttp.postJson("/api2/detail/detailVeOrder").add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("id", orid).asResponse(OrderDetailBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    viewBinding.tevName.setText(bean.getV_gfid());
                    // The tare shown leaves out out_weight, which gets its own term only when it
                    // is positive. For example, peeling 120 and out_weight 20 show a tare of 100
                    // followed by a separate term of 20.
                    BigDecimal peeling = bean.getPeeling().subtract(bean.getOut_weight());
                    String peeling1 = "";
                    if (bean.getOut_weight().compareTo(BigDecimal.ZERO) > 0) {
                        peeling1 = "-调货:" + CommonUtil.reBuildBd(bean.getOut_weight()) + "斤";
                    }
                    viewBinding.tevWeight.setText("毛重:" + CommonUtil.reBuildBd(bean.getOverweight_num()) + "斤-皮重:" + CommonUtil.reBuildBd(peeling) + "斤" + peeling1 + "=净重:" + CommonUtil.reBuildBd(bean.getSuttle()) + "斤");
                    // compareTo is used instead of equals so that a zero at any scale, such as
                    // 0.00, counts as unpriced.
                    if (bean.getPrice().compareTo(BigDecimal.ZERO) == 0) {
                        viewBinding.tevPrice.setText("单价:未定价");
                    } else {
                        viewBinding.tevPrice.setText("单价:" + bean.getPrice());
                    }

                    viewBinding.tevPrice1.setText("调整:" + bean.getVariable_price() + "元");
                    viewBinding.tevPrice2.setText("总价:" + bean.getTotal() + "元");
                    // The state view shows the weigh time.
                    viewBinding.tevState.setText(bean.getOverweight_time());
                }, (OnError) info -> {
                    showToastFailure(info.getErrorMsg());
                });
    }
}
