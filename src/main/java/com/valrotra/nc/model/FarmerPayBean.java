/*
 * Holds one payment record for a farmer: the farmer id and its display text, amount fields, a day
 * string, order ids, and numeric status and payment type codes each paired with a text form. All
 * members are plain accessors, and no amount is computed from another.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class FarmerPayBean {

    private int id;
    private int gfid; // 农户id
    /**
     * Display form of gfid, stored separately, so updating gfid alone leaves this text stale.
     */
    private String v_gfid;
    private BigDecimal account; // 金额
    private String account_day; // 时间
    private String name; // 姓名
    /**
     * All related order ids held in one String; this class does not split or check them.
     */
    private String orids; // 订单id
    /**
     * states and payment_type are int codes whose meaning is not defined here. Their v_ fields
     * carry the text and must be set separately.
     */
    private int states;
    private int payment_type;
    private String v_states;
    private String v_payment_type;
    /**
     * These three amounts and account are independent BigDecimal fields that stay null until set,
     * and nothing here checks that they add up.
     */
    private BigDecimal order_fee_account;
    private BigDecimal advance_account;
    private BigDecimal order_account;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrids() {
        return orids;
    }

    public void setOrids(String orids) {
        this.orids = orids;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public String getV_states() {
        return v_states;
    }

    public void setV_states(String v_states) {
        this.v_states = v_states;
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

    public BigDecimal getOrder_fee_account() {
        return order_fee_account;
    }

    public void setOrder_fee_account(BigDecimal order_fee_account) {
        this.order_fee_account = order_fee_account;
    }

    public BigDecimal getAdvance_account() {
        return advance_account;
    }

    public void setAdvance_account(BigDecimal advance_account) {
        this.advance_account = advance_account;
    }

    public BigDecimal getOrder_account() {
        return order_account;
    }

    public void setOrder_account(BigDecimal order_account) {
        this.order_account = order_account;
    }
}
