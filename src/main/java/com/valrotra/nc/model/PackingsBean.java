/*
 * Carries one packing charge record as received: weights, packing, freight, brokerage and total
 * amounts, all held as text, plus a list of brokerage types. No field is parsed, defaulted or
 * checked here, so an unset field reads as null and numeric text reaches readers exactly as it was
 * set. The order link is kept twice, as order_id and v_order_id, and nothing here keeps the two in
 * step.
 */
package com.valrotra.nc.model;

import java.util.List;

public class PackingsBean {
    private int id;             //包装费ID
    private String name;        //包装费名字
    private String weight;      //重量 单位（千克）
    private String packing_expenses;    //包装费费用 单位（分/件）
    private String trucking_expenses;   //运费 单位（分/件）
    private String addtime;     //创建时间
    private String order_id;    //订单ID
    private String v_order_id;    //订单编号
    private String brokerage_weight;  //每筐重量
    /**
     * This override and v_brokerage_list are stored independently of each other. Choosing between
     * them is left to whoever reads the bean.
     */
    private String brokerage_expenses; //佣金费用（分/件）         如果为此变量有值，使用此费用计算，而不使用佣金列表的费用计算
    /**
     * total_weight and total_expenses are stored, not computed from weight or the per-piece
     * charges, so they can disagree with them.
     */
    private String total_weight;        //总重量
    private String total_expenses;      //总费用
    /**
     * Null until set. The setter stores the given list reference, so later changes to that list
     * show through the getter.
     */
    private List<BrokerageType> v_brokerage_list; //佣金列表

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPacking_expenses() {
        return packing_expenses;
    }

    public void setPacking_expenses(String packing_expenses) {
        this.packing_expenses = packing_expenses;
    }

    public String getTrucking_expenses() {
        return trucking_expenses;
    }

    public void setTrucking_expenses(String trucking_expenses) {
        this.trucking_expenses = trucking_expenses;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getV_order_id() {
        return v_order_id;
    }

    public void setV_order_id(String v_order_id) {
        this.v_order_id = v_order_id;
    }

    public String getBrokerage_weight() {
        return brokerage_weight;
    }

    public void setBrokerage_weight(String brokerage_weight) {
        this.brokerage_weight = brokerage_weight;
    }

    public String getBrokerage_expenses() {
        return brokerage_expenses;
    }

    public void setBrokerage_expenses(String brokerage_expenses) {
        this.brokerage_expenses = brokerage_expenses;
    }

    public List<BrokerageType> getV_brokerage_list() {
        return v_brokerage_list;
    }

    public void setV_brokerage_list(List<BrokerageType> v_brokerage_list) {
        this.v_brokerage_list = v_brokerage_list;
    }

    public String getTotal_expenses() {
        return total_expenses;
    }

    public void setTotal_expenses(String total_expenses) {
        this.total_expenses = total_expenses;
    }

    public String getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }
}
