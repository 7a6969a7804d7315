/*
 * Holds one set of filter criteria for a list screen: a position, a display name, a date, and ids
 * for merchant, shipper, goods, variety and quality. Fields are public and also have accessors, so
 * a write through either path changes the same value. Each constructor fills only part of the bean
 * and leaves the rest null.
 */
package com.valrotra.nc.model;

public class ScreeningBean {
    public Integer           position;  // 第几个
    public String            scr_name;    //  (上海茭白) 分类名  显示名字用
    public String            scr_date;    // (2018.5.2)  2018年  5月  2号
    public Integer           scr_pid;  //   商户ID          0时不作为筛选条件
    public Integer           scr_shipper_id; //    发货人ID        0时不作为筛选条件
    public Integer           scr_orderId;     //  (2件)      货物ID          0时不作为筛选条件
    public Integer           scr_variety;   //   (水果白4)  货物对应的商品ID 0时不作为筛选条件
    public Integer           scr_quality;  //   （特级）   货物质量       0时不作为筛选条件

    /**
     * Sets only position, so every scr_ field stays null. Null is not the same as the 0 that the
     * field comments treat as no filter.
     */
    public ScreeningBean(Integer position){
        this.position = position;
    }

    /**
     * Leaves position, scr_name, scr_pid and scr_orderId null. Unboxing any of them to int throws
     * NullPointerException.
     */
    public ScreeningBean(String scr_date, Integer scr_shipper_id, Integer scr_variety, Integer scr_quality) {
        this.scr_date = scr_date;
        this.scr_shipper_id = scr_shipper_id;
        this.scr_variety = scr_variety;
        this.scr_quality = scr_quality;
    }

    public String getScr_name() {
        return scr_name;
    }
    public void setScr_name(String scr_name) {
        this.scr_name = scr_name;
    }
    public String getScr_date() {
        return scr_date;
    }
    public void setScr_date(String scr_date) {
        this.scr_date = scr_date;
    }
    public Integer getScr_pid() {
        return scr_pid;
    }
    public void setScr_pid(Integer scr_pid) {
        this.scr_pid = scr_pid;
    }
    public Integer getScr_orderId() {
        return scr_orderId;
    }
    public void setScr_orderId(Integer scr_orderId) {
        this.scr_orderId = scr_orderId;
    }
    public Integer getScr_variety() {
        return scr_variety;
    }
    public void setScr_variety(Integer scr_variety) {
        this.scr_variety = scr_variety;
    }
    public Integer getScr_quality() {
        return scr_quality;
    }
    public void setScr_quality(Integer scr_quality) {
        this.scr_quality = scr_quality;
    }
    public Integer getScr_shipper_id() {
        return scr_shipper_id;
    }
    public void setScr_shipper_id(Integer scr_shipper_id) {
        this.scr_shipper_id = scr_shipper_id;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
