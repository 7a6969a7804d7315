/*
 * Carries one settlement request: a shipment id, a customer id and name, the amount actually
 * settled, the settlement day and the ids of the bills being settled.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class PayCollectBillBean {
    private int id;      //发货id  (全选时，发送0)
    private int sid;     //客户id    (全选时，发送0)
    private String v_sid;   //客户姓名   (全选时，发送”“)
    /**
     * Null until set, like the String fields. The int ids start at 0, the same value the
     * select-all case sends.
     */
    private BigDecimal account; //实际结款数
    private String account_day;  //结款时间
    /**
     * Held as one String, so any array of ids must already be encoded into text by the caller.
     */
    private String billids;//结款单ids 数组类型（全选时 在出库客户代收页 不传此字段 在商贩应收页 传收款单id数组）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getBillids() {
        return billids;
    }

    public void setBillids(String billids) {
        this.billids = billids;
    }
}
