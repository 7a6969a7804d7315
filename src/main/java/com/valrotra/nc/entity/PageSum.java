/*
 * Groups five BigDecimal totals with a list of Brokerage_list rows; every field starts null and is
 * filled only through its setter.
 */
package com.valrotra.nc.entity;

import com.valrotra.nc.model.Brokerage_list;

import java.math.BigDecimal;
import java.util.List;

/**
 * des: 欠款和收益金额汇总
 */
public class PageSum {
    /**
     * These two fields have the same names and types as the two totals in JiaoyiSum.
     */
    private BigDecimal suttle_sum;
    private BigDecimal total_sum;

    /**
     * Three more totals, each independent; no getter derives one from another.
     */
    private BigDecimal account_sum;
    private BigDecimal receivables_sum;
    private BigDecimal proceeds_sum;
    /**
     * The setter stores the given list reference and the getter returns it as is, so a change made
     * through either side shows in both.
     */
    private List<Brokerage_list> brokerage_list;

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

    public BigDecimal getAccount_sum() {
        return account_sum;
    }

    public void setAccount_sum(BigDecimal account_sum) {
        this.account_sum = account_sum;
    }

    public BigDecimal getReceivables_sum() {
        return receivables_sum;
    }

    public void setReceivables_sum(BigDecimal receivables_sum) {
        this.receivables_sum = receivables_sum;
    }


    public BigDecimal getProceeds_sum() {
        return proceeds_sum;
    }

    public void setProceeds_sum(BigDecimal proceeds_sum) {
        this.proceeds_sum = proceeds_sum;
    }

    public List<Brokerage_list> getBrokerage_list() {
        return brokerage_list;
    }

    public void setBrokerage_list(List<Brokerage_list> brokerage_list) {
        this.brokerage_list = brokerage_list;
    }
}
