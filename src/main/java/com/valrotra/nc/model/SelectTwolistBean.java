/*
 * Holds one weighing record for a selectable list: overweight amount and time, tare values, the
 * linked order, prices, a basket count, a tare-all marker and a local selection flag. Weights use
 * BigDecimal, while price and variable_price stay text, so mixed arithmetic needs parsing first.
 * The class only stores values and derives no field from another.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class SelectTwolistBean {
    /**
     * Like every object field here, this BigDecimal is null until set, so getOverweight_num or
     * getPeeling can return null.
     */
    private BigDecimal overweight_num;
    private String overweight_time;
    private int id;
    /**
     * peeling, the four numbered peeling_ fields and peeling_num are stored independently. peeling
     * is not summed from peeling_1 to peeling_4, and peeling_num is not checked against how many
     * of them are set.
     */
    private BigDecimal peeling;
    private int peeling_num;
    private BigDecimal peeling_1;
    private BigDecimal peeling_2;
    private BigDecimal peeling_3;
    private BigDecimal peeling_4;
    /**
     * order_id and v_order_id are two separate references to the order, set and read
     * independently.
     */
    private int order_id;
    private String v_order_id;
    private String price;
    private String variable_price;
    private int basket_count;
    /**
     * An int rather than a boolean, so any integer is accepted and readers decide which values
     * count as set.
     */
    private int is_peeling_all;
    //自定义字段
    private boolean v_isselect = false;

    public BigDecimal getOverweight_num() {
        return overweight_num;
    }

    public void setOverweight_num(BigDecimal overweight_num) {
        this.overweight_num = overweight_num;
    }

    public String getOverweight_time() {
        return overweight_time;
    }

    public void setOverweight_time(String overweight_time) {
        this.overweight_time = overweight_time;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getV_order_id() {
        return v_order_id;
    }

    public void setV_order_id(String v_order_id) {
        this.v_order_id = v_order_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isV_isselect() {
        return v_isselect;
    }

    /**
     * The selection flag starts false, so each new bean begins unselected; only this setter
     * changes it.
     */
    public void setV_isselect(boolean v_isselect) {
        this.v_isselect = v_isselect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BigDecimal getPeeling() {
        return peeling;
    }

    public void setPeeling(BigDecimal peeling) {
        this.peeling = peeling;
    }

    public int getPeeling_num() {
        return peeling_num;
    }

    public void setPeeling_num(int peeling_num) {
        this.peeling_num = peeling_num;
    }

    public BigDecimal getPeeling_1() {
        return peeling_1;
    }

    public void setPeeling_1(BigDecimal peeling_1) {
        this.peeling_1 = peeling_1;
    }

    public BigDecimal getPeeling_2() {
        return peeling_2;
    }

    public void setPeeling_2(BigDecimal peeling_2) {
        this.peeling_2 = peeling_2;
    }

    public BigDecimal getPeeling_3() {
        return peeling_3;
    }

    public BigDecimal getPeeling_4() {
        return peeling_4;
    }

    public void setPeeling_4(BigDecimal peeling_4) {
        this.peeling_4 = peeling_4;
    }

    public void setPeeling_3(BigDecimal peeling_3) {
        this.peeling_3 = peeling_3;
    }

    public String getVariable_price() {
        return variable_price;
    }

    public void setVariable_price(String variable_price) {
        this.variable_price = variable_price;
    }

    public int getBasket_count() {
        return basket_count;
    }

    public void setBasket_count(int basket_count) {
        this.basket_count = basket_count;
    }

    public int getIs_peeling_all() {
        return is_peeling_all;
    }

    public void setIs_peeling_all(int is_peeling_all) {
        this.is_peeling_all = is_peeling_all;
    }
}
