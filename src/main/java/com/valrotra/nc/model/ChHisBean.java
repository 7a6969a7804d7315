/*
 * Carries one shipment history row with its receivable and received amounts, a time string and a
 * selection flag, all set and read through plain accessors.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class ChHisBean {

    private int id;
    private BigDecimal receivables; // 应收款
    private BigDecimal proceeds; // 已收款
    private String billtime; // 出货时间
    /**
     * This field is public and is also reached through isSelect() and setSelect(), so code may
     * flip it directly. Both paths act on this same field, which starts false.
     */
    public boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BigDecimal getReceivables() {
        return receivables;
    }

    public void setReceivables(BigDecimal receivables) {
        this.receivables = receivables;
    }

    public BigDecimal getProceeds() {
        return proceeds;
    }

    public void setProceeds(BigDecimal proceeds) {
        this.proceeds = proceeds;
    }

    public String getBilltime() {
        return billtime;
    }

    public void setBilltime(String billtime) {
        this.billtime = billtime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
