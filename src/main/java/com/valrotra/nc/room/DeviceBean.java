/*
 * Room entity for one device row. Its eight public fields map one to one onto the DeviceBean table
 * that the 4-to-5 migration creates, and the reading code fills them through the no-argument
 * constructor.
 */
package com.valrotra.nc.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DeviceBean {

    /**
     * The id is not generated: the caller supplies it, and inserting another bean with the same id
     * replaces the stored row.
     */
    @PrimaryKey
    public int id;
    public String name;
    public String iottoken;
    public String iottoken2;
    public String pr_topic1;
    /**
     * DeviceDao treats this as a 0/1 flag, clearing it on every row or setting it to 1 on one id.
     */
    public int def_device;
    public int weight_unit;
    public int is_android;

    public DeviceBean() {
    }

    /**
     * The argument order matches the table's column order.
     */
    public DeviceBean(int id, String name, String iottoken, String iottoken2, String pr_topic1, int def_device, int weight_unit, int is_android) {
        this.id = id;
        this.name = name;
        this.iottoken = iottoken;
        this.iottoken2 = iottoken2;
        this.pr_topic1 = pr_topic1;
        this.def_device = def_device;
        this.weight_unit = weight_unit;
        this.is_android = is_android;
    }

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

    public int getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(int weight_unit) {
        this.weight_unit = weight_unit;
    }

    public int getIs_android() {
        return is_android;
    }

    public void setIs_android(int is_android) {
        this.is_android = is_android;
    }
}
