/*
 * Holds one order record: its id and order number, vid, type and quality codes, shipper ids, an
 * incoming price and an order date. These are plain fields behind getters and setters with no
 * checks.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class VegroupOrder {
    private int id;//入菜id
    private String v_id;//入菜单号
    private int vid;
    private int ve_type;
    private int quality;
    /**
     * shipper_id, shipper and v_shipper_id are three separate fields with their own setters, and
     * nothing here keeps them in agreement.
     */
    private int shipper_id;
    /**
     * Null until set. As a BigDecimal it is immutable, so the getter's result cannot change the
     * field.
     */
    private BigDecimal in_price;
    /**
     * Kept as a String, so ordering by date depends on the text format the caller supplies.
     */
    private String order_date;
    private int shipper;
    private String v_shipper_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getVe_type() {
        return ve_type;
    }

    public void setVe_type(int ve_type) {
        this.ve_type = ve_type;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(int shipper_id) {
        this.shipper_id = shipper_id;
    }

    public BigDecimal getIn_price() {
        return in_price;
    }

    public void setIn_price(BigDecimal in_price) {
        this.in_price = in_price;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public int getShipper() {
        return shipper;
    }

    public void setShipper(int shipper) {
        this.shipper = shipper;
    }

    public String getV_shipper_id() {
        return v_shipper_id;
    }

    public void setV_shipper_id(String v_shipper_id) {
        this.v_shipper_id = v_shipper_id;
    }
}
