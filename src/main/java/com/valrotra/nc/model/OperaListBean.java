/*
 * Holds one list entry with an amount, a day and a selection flag, all reached through plain
 * getters and setters.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class OperaListBean {

    private int id;
    private int tw_id;
    /**
     * account is a BigDecimal here, while JIaoyiBean stores account as a String.
     */
    private BigDecimal account;
    private String v_tw_id;
    private String account_day;
    /**
     * isSelect is public as well as wrapped by isSelect and setSelect, so code may change it
     * directly; a new instance starts at false.
     */
    public boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTw_id() {
        return tw_id;
    }

    public void setTw_id(int tw_id) {
        this.tw_id = tw_id;
    }

    public String getV_tw_id() {
        return v_tw_id;
    }

    public void setV_tw_id(String v_tw_id) {
        this.v_tw_id = v_tw_id;
    }

    public BigDecimal getAccount() {
        return account;
    }

    public void setAccount(BigDecimal account) {
        this.account = account;
    }

    public String getAccount_day() {
        return account_day;
    }

    public void setAccount_day(String account_day) {
        this.account_day = account_day;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
