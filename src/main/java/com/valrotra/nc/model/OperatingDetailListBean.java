/*
 * Holds one expense line for packing and trucking work: ids with String partners, counts, cost per
 * kind, a total outlay and a time. Every member is a field with a plain getter and setter, and
 * none of the values is computed from another.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class OperatingDetailListBean {

    private int id;
    /**
     * tw_id and ps_id each have a v_ partner that is stored independently, so the two can disagree
     * if only one is set.
     */
    private int tw_id;
    private String v_tw_id;
    private int ps_id;
    private String v_ps_id;
    /**
     * Counts are int, so an unset count reads 0 rather than null.
     */
    private int packing_num;//打包次数
    private BigDecimal packing_expenses;//打包费用
    private int trucking_num;//拖车次数
    private BigDecimal trucking_expenses;//拖车费用
    /**
     * account is not summed from packing_expenses and trucking_expenses here; with costs of 10 and
     * 5 it reads 15 only if a caller stores 15.
     */
    private BigDecimal account;//支出费用
    /**
     * addtime is text and is never parsed, so its format comes from whoever sets it.
     */
    private String addtime;//支出时间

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

    public int getPs_id() {
        return ps_id;
    }

    public void setPs_id(int ps_id) {
        this.ps_id = ps_id;
    }

    public String getV_ps_id() {
        return v_ps_id;
    }

    public void setV_ps_id(String v_ps_id) {
        this.v_ps_id = v_ps_id;
    }

    public int getPacking_num() {
        return packing_num;
    }

    public void setPacking_num(int packing_num) {
        this.packing_num = packing_num;
    }

    public BigDecimal getPacking_expenses() {
        return packing_expenses;
    }

    public void setPacking_expenses(BigDecimal packing_expenses) {
        this.packing_expenses = packing_expenses;
    }

    public int getTrucking_num() {
        return trucking_num;
    }

    public void setTrucking_num(int trucking_num) {
        this.trucking_num = trucking_num;
    }

    public BigDecimal getTrucking_expenses() {
        return trucking_expenses;
    }

    public void setTrucking_expenses(BigDecimal trucking_expenses) {
        this.trucking_expenses = trucking_expenses;
    }

    public BigDecimal getAccount() {
        return account;
    }

    public void setAccount(BigDecimal account) {
        this.account = account;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
