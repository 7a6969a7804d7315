/*
 * Read-only holder of a transaction looked up by its QR code: station, farmer, linked plan,
 * payment status, and the money and weight figures.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

/**
 * Transaction found by its QR code (detailVeOrderByQrc).
 */
public class OrderByQrcBean {
    private int vid;
    private String v_vid; //收菜点名称
    private String v_gfid; //农户名称
    private int order_id;
    /**
     * The plan also comes as text, and the string "0" marks a transaction with no linked plan.
     */
    private String v_order_id; //"0" 无关联计划
    /**
     * Only code 2 is marked as paid.
     */
    private int repay_status; //2 已付款
    /**
     * Money and weights are BigDecimal, so they keep the exact decimals the reply carries.
     */
    private BigDecimal total;
    private BigDecimal price;
    private BigDecimal overweight_num; //毛重
    private BigDecimal peeling_1;
    private BigDecimal suttle;

    public int getVid() {
        return vid;
    }

    public String getV_vid() {
        return v_vid;
    }

    public String getV_gfid() {
        return v_gfid;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getV_order_id() {
        return v_order_id;
    }

    public int getRepay_status() {
        return repay_status;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getOverweight_num() {
        return overweight_num;
    }

    public BigDecimal getPeeling_1() {
        return peeling_1;
    }

    public BigDecimal getSuttle() {
        return suttle;
    }
}
