/*
 * Mutable holder for one device model record, in which every private field has a plain getter and
 * setter pair that store or return the value unchanged, with no validation and no logic linking
 * fields.
 */
package com.valrotra.nc.model;

public class DeviceBean {
    /**
     * 型号id
     */
    private int id;

    /**
     * 型号名称
     */
    private String name;

    /**
     * Both token strings stay null until set, and nothing here ties them together.
     */
    private String iottoken;
    private String iottoken2;


    private String pr_topic1;


    /**
     * 启用的默认设备
     */
    private int def_device;

    public int getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(int weight_unit) {
        this.weight_unit = weight_unit;
    }

    /**
     * Declared after its accessors; it reads 0 until set.
     */
    private int weight_unit;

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

    public String getIottoken() {
        return iottoken;
    }

    public void setIottoken(String iottoken) {
        this.iottoken = iottoken;
    }

    public String getIottoken2() {
        return iottoken2;
    }

    public void setIottoken2(String iottoken2) {
        this.iottoken2 = iottoken2;
    }

    public String getPr_topic1() {
        return pr_topic1;
    }

    public void setPr_topic1(String pr_topic1) {
        this.pr_topic1 = pr_topic1;
    }

    public int getDef_device() {
        return def_device;
    }

    public void setDef_device(int def_device) {
        this.def_device = def_device;
    }

    /**
     * 是否是Android专用1 ,否则0
     */
    private int is_android;

    /**
     * Returns the raw int flag, so an unset bean reports 0, meaning not Android-only.
     */
    public int getIs_android() {
        return is_android;
    }

    public void setIs_android(int is_android) {
        this.is_android = is_android;
    }
}
