/*
 * Bundles four Strings and two booleans supplied all at once through its only constructor, with
 * setters to change each of them afterwards.
 */
package com.valrotra.nc.model;

public class AppparamBean {
    private String app_sign;
    private String app_ver;
    private String os;
    private String brand;
    private boolean is_wifi;
    private boolean is_crack;
    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance must
     * be built with all six values; arguments are stored as given, nulls included.
     */
    public AppparamBean(String app_sign, String app_ver, String os, String brand, boolean is_wifi, boolean is_crack) {
        this.app_sign = app_sign;
        this.app_ver = app_ver;
        this.os = os;
        this.brand = brand;
        this.is_wifi = is_wifi;
        this.is_crack = is_crack;
    }

    public String getApp_sign() {
        return app_sign;
    }

    public void setApp_sign(String app_sign) {
        this.app_sign = app_sign;
    }

    public String getApp_ver() {
        return app_ver;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Named isIs_wifi, so JavaBeans introspection sees a boolean property called is_wifi; the same
     * holds for isIs_crack below.
     */
    public boolean isIs_wifi() {
        return is_wifi;
    }

    public void setIs_wifi(boolean is_wifi) {
        this.is_wifi = is_wifi;
    }

    public boolean isIs_crack() {
        return is_crack;
    }

    public void setIs_crack(boolean is_crack) {
        this.is_crack = is_crack;
    }
}
