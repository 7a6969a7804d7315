package com.valrotra.nc.model;

import java.math.BigDecimal;

/**
 * Packing spec of a transaction (listVVePackingSpecification, listVVeOrderPacking) with the count
 * typed for it, posted back as v_specification_list.
 */
public class PackingSpecs {
    private int id;
    private String name;
    private int num;
    private BigDecimal weight; //包装单重
    private BigDecimal suttle_weight; //净重

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public BigDecimal getSuttle_weight() {
        return suttle_weight;
    }
}
