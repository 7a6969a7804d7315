/*
 * Holds one record of int codes and String fields through plain accessors that neither validate
 * nor convert. Three int fields, gfid, advance_type and payment_type, each sit beside a String of
 * the same name prefixed by v_. The bean keeps both sides of each pair without linking them, so
 * setting one never updates the other.
 */
package com.valrotra.nc.model;

public class AdvanceDetailBean {
    /**
     * Every int field here, states included, starts at 0 on a new instance, so an unset value
     * reads the same as a stored 0.
     */
    private int states;
    private int gfid;
    private String v_gfid;
    private int advance_type;
    private String v_advance_type;
    private int payment_id;
    private int payment_type;
    private String v_payment_type;
    /**
     * account is a String, not a number, so arithmetic on it needs parsing by the caller;
     * account_day and addtime are Strings as well.
     */
    private String account;
    private String addtime;
    private String account_day;
    private int id;
    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public int getGfid() {
        return gfid;
    }

    public void setGfid(int gfid) {
        this.gfid = gfid;
    }

    public String getV_gfid() {
        return v_gfid;
    }

    public void setV_gfid(String v_gfid) {
        this.v_gfid = v_gfid;
    }

    public int getAdvance_type() {
        return advance_type;
    }

    public void setAdvance_type(int advance_type) {
        this.advance_type = advance_type;
    }

    public String getV_advance_type() {
        return v_advance_type;
    }

    public void setV_advance_type(String v_advance_type) {
        this.v_advance_type = v_advance_type;
    }

    public int getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public String getV_payment_type() {
        return v_payment_type;
    }

    public void setV_payment_type(String v_payment_type) {
        this.v_payment_type = v_payment_type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAccount_day() {
        return account_day;
    }

    public void setAccount_day(String account_day) {
        this.account_day = account_day;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
