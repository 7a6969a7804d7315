/*
 * Holds an int id and tw_id, a BigDecimal account and two Strings, with accessors that store and
 * return each reference unchanged; the ints read 0 until set.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class ArtificiallyBean {
    private int id;
    private int tw_id;
    /**
     * Null until set; BigDecimal keeps scale, so compareTo, not equals, treats 5.0 and 5.00 as the
     * same amount.
     */
    private BigDecimal account;
    private String account_day;
    private String v_tw_id;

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

    public String getV_tw_id() {
        return v_tw_id;
    }

    public void setV_tw_id(String v_tw_id) {
        this.v_tw_id = v_tw_id;
    }
}
