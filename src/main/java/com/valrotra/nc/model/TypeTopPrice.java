package com.valrotra.nc.model;

import java.math.BigDecimal;

/**
 * Price cap of a variety (listVeVegroupTypeTopPrice). id is compared with a variety id (ve_type).
 */
public class TypeTopPrice {
    private Integer id;
    private String v_veid; //品种名称
    private BigDecimal top_price; //价格上限, 0 不限

    public Integer getId() {
        return id;
    }

    public String getV_veid() {
        return v_veid;
    }

    public BigDecimal getTop_price() {
        return top_price;
    }

    public void setTop_price(BigDecimal top_price) {
        this.top_price = top_price;
    }
}
