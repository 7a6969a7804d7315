/*
 * Holds one transaction record for a trade line, pairing numeric codes with String counterparts
 * and carrying the shipment order, vegetable group and farmer as nested objects. Almost every
 * member is a plain field with a getter and setter that stores or returns the value as is. Three
 * getters instead read through to a nested object when their own field is unset. getV_name falls
 * back to the farmer, and getV_shipper and getV_shipper_id fall back to the shipment order. What
 * those three return therefore depends on which setters have been called, not on one field alone.
 */
package com.valrotra.nc.model;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;

public  class JIaoyiBean {

    private   int id;
    private VegroupOrder v_group_order;//出货单
    private VeGroup v_ve_group;//菜品
    /**
     * gfid is an int with no String counterpart in this class, whereas OrderDetailBean pairs the
     * same name with v_gfid.
     */
    private int gfid;
    private String v_name;
    /**
     * ve_type keeps the numeric code and v_ve_type the text, and no method here derives one from
     * the other, so each must be set separately for them to agree.
     */
    private int ve_type;//个人  团体

    /**
     * An int flag rather than a boolean, so values other than 1 are stored without complaint;
     * nothing in this class reads it.
     */
    private int is_peeling_all;//1：表示所有蔬菜都去皮
    private String v_ve_type;
    private BigDecimal price;
    /**
     * total and payment are Strings while price, suttle and the other amounts are BigDecimal, so
     * they cannot take part in BigDecimal arithmetic without parsing; OrderDetailBean keeps total
     * as a BigDecimal.
     */
    private String total;
    private FarmerBean v_farmer;//菜农
    private String overweight_time;
    private String v_repay_status;
    private BigDecimal suttle;
    private int quality; //验收
    private String v_quality;
    private int order_id;
    private String v_order_id;
    private int state; //订单状态
    private String v_state; //订单状态
    /**
     * quality, state, repay_status and payment_states each have a String partner beginning with
     * v_, and this class keeps none of these pairs in sync.
     */
    private int repay_status;
    private BigDecimal overweight_num;
    private BigDecimal peeling;
    /**
     * peeling_num is a count held as int while peeling and peeling_1 to peeling_4 are BigDecimal
     * amounts; no method relates the four numbered values to peeling or to the count.
     */
    private int peeling_num;
    private BigDecimal peeling_1;
    private BigDecimal peeling_2;
    private BigDecimal peeling_3;
    private BigDecimal peeling_4;
    private String payment; //批发价
    private int payment_states;//付款状态 1 全部付款  2部分付款 3 未付款
    private String v_payment_states;
    private BigDecimal unrepay;
    private BigDecimal variable_price;
    private String comment;
    private int basket_count; //筐数
    private BigDecimal out_weight;
    private int order_type; //分类
    /**
     * v_shipper uses 0 to mean unset, and getV_shipper relies on that for its fallback.
     */
    private int v_shipper;
    private String v_shipper_id;
    private int specification_peeling_num;
    private String account;
    /**
     * calculate is stored and returned as given; nothing in this class computes it.
     */
    private  BigDecimal calculate;
    private  String name;
    /**
     * Boxed Integer, unlike id, so getVid returns null when the value was never set.
     */
    private Integer vid;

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

