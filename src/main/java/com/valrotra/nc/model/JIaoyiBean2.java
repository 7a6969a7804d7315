/*
 * Declares a flat variant of the transaction record. Most fields repeat those of JIaoyiBean, but
 * shipper and shipper_id are plain values with no fallback, and the nested order, group and farmer
 * objects are absent. It adds num_code, name_pinyin, pid, master_id and grouptype.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

/**
 * Every field is private and no accessor or constructor is declared, so values can be set and read
 * only by reflection.
 */
public  class JIaoyiBean2 {
    private   int id;
    private String name;
    private String num_code;
    private String name_pinyin;
    private Integer vid;
    private int ve_type;//个人  团体
    private String v_ve_type;
    private BigDecimal price;
    private String total;
    private String overweight_time;
    private String v_repay_status;
    private BigDecimal suttle;
    private int quality; //验收
    private String v_quality;
    private int order_id;
    private String v_order_id;
    private int state; //订单状态
    private String v_state; //订单状态
    private int repay_status;
    private BigDecimal overweight_num;
    private BigDecimal peeling;
    private int peeling_num;
    private BigDecimal peeling_1;
    private BigDecimal peeling_2;
    private BigDecimal peeling_3;
    private BigDecimal peeling_4;
    private String payment;
    private BigDecimal variable_price;
    private String comment;
    private int basket_count; //筐数
    private BigDecimal out_weight;
    private int order_type; //分类
    private int shipper;
    private String shipper_id;
    private int is_peeling_all;//1：表示所有蔬菜都去皮
    private int specification_peeling_num;
    private String account;
    private BigDecimal unrepay;
    private Integer pid;
    private Integer master_id;
    private Integer grouptype;
    private int gfid;
    private BigDecimal calculate;
}
