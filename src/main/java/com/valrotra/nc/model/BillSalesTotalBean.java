/*
 * Holds the same kind of int identifiers, String counterparts and BigDecimal amounts as
 * BillSalesBean, plus a BigDecimal v_bill_total and one list of OtherPriceBean items, with no
 * in_price, order_id or packaging list. All access is through plain getters and setters, so
 * v_bill_total is stored as handed in and is not computed from receivables, the fees or proceeds
 * in this class.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;
import java.util.List;

public class BillSalesTotalBean {
    /**
     * id, userid, sid and vid are ints and default to 0 on a new instance, so an unset identifier
     * reads as 0.
     */
    private int id;
    private int userid;
    private String v_sid;
    private int sid;
    private int vid;
    private String v_vid;
    private String billtime;
    /**
     * status and v_status are independent fields; updating the int code does not refresh the
     * String, so both must be set together.
     */
    private int status;
    private String v_status;
    /**
     * Each BigDecimal amount starts as null, so an expression such as
     * receivables.subtract(brokerage) on an unset instance throws NullPointerException.
     */
    private BigDecimal receivables;
    private BigDecimal brokerage;
    private BigDecimal incur_expense;
    private BigDecimal brokerage_types;
    private BigDecimal trucking_expenses;
    private BigDecimal packaging_fee;
    private BigDecimal other_fee;
    /**
     * Null until set; new BigDecimal("10.0").equals(new BigDecimal("10.00")) is false while
     * compareTo returns 0, so compare totals with compareTo.
     */
    private BigDecimal v_bill_total;
    private BigDecimal weight;
    private BigDecimal proceeds;
    /**
     * num is a primitive int and reads 0 until set, indistinguishable from a stored 0.
     */
    private int num;
    /**
     * The list is held by reference, so changes the caller later makes to it show through
     * getV_other_fee_list, and a null argument is stored as null.
     */
    private List<OtherPriceBean> v_other_fee_list;

    public BigDecimal getV_bill_total() {
        return v_bill_total;
    }

    public void setV_bill_total(BigDecimal v_bill_total) {
        this.v_bill_total = v_bill_total;
    }

    public List<OtherPriceBean> getV_other_fee_list() {
        return v_other_fee_list;
    }

    public void setV_other_fee_list(List<OtherPriceBean> v_other_fee_list) {
        this.v_other_fee_list = v_other_fee_list;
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
