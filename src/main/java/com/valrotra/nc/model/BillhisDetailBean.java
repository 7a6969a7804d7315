/*
 * Holds int identifiers, BigDecimal totals, a mix of String and BigDecimal fees, lists of
 * OrderPackingBean and OtherPriceBean items and a boolean isChose flag, all behind plain getters
 * and setters. Unlike BillSalesBean, brokerage, brokerage_types, in_price and other_fee are
 * Strings here, while packaging_fee, weight and receivables stay BigDecimal, so moving values
 * between the two beans needs conversion. Nothing here ties packaging_ids to v_packaging_list or
 * other_fee to v_other_fee_list; each is set on its own.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;
import java.util.List;

public class BillhisDetailBean {
    private int id;
    private int sid;
    private BigDecimal v_bill_total;
    private String v_sid;
    private BigDecimal receivables;
    private int order_id;
    private String billtime;
    private String v_status;
    /**
     * packaging_ids is one String that the bean never splits or parses.
     */
    private String packaging_ids;
    private String v_order_id;
    /**
     * num is a primitive int, so an unset count reads 0.
     */
    private int num;
    private String brokerage;
    private String brokerage_types;
    private String in_price;
    private String v_ve_type;
    private String v_quality;
    private String other_fee;
    /**
     * packaging_fee and weight are BigDecimal and null until set, so arithmetic on them from a
     * fresh instance throws NullPointerException.
     */
    private BigDecimal packaging_fee;
    private BigDecimal weight;
    /**
     * Both lists are stored by reference, so a caller that later adds an item to the list it
     * passed in sees the item through the getter; null is stored as given.
     */
    private List<OrderPackingBean> v_packaging_list;
    private List<OtherPriceBean> v_other_fee_list;
    /**
     * A boolean field defaults to false, so a new instance reports isChose() as false until
     * setChose(true) is called.
     */
    private boolean isChose;

    public BigDecimal getV_bill_total() {
        return v_bill_total;
    }

    public void setV_bill_total(BigDecimal v_bill_total) {
        this.v_bill_total = v_bill_total;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV_sid() {
        return v_sid;
    }

    public void setV_sid(String v_sid) {
        this.v_sid = v_sid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public BigDecimal getReceivables() {
        return receivables;
    }

    public void setReceivables(BigDecimal receivables) {
        this.receivables = receivables;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getBilltime() {
        return billtime;
    }

    public void setBilltime(String billtime) {
        this.billtime = billtime;
    }

    public String getV_status() {
        return v_status;
    }

    public void setV_status(String v_status) {
        this.v_status = v_status;
    }

    public String getV_order_id() {
        return v_order_id;
    }

    public void setV_order_id(String v_order_id) {
        this.v_order_id = v_order_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public String getPackaging_ids() {
        return packaging_ids;
    }

    public void setPackaging_ids(String packaging_ids) {
        this.packaging_ids = packaging_ids;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getIn_price() {
        return in_price;
    }

    public void setIn_price(String in_price) {
        this.in_price = in_price;
    }

    public String getBrokerage_types() {
        return brokerage_types;
    }

    public void setBrokerage_types(String brokerage_types) {
        this.brokerage_types = brokerage_types;
    }

    public String getV_ve_type() {
        return v_ve_type;
    }

    public void setV_ve_type(String v_ve_type) {
        this.v_ve_type = v_ve_type;
    }

    public String getV_quality() {
        return v_quality;
    }

    public void setV_quality(String v_quality) {
        this.v_quality = v_quality;
    }

    public String getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(String other_fee) {
        this.other_fee = other_fee;
    }

    public List<OtherPriceBean> getV_other_fee_list() {
        return v_other_fee_list;
    }

    public void setV_other_fee(List<OtherPriceBean> v_other_fee_list) {
        this.v_other_fee_list = v_other_fee_list;
    }

    public BigDecimal getPackaging_fee() {
        return packaging_fee;
    }

    public void setPackaging_fee(BigDecimal packaging_fee) {
        this.packaging_fee = packaging_fee;
    }

    public List<OrderPackingBean> getV_packaging_list() {
        return v_packaging_list;
    }

    public void setV_packaging_list(List<OrderPackingBean> v_packaging_list) {
        this.v_packaging_list = v_packaging_list;
    }

    /**
     * Because the getter is isChose and the setter setChose, JavaBeans introspection names this
     * property chose, not isChose.
     */
    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
}
