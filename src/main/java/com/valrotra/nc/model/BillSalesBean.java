/*
 * Holds int identifiers and a status code, their String counterparts, ten BigDecimal amounts and
 * two lists of OtherPriceBean and OrderPackingBean items. Every member is a plain field with a
 * getter and setter, so the bean does no arithmetic and keeps no link between fields; for example
 * proceeds is stored as handed in and is never derived from receivables or the fees. Ints default
 * to 0, while BigDecimal, String and list fields default to null.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;
import java.util.List;

public class BillSalesBean {
    private int id;
    private int order_id;
    private int userid;
    private String v_sid;
    private int sid;
    private int vid;
    private String v_vid;
    private String billtime;
    /**
     * status is the int code and v_status a separate String; setting one leaves the other
     * unchanged, so callers must keep them in step.
     */
    private int status;
    private String v_status;
    /**
     * The BigDecimal amounts are null on a new instance, so an expression such as
     * receivables.add(brokerage) throws NullPointerException unless each was set first.
     */
    private BigDecimal in_price;
    private BigDecimal receivables;
    /**
     * brokerage_types is a BigDecimal here, whereas BillhisDetailBean keeps a field of the same
     * name as a String, so values moving between the two need conversion.
     */
    private BigDecimal brokerage;
    private BigDecimal incur_expense;
    private BigDecimal brokerage_types;
    private BigDecimal trucking_expenses;
    private BigDecimal packaging_fee;
    private BigDecimal other_fee;
    private BigDecimal weight;
    private BigDecimal proceeds;
    /**
     * num is a primitive int, so an unset count reads 0.
     */
    private int num;
    /**
     * Both lists are kept by reference: items a caller adds to the list after passing it in show
     * up through the getter, and a null list is stored as null.
     */
    private List<OtherPriceBean> v_other_fee_list;
    private List<OrderPackingBean> v_packageing_list;
    public List<OrderPackingBean> getV_packageing_list() {
        return v_packageing_list;
    }

    public void setV_packageing_list(List<OrderPackingBean> v_packageing_list) {
        this.v_packageing_list = v_packageing_list;
    }
    public List<OtherPriceBean> getV_other_fee_list() {
        return v_other_fee_list;
    }

    public void setV_other_fee_list(List<OtherPriceBean> v_other_fee_list) {
        this.v_other_fee_list = v_other_fee_list;
    }

    public BigDecimal getIn_price() {
        return in_price;
    }

    public void setIn_price(BigDecimal in_price) {
        this.in_price = in_price;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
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

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getV_vid() {
        return v_vid;
    }

    public void setV_vid(String v_vid) {
        this.v_vid = v_vid;
    }

    public String getBilltime() {
        return billtime;
    }

    public void setBilltime(String billtime) {
        this.billtime = billtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getV_status() {
        return v_status;
    }

    public void setV_status(String v_status) {
        this.v_status = v_status;
    }

    public BigDecimal getReceivables() {
        return receivables;
    }

    public void setReceivables(BigDecimal receivables) {
        this.receivables = receivables;
    }

    public BigDecimal getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(BigDecimal brokerage) {
        this.brokerage = brokerage;
    }

    public BigDecimal getIncur_expense() {
        return incur_expense;
    }

    public void setIncur_expense(BigDecimal incur_expense) {
        this.incur_expense = incur_expense;
    }

    public BigDecimal getBrokerage_types() {
        return brokerage_types;
    }

    public void setBrokerage_types(BigDecimal brokerage_types) {
        this.brokerage_types = brokerage_types;
    }

    public BigDecimal getTrucking_expenses() {
        return trucking_expenses;
    }

    public void setTrucking_expenses(BigDecimal trucking_expenses) {
        this.trucking_expenses = trucking_expenses;
    }

    public BigDecimal getPackaging_fee() {
        return packaging_fee;
    }

    public void setPackaging_fee(BigDecimal packaging_fee) {
        this.packaging_fee = packaging_fee;
    }

    public BigDecimal getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(BigDecimal other_fee) {
        this.other_fee = other_fee;
    }

    public BigDecimal getProceeds() {
        return proceeds;
    }

    public void setProceeds(BigDecimal proceeds) {
        this.proceeds = proceeds;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
