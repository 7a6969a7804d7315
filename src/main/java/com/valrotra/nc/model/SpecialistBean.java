/*
 * Read-only material row; price is a BigDecimal, so decimal amounts keep their exact value instead
 * of binary floating-point rounding.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

/**
 * Material (物料) row of listVeBrokerageType.
 */
public class SpecialistBean {
    private int id;
    private String name;
    private BigDecimal price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
