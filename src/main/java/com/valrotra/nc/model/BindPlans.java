/*
 * Holds one bound package template as a plain mutable bean, with a getter and setter for each
 * private field and no validation, derived values or links between fields. BigDecimal and String
 * fields stay null and int fields stay 0 until a setter runs, so callers that read amounts must
 * handle null.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

/**
 * 绑定套餐
 */
public class BindPlans {

    private String name; // 套装名称
    /**
     * Kept as a String, so no time format is checked or parsed here.
     */
    private String overweight_time; // 超重时间
    private BigDecimal overweight_num; // 超重数量
    private BigDecimal peeling; // 剥皮费
    private BigDecimal suttle; // 净重
    private int id; // 模板id
    /**
     * Stored apart from peeling_1 to peeling_4, and nothing in this class checks those four values
     * against this number or picks one of them by it.
     */
    private int peeling_num; // 剥皮设置
    /**
     * The four numbered peeling amounts are independent fields that each start null, and none of
     * them is filled from peeling or from another.
     */
    private BigDecimal peeling_1;
    private BigDecimal peeling_2;
    private BigDecimal peeling_3;
    private BigDecimal peeling_4;
    /**
     * Starts at 0 for a new instance, and no range is enforced.
     */
    private int basket_count;
    private String comment;

    /**
     * Starts false, and its getter uses the boolean form isV_default.
     */
    private boolean v_default;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOverweight_time() {
        return overweight_time;
    }

    public void setOverweight_time(String overweight_time) {
        this.overweight_time = overweight_time;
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

    public BigDecimal getSuttle() {
        return suttle;
    }

    public void setSuttle(BigDecimal suttle) {
        this.suttle = suttle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getBasket_count() {
        return basket_count;
    }

    public void setBasket_count(int basket_count) {
        this.basket_count = basket_count;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isV_default() {
        return v_default;
    }

    public void setV_default(boolean v_default) {
        this.v_default = v_default;
    }
}
