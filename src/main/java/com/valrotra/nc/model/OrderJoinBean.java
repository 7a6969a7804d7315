/*
 * Write-only holder: every field is set once in the constructor and has no getter, so the values
 * are used only when the object is posted in the list.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

/**
 * One repriced transaction, posted as v_order_list to orderJointEdit.
 */
public class OrderJoinBean {
    private int id;
    /**
     * Boxed, so vid may be null, unlike id.
     */
    private Integer vid;
    private BigDecimal suttle;
    private BigDecimal price;
    private BigDecimal variable_price;

    public OrderJoinBean(int id, Integer vid, BigDecimal suttle, BigDecimal price, BigDecimal variable_price) {
        this.id = id;
        this.vid = vid;
        this.suttle = suttle;
        this.price = price;
        this.variable_price = variable_price;
    }
}
