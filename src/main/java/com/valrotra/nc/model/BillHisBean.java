/*
 * Holds an int sid, its String counterpart v_sid, and two receivable values stored as Strings,
 * read and written through plain accessors.
 */
package com.valrotra.nc.model;

public class BillHisBean {
    private int sid;
    private String v_sid;
    /**
     * Both receivable fields are Strings, so a caller wanting to add them must parse them first,
     * and either may be null.
     */
    private String v_receivable_num;
    private String v_receivable_total;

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

    public String getV_receivable_num() {
        return v_receivable_num;
    }

    public void setV_receivable_num(String v_receivable_num) {
        this.v_receivable_num = v_receivable_num;
    }

    public String getV_receivable_total() {
        return v_receivable_total;
    }

    public void setV_receivable_total(String v_receivable_total) {
        this.v_receivable_total = v_receivable_total;
    }
}
