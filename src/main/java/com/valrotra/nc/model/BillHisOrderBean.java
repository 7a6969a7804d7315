/*
 * Mirrors BillHisBean in shape, with int sid and String v_sid, but its two String fields carry the
 * not_receivable values instead.
 */
package com.valrotra.nc.model;

public class BillHisOrderBean {
    private int sid;
    private String v_sid;
    /**
     * Text only, with no parsing here; a null from the getter means the setter was never called or
     * was given null.
     */
    private String v_not_receivable_num;
    private String v_not_receivable_total;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getV_sid() {
        return v_sid;
    }

    public void setV_sid(String v_sid) {
        this.v_sid = v_sid;
    }

    public String getV_not_receivable_num() {
        return v_not_receivable_num;
    }

    public void setV_not_receivable_num(String v_not_receivable_num) {
        this.v_not_receivable_num = v_not_receivable_num;
    }

    public String getV_not_receivable_total() {
        return v_not_receivable_total;
    }

    public void setV_not_receivable_total(String v_not_receivable_total) {
        this.v_not_receivable_total = v_not_receivable_total;
    }
}
