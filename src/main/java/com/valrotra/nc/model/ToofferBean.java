/*
 * Holds one supplier weighing entry: an id, a supplier name, an overweight amount, a tare value
 * and count, an added time, a device name and a selection flag. v_devicename and isSelect are
 * public and also have accessors, so both routes touch the same value.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class ToofferBean {
    public String v_devicename;
    public boolean isSelect;
    /**
     * id
     */
    private int id;
    /**
     * 供货商名称
     */
    private String name;
    /**
     * 超重费用
     */
    private BigDecimal overweight_num;
    /**
     *去皮信息
     */
    private BigDecimal peeling;
    /**
     * peeling_num starts at 0 and peeling starts null. Neither is checked against the other.
     */
    private int peeling_num;
    private String addtime;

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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getV_devicename() {
        return v_devicename;
    }

    public void setV_devicename(String v_devicename) {
        this.v_devicename = v_devicename;
    }
}
