/*
 * Carries one transaction record as mutable fields, read and written through getter and setter
 * pairs. No method derives, checks or copies a value, so setting one field leaves the others as
 * they were. The weights peeling and suttle are ints, while total, price and variable_price are
 * Strings, so any sum or comparison needs the caller to parse them.
 */
package com.valrotra.nc.model;

public class TransactionBean {
    private int id;
    private String v_gfid;
    /**
     * Held as text. A null here means it was never set, since the class assigns no default.
     */
    private String total;
    private int peeling;
    private String price;
    private int suttle;
    private String v_repay_status;
    private String overweight_time;
    private String v_state;
    /**
     * A new instance holds 0, so 0 cannot be told apart from a count that was never set.
     */
    private int overweight_num;
    private String variable_price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOverweight_time() {
        return overweight_time;
    }

    public void setOverweight_time(String overweight_time) {
        this.overweight_time = overweight_time;
    }

    public int getPeeling() {
        return peeling;
    }

    public void setPeeling(int peeling) {
        this.peeling = peeling;
    }

    public int getSuttle() {
        return suttle;
    }

    public void setSuttle(int suttle) {
        this.suttle = suttle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getV_state() {
        return v_state;
    }

    public void setV_state(String v_state) {
        this.v_state = v_state;
    }

    public String getV_repay_status() {
        return v_repay_status;
    }

    public void setV_repay_status(String v_repay_status) {
        this.v_repay_status = v_repay_status;
    }

    public String getV_gfid() {
        return v_gfid;
    }

    public void setV_gfid(String v_gfid) {
        this.v_gfid = v_gfid;
    }
    public int getOverweight_num() {
        return overweight_num;
    }

    public void setOverweight_num(int overweight_num) {
        this.overweight_num = overweight_num;
    }

    public String getVariable_price() {
        return variable_price;
    }

    public void setVariable_price(String variable_price) {
        this.variable_price = variable_price;
    }

}
