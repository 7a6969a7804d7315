/*
 * Read-only holder of one expense entry: its type, time, remark and amount.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

/**
 * Other-expense row of listAccountPaid2.
 */
public class FukuanHisBean {
    private String v_ad_type; //账务类型
    private String addtime;
    private String comment; //备注
    /**
     * A BigDecimal keeps the amount exactly as sent, with no binary rounding.
     */
    private BigDecimal account; //支出金额

    public String getV_ad_type() {
        return v_ad_type;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getComment() {
        return comment;
    }

    public BigDecimal getAccount() {
        return account;
    }
}
