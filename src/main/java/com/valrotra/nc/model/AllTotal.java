/*
 * Holds two BigDecimal sums and does no summing itself; both are null until set, and equals on
 * them treats 2.0 and 2.00 as different.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class AllTotal {
    private BigDecimal suttle_sum;
    private BigDecimal total_sum;

    public BigDecimal getSuttle_sum() {
        return suttle_sum;
    }

    public void setSuttle_sum(BigDecimal suttle_sum) {
        this.suttle_sum = suttle_sum;
    }

    public BigDecimal getTotal_sum() {
        return total_sum;
    }

    public void setTotal_sum(BigDecimal total_sum) {
        this.total_sum = total_sum;
    }
}
