/*
 * Wraps one weighing as a BigDecimal; the setter lets a typed value be replaced in place without
 * creating a new row.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

/**
 * One weighing typed on the multi-weighing screen.
 */
public class WeightListBean {
    private BigDecimal weight;

    public WeightListBean(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }
}