    //为空时取菜农名称
    public String getV_name() {
        // StringUtils.isEmpty treats both null and the zero-length string as empty, so either one
        // triggers the fallback, while a string of spaces is not empty and is returned as it is.
        if(StringUtils.isEmpty(v_name)){
            // With no farmer attached the result is null even if v_name was set to an empty
            // string; with v_name null and a farmer whose getName returns X, the result is X.
            return v_farmer!=null?v_farmer.getName():null;
        }
        return v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public int getVe_type() {
        return ve_type;
    }

    public void setVe_type(int ve_type) {
        this.ve_type = ve_type;
    }

    public String getV_ve_type() {
        return v_ve_type;
    }

    public void setV_ve_type(String v_ve_type) {
        this.v_ve_type = v_ve_type;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getOverweight_time() {
        return overweight_time;
    }

    public void setOverweight_time(String overweight_time) {
        this.overweight_time = overweight_time;
    }

    public String getV_repay_status() {
        return v_repay_status;
    }

    public void setV_repay_status(String v_repay_status) {
        this.v_repay_status = v_repay_status;
    }

    public BigDecimal getSuttle() {
        return suttle;
    }

    public void setSuttle(BigDecimal suttle) {
        this.suttle = suttle;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getV_quality() {
        return v_quality;
    }

    public void setV_quality(String v_quality) {
        this.v_quality = v_quality;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getV_order_id() {
        return v_order_id;
    }

    public void setV_order_id(String v_order_id) {
        this.v_order_id = v_order_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getV_state() {
        return v_state;
    }

    public void setV_state(String v_state) {
        this.v_state = v_state;
    }

    public int getRepay_status() {
        return repay_status;
    }

    public void setRepay_status(int repay_status) {
        this.repay_status = repay_status;
    }

    public BigDecimal getOverweight_num() {
        return overweight_num;
    }

    public void setOverweight_num(BigDecimal overweight_num) {
        this.overweight_num = overweight_num;
    }

    public BigDecimal getPeeling() {
        return peeling;
    }

    public void setPeeling(BigDecimal peeling) {
        this.peeling = peeling;
    }

    public int getPeeling_num() {
        return peeling_num;
    }

    public void setPeeling_num(int peeling_num) {
        this.peeling_num = peeling_num;
    }

    public BigDecimal getPeeling_1() {
        return peeling_1;
    }

    public void setPeeling_1(BigDecimal peeling_1) {
        this.peeling_1 = peeling_1;
    }

    public BigDecimal getPeeling_2() {
        return peeling_2;
    }

    public void setPeeling_2(BigDecimal peeling_2) {
        this.peeling_2 = peeling_2;
    }

    public BigDecimal getPeeling_3() {
        return peeling_3;
    }

    public void setPeeling_3(BigDecimal peeling_3) {
        this.peeling_3 = peeling_3;
    }

    public BigDecimal getPeeling_4() {
        return peeling_4;
    }

    public void setPeeling_4(BigDecimal peeling_4) {
        this.peeling_4 = peeling_4;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public BigDecimal getVariable_price() {
        return variable_price;
    }

    public void setVariable_price(BigDecimal variable_price) {
        this.variable_price = variable_price;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getBasket_count() {
        return basket_count;
    }

    public void setBasket_count(int basket_count) {
        this.basket_count = basket_count;
    }

    public BigDecimal getOut_weight() {
        return out_weight;
    }

    public void setOut_weight(BigDecimal out_weight) {
        this.out_weight = out_weight;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    //为0时取出货单的值
    public int getV_shipper() {
        // 0 is the sentinel: v_shipper 0 with a shipment order whose getShipper is 5 returns 5,
        // v_shipper 3 returns 3 whatever the order holds, and 0 with no order returns 0, so a
        // stored 0 can never override the order's value.
        if(v_shipper==0){
            return v_group_order!=null?v_group_order.getShipper():0;
        }
        return v_shipper;
    }

    public void setV_shipper(int v_shipper) {
        this.v_shipper = v_shipper;
    }

    //为空时取出货单的值
    public String getV_shipper_id() {
        // Null or empty triggers reading the order, and with no order attached the result is null,
        // so an empty string that was set comes back as null.
        if(StringUtils.isEmpty(v_shipper_id)){
           return v_group_order!=null?v_group_order.getV_shipper_id():null;
        }
        return v_shipper_id;
    }

    public void setV_shipper_id(String v_shipper_id) {
        this.v_shipper_id = v_shipper_id;
    }

    public int getSpecification_peeling_num() {
        return specification_peeling_num;
    }

    public void setSpecification_peeling_num(int specification_peeling_num) {
        this.specification_peeling_num = specification_peeling_num;
    }

    public int getIs_peeling_all() {
        return is_peeling_all;
    }

    public void setIs_peeling_all(int is_peeling_all) {
        this.is_peeling_all = is_peeling_all;
    }

    public Integer getVid() {
        return vid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public BigDecimal getUnrepay() {
        return unrepay;
    }

    public void setUnrepay(BigDecimal unrepay) {
        this.unrepay = unrepay;
    }

    public int getPayment_states() {
        return payment_states;
    }

    public void setPayment_states(int payment_states) {
        this.payment_states = payment_states;
    }

    public String getV_payment_states() {
        return v_payment_states;
    }

    public void setV_payment_states(String v_payment_states) {
        this.v_payment_states = v_payment_states;
    }

    public BigDecimal getCalculate() {
        return calculate;
    }

    public void setCalculate(BigDecimal calculate) {
        this.calculate = calculate;
    }

    public FarmerBean getV_farmer() {
        // Returns the raw field, unlike getV_name, which reads the farmer only when v_name is
        // empty.
        return v_farmer;
    }

    public void setV_farmer(FarmerBean v_farmer) {
        this.v_farmer = v_farmer;
    }

    public VeGroup getV_ve_group() {
        return v_ve_group;
    }

    public void setV_ve_group(VeGroup v_ve_group) {
        this.v_ve_group = v_ve_group;
    }

    public VegroupOrder getV_group_order() {
        // Raw shipment order that getV_shipper and getV_shipper_id read through, so replacing it
        // changes what they return whenever their own fields are unset.
        return v_group_order;
    }

    public void setV_group_order(VegroupOrder v_group_order) {
        this.v_group_order = v_group_order;
    }

    public String getName() {
        // name is separate from v_name and plays no part in the fallback of getV_name.
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
