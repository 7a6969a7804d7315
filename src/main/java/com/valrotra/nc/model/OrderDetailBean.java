/*
 * Holds one weighing entry of an order: weights, a peeling amount, prices, a total and two times,
 * with gfid paired with its String form. Every member is a field with a plain getter and setter,
 * so no amount is derived from the others.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class OrderDetailBean {

    private int id;
    private int gfid;

    /**
     * overweight_num, out_weight, suttle and peeling are separate BigDecimal values, and suttle is
     * not worked out as overweight_num minus peeling in this class, so keeping them consistent is
     * up to callers.
     */
    private BigDecimal overweight_num;
    private BigDecimal out_weight;
    private String v_gfid;
    private BigDecimal price;
    private BigDecimal suttle;
    /**
     * total is a BigDecimal here but a String in JIaoyiBean. Converting from the String takes new
     * BigDecimal(text), which throws NumberFormatException on non-numeric text, and converting
     * back takes toString.
     */
    private BigDecimal total;
    private String overweight_time;
    /**
     * variable_price sits beside price with no rule in this class linking the two.
     */
    private BigDecimal variable_price;
    private BigDecimal peeling;//去皮
    private String peeling_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGfid() {
        return gfid;
    }

    public void setGfid(int gfid) {
        this.gfid = gfid;
    }

    public BigDecimal getOverweight_num() {
        return overweight_num;
    }

    public void setOverweight_num(BigDecimal overweight_num) {
        this.overweight_num = overweight_num;
    }

    public String getPeeling_time() {
        return peeling_time;
    }

    public void setPeeling_time(String peeling_time) {
        this.peeling_time = peeling_time;
    }

    public BigDecimal getSuttle() {
        return suttle;
    }

    public void setSuttle(BigDecimal suttle) {
        this.suttle = suttle;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public String getOverweight_time() {
        return overweight_time;
    }

    public void setOverweight_time(String overweight_time) {
        this.overweight_time = overweight_time;
    }

    public BigDecimal getVariable_price() {
        return variable_price;
    }

    public void setVariable_price(BigDecimal variable_price) {
        this.variable_price = variable_price;
    }

    public BigDecimal getPeeling() {
        return peeling;
    }

    public void setPeeling(BigDecimal peeling) {
        this.peeling = peeling;
    }

    public BigDecimal getOut_weight() {
        return out_weight;
    }

    public void setOut_weight(BigDecimal out_weight) {
        this.out_weight = out_weight;
    }

    public String getV_gfid() {
        return v_gfid;
    }

    public void setV_gfid(String v_gfid) {
        this.v_gfid = v_gfid;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
