/*
 * Holds one device record: an id, a name, two token strings, a topic string and a hide flag kept
 * both as an int and as text. Each field has a plain getter and setter.
 */
package com.valrotra.nc.model;

public class EquipmentBean {

    private  int id;
    private String name;
    private String iot_token;
    /**
     * A second token kept apart from iot_token. Neither getter checks whether a value was set, so
     * either may return null.
     */
    private String iot_token2;
    private String pr_topic1;
    /**
     * Text form of is_hide, and the two are set separately, so changing is_hide does not update
     * this string.
     */
    private String v_is_hide;
    private int is_hide;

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

    public String getIot_token() {
        return iot_token;
    }

    public void setIot_token(String iot_token) {
        this.iot_token = iot_token;
    }

    public String getPr_topic1() {
        return pr_topic1;
    }

    public void setPr_topic1(String pr_topic1) {
        this.pr_topic1 = pr_topic1;
    }

    public int getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(int is_hide) {
        this.is_hide = is_hide;
    }

    public String getV_is_hide() {
        return v_is_hide;
    }

    public void setV_is_hide(String v_is_hide) {
        this.v_is_hide = v_is_hide;
    }

    public String getIot_token2() {
        return iot_token2;
    }

    public void setIot_token2(String iot_token2) {
        this.iot_token2 = iot_token2;
    }
}
