/*
 * Pairs two BigDecimal totals, suttle_sum and total_sum; the only constructor supplies both, and
 * setters can replace them.
 */
package com.valrotra.nc.entity;

import java.math.BigDecimal;

public class JiaoyiSum {
    private BigDecimal suttle_sum;
    private BigDecimal total_sum;

    public void setSuttle_sum(BigDecimal suttle_sum) {
        this.suttle_sum = suttle_sum;
    }

    public BigDecimal getSuttle_sum() {
        return suttle_sum;
    }

    public BigDecimal getTotal_sum() {
        return total_sum;
    }

    public void setTotal_sum(BigDecimal total_sum) {
        this.total_sum = total_sum;
    }

    /**
     * There is no no-argument constructor, so both totals must be given on creation, and either
     * may be null.
     */
    public JiaoyiSum(BigDecimal suttle_sum, BigDecimal total_sum) {
        this.suttle_sum = suttle_sum;
        this.total_sum = total_sum;
    }
}
