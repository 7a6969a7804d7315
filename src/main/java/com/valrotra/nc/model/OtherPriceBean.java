package com.valrotra.nc.model;

import java.math.BigDecimal;

/**
 * Other fee (其他费用) of a shipment bill: the templates of listVeOtherFeeModel and the entries posted
 * as v_other_fee_list.
 */
public class OtherPriceBean {
    private String name;
    private BigDecimal fee;

    public OtherPriceBean(String name, BigDecimal fee) {
        this.name = name;
        this.fee = fee;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    /**
     * One detail line for receipts and bill rows, which join the entries with no separator:
     * "运费:12.5元" and a line break.
     */
    @Override
    public String toString() {
        return name + ":" + fee.stripTrailingZeros().toPlainString() + "元\n";
    }
}
