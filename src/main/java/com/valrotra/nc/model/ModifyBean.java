/*
 * Holds one editable entry of an order: its type and status codes, an order date, four weight
 * figures, two prices and a shipper. Every member is a field with a plain getter and setter, with
 * no derived values or fallbacks.
 */
package com.valrotra.nc.model;

public class ModifyBean {

    private   int id;
    private int ve_type;
    private String v_ve_type;
    /**
     * quality and v_quality, like ve_type and v_ve_type, are stored apart, and setting one never
     * updates the other.
     */
    private int quality;//目前状态
    private String v_quality;
    /**
     * The date is kept as a String, so its format is whatever the caller supplies, and nothing
     * here parses it.
     */
    private String order_date; //日期

    /**
     * All four weights are int, so fractional amounts cannot be held, and remaining_weight is not
     * computed from order_weight and actual_weight; for an order of 100 with 60 arrived, 40
     * appears only if a caller sets it.
     */
    private int order_weight; //下单量
    private int current_weight; //当前量
    private int actual_weight; //实到量
    private int remaining_weight; //剩余量
    private int status; //状态
    /**
     * Both prices are Strings, so any arithmetic on them needs parsing first.
     */
    private String in_price; //进价
    private String brokerage; //差价
    /**
     * shipper_id is an int with a String partner; unlike JIaoyiBean.getV_shipper_id,
     * getV_shipper_id here has no fallback and returns null when unset.
     */
    private int shipper_id;
    private String v_shipper_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVe_type() {
        return ve_type;
    }

    public void setVe_type(int ve_type) {
        this.ve_type = ve_type;
    }

    public String getV_ve_type() {
        return v_ve_type;
    }

    public void setV_ve_type(String v_ve_type) {
        this.v_ve_type = v_ve_type;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getV_quality() {
        return v_quality;
    }

    public void setV_quality(String v_quality) {
        this.v_quality = v_quality;
    }

    public int getOrder_weight() {
        return order_weight;
    }

    public void setOrder_weight(int order_weight) {
        this.order_weight = order_weight;
    }

    public int getCurrent_weight() {
        return current_weight;
    }

    public void setCurrent_weight(int current_weight) {
        this.current_weight = current_weight;
    }

    public int getActual_weight() {
        return actual_weight;
    }

    public void setActual_weight(int actual_weight) {
        this.actual_weight = actual_weight;
    }

    public int getRemaining_weight() {
        return remaining_weight;
    }

    public void setRemaining_weight(int remaining_weight) {
        this.remaining_weight = remaining_weight;
    }

    public String getIn_price() {
        return in_price;
    }

    public void setIn_price(String in_price) {
        this.in_price = in_price;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public int getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(int shipper_id) {
        this.shipper_id = shipper_id;
    }

    public String getV_shipper_id() {
        return v_shipper_id;
    }

    public void setV_shipper_id(String v_shipper_id) {
        this.v_shipper_id = v_shipper_id;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
