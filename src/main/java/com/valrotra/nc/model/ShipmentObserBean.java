/*
 * Bundles the totals for one shipment confirmation (price, weight and piece count) with the list
 * of packing charge lines for it.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;
import java.util.List;

/*
* 确认出库信息，每发货一个商家，有一条信息
* */
public class ShipmentObserBean {
    private BigDecimal total_price;  //货物总金额
    private BigDecimal total_weight;  //货物总重量
    /**
     * The piece count is a BigDecimal like the other totals, so fractional values are not
     * rejected.
     */
    private BigDecimal total_num;  //货物总件数
    private List<OrderPackingBean> list;  // 包装费列表

    /**
     * All four values are required at construction. The list is stored by reference, so later
     * changes to the caller's list show through getList, and no total is recomputed from it.
     */
    public ShipmentObserBean(BigDecimal total_price, BigDecimal total_weight, BigDecimal total_num, List<OrderPackingBean> list) {
        this.total_price = total_price;
        this.total_weight = total_weight;
        this.total_num = total_num;
        this.list = list;
    }

    public BigDecimal getTotal_price() {
        return total_price;
    }

    public void setTotal_price(BigDecimal total_price) {
        this.total_price = total_price;
    }

    public BigDecimal getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(BigDecimal total_weight) {
        this.total_weight = total_weight;
    }

    public List<OrderPackingBean> getList() {
        return list;
    }

    public void setList(List<OrderPackingBean> list) {
        this.list = list;
    }

    public BigDecimal getTotal_num() {
        return total_num;
    }

    public void setTotal_num(BigDecimal total_num) {
        this.total_num = total_num;
    }
}
