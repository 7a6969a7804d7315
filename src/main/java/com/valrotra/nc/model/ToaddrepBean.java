/*
 * Holds one settlement row: its id, settled total, actual payment, outstanding amount, net weight,
 * type and quality labels, overweight time and a selection flag.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class ToaddrepBean {
    /**
     * This public field is also reached through isSelect() and setSelect(), so direct writes and
     * setter calls change the same flag, which starts false.
     */
    public boolean isSelect;
    private int id;
    /**
     * 结算总价
     */
    private BigDecimal total;
    /**
     * 实际收款
     */
    private BigDecimal payment;
    private String v_ve_type;
    private String v_quality;
    private String overweight_time;
    /**
     * 应收款
     */
    private BigDecimal v_no_payment;
    /**
     * st_bill_sales.suttle 实重量
     */
    private BigDecimal suttle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public String getV_ve_type() {
        return v_ve_type;
    }

    public void setV_ve_type(String v_ve_type) {
        this.v_ve_type = v_ve_type;
    }


    public String getV_quality() {
        return v_quality;
    }

    public void setV_quality(String v_quality) {
        this.v_quality = v_quality;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getOverweight_time() {
        return overweight_time;
    }

    public void setOverweight_time(String overweight_time) {
        this.overweight_time = overweight_time;
    }

    public BigDecimal getV_no_payment() {
        return v_no_payment;
    }

    /**
     * Stored as given. Nothing here recomputes the outstanding amount from total minus payment, so
     * the caller must keep the three amounts consistent.
     */
    public void setV_no_payment(BigDecimal v_no_payment) {
        this.v_no_payment = v_no_payment;
    }

    public BigDecimal getSuttle() {
        return suttle;
    }

    public void setSuttle(BigDecimal suttle) {
        this.suttle = suttle;
    }
}
