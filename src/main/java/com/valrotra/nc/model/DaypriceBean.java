/*
 * Holds one day's purchase price entry for a shipper. It has ids for shipper, variety, quality,
 * status and opening price, each beside a display string, plus order, daily, stocked and remaining
 * weights, the minimum price and the brokerage. Every field is a plain property with a getter and
 * setter and no checks, so the bean holds exactly what was set on it. BigDecimal fields stay null
 * until assigned.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class DaypriceBean {

    private int id;
    private int shipper_id; // 发货商id
    /**
     * Display text for shipper_id. The two are stored separately, and a change to one leaves the
     * other as it was.
     */
    private String v_shipper_id; // 发货商
    private int ve_type; // 品种id
    private String v_ve_type; // 品种类型
    private String order_date; // 订单时间
    private int quality; // 品质id
    private String v_quality; // 品质类型
    /**
     * The weights are BigDecimal, so callers that sum them should use add() and handle the null
     * left by an unset field.
     */
    private BigDecimal order_weight; // 订单重量
    private BigDecimal current_weight; // 当天出货
    private BigDecimal actual_weight; // 已入库重量
    /**
     * Not calculated here: setting order_weight or actual_weight leaves this value unchanged, so
     * whoever fills the bean must set it too.
     */
    private BigDecimal remaining_weight; // 差额
    private BigDecimal in_price; // 最低收购价
    private BigDecimal brokerage; // 佣金
    private String v_status; // 状态
    /**
     * Kept as a String, unlike the int ids above, so it is passed through as text.
     */
    private String manager_id;
    /**
     * An int flag with v_is_opening_price as its text form; which values mean what is not defined
     * in this class.
     */
    private int is_opening_price;
    private String v_is_opening_price;
    /**
     * A numeric status, separate from the v_status text declared earlier, and the setter of one
     * does not touch the other.
     */
    private int status;
    /**
     * Held as one String, and this class neither parses nor validates its content.
     */
    private String packaging_id;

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

    public BigDecimal getOrder_weight() {
        return order_weight;
    }

    public void setOrder_weight(BigDecimal order_weight) {
        this.order_weight = order_weight;
    }

    public BigDecimal getCurrent_weight() {
        return current_weight;
    }

    public void setCurrent_weight(BigDecimal current_weight) {
        this.current_weight = current_weight;
    }

    public BigDecimal getActual_weight() {
        return actual_weight;
    }

    public void setActual_weight(BigDecimal actual_weight) {
        this.actual_weight = actual_weight;
    }

    public BigDecimal getRemaining_weight() {
        return remaining_weight;
    }

    public void setRemaining_weight(BigDecimal remaining_weight) {
        this.remaining_weight = remaining_weight;
    }

    public BigDecimal getIn_price() {
        return in_price;
    }

    public void setIn_price(BigDecimal in_price) {
        this.in_price = in_price;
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

    public BigDecimal getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(BigDecimal brokerage) {
        this.brokerage = brokerage;
    }

    public String getV_status() {
        return v_status;
    }

    public void setV_status(String v_status) {
        this.v_status = v_status;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public int getIs_opening_price() {
        return is_opening_price;
    }

    public void setIs_opening_price(int is_opening_price) {
        this.is_opening_price = is_opening_price;
    }

    public String getV_is_opening_price() {
        return v_is_opening_price;
    }

    public void setV_is_opening_price(String v_is_opening_price) {
        this.v_is_opening_price = v_is_opening_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPackaging_id() {
        return packaging_id;
    }

    public void setPackaging_id(String packaging_id) {
        this.packaging_id = packaging_id;
    }
}
