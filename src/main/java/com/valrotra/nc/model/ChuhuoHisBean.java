/*
 * Describes one shipment history record: numeric ids with their display strings, quantity, weight,
 * price, fee amounts, and the packaging and other-fee lists. Each field is reached through a plain
 * getter and setter. No field is derived from another, so the class holds whatever each setter
 * received. The list setters keep the caller's own list reference, so changes made through a
 * returned list show up in the bean.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;
import java.util.List;

public class ChuhuoHisBean {

    /**
     * This is the only field with an initializer. Starting at -1 instead of 0 keeps a fresh record
     * apart from a real first row, since 0 is a valid list index.
     */
    private int v_position = -1; // 列表位置 -1代表默认状态
    private int billid;
    private int vid; // 车辆id
    /**
     * String companion of vid, and setting one never updates the other, so a caller that changes
     * vid must set v_vid as well.
     */
    private String v_vid;
    private int id; // id
    /**
     * Paired with sid in the same way, with the two stored independently.
     */
    private String v_sid;
    private int sid; // 商贩
    private int order_id;  // 关联订单id
    private String billtime; // 出货时间
    /**
     * Display form of order_id, kept apart from it like the other v_ pairs.
     */
    private String v_order_id; // 关联订单
    private int num; // 出货数量
    private BigDecimal weight; // 出货重量

    private String brokerage_types ; // 佣金类型
    /**
     * Text fields with no numeric counterpart in this class, filled only by their setters.
     */
    private String v_ve_type;
    private String v_quality;
    private BigDecimal receivables; // 应收款

    /**
     * Packaging ids held as one String; nothing here splits it or matches it against
     * v_packaging_list.
     */
    private String packaging_ids;
    private BigDecimal brokerage; // 佣金
    private BigDecimal in_price; // 下单的时候的价格
    private BigDecimal packaging_fee; // 包装费
    /**
     * A single amount stored apart from the v_other_fee list, so adding an item to that list does
     * not change this value.
     */
    private BigDecimal other_fee; // 其他费用
    private String v_status; // 订单状态
    /**
     * Both lists start null and are never created here, so callers must check for null before
     * iterating.
     */
    private List<OrderPackingBean> v_packaging_list; // 订单包装列表
    private List<OtherPriceBean> v_other_fee; // 其他费用

    public int getV_position() {
        return v_position;
    }

    public void setV_position(int v_position) {
        this.v_position = v_position;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV_sid() {
        return v_sid;
    }

    public void setV_sid(String v_sid) {
        this.v_sid = v_sid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public BigDecimal getReceivables() {
        return receivables;
    }

    public void setReceivables(BigDecimal receivables) {
        this.receivables = receivables;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getBilltime() {
        return billtime;
    }

    public void setBilltime(String billtime) {
        this.billtime = billtime;
    }

    public String getV_status() {
        return v_status;
    }

    public void setV_status(String v_status) {
        this.v_status = v_status;
    }

    public String getV_order_id() {
        return v_order_id;
    }

    public void setV_order_id(String v_order_id) {
        this.v_order_id = v_order_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public String getPackaging_ids() {
        return packaging_ids;
    }

    public void setPackaging_ids(String packaging_ids) {
        this.packaging_ids = packaging_ids;
    }

    public BigDecimal getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(BigDecimal brokerage) {
        this.brokerage = brokerage;
    }

    public BigDecimal getIn_price() {
        return in_price;
    }

    public void setIn_price(BigDecimal in_price) {
        this.in_price = in_price;
    }

    public String getBrokerage_types() {
        return brokerage_types;
    }

    public void setBrokerage_types(String brokerage_types) {
        this.brokerage_types = brokerage_types;
    }

    public String getV_ve_type() {
        return v_ve_type;
    }

    public void setV_ve_type(String v_ve_type) {
        this.v_ve_type = v_ve_type;
    }

    public String getV_quality() {
        return v_quality;
    }

    public void setV_quality(String v_quality) {
        this.v_quality = v_quality;
    }

    public BigDecimal getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(BigDecimal other_fee) {
        this.other_fee = other_fee;
    }

    public List<OtherPriceBean> getV_other_fee() {
        return v_other_fee;
    }

    public void setV_other_fee(List<OtherPriceBean> v_other_fee) {
        this.v_other_fee = v_other_fee;
    }

    public BigDecimal getPackaging_fee() {
        return packaging_fee;
    }

    public void setPackaging_fee(BigDecimal packaging_fee) {
        this.packaging_fee = packaging_fee;
    }

    public List<OrderPackingBean> getV_packaging_list() {
        return v_packaging_list;
    }

    public void setV_packaging_list(List<OrderPackingBean> v_packaging_list) {
        this.v_packaging_list = v_packaging_list;
    }

    public String getV_vid() {
        return v_vid;
    }

    public void setV_vid(String v_vid) {
        this.v_vid = v_vid;
    }
}
