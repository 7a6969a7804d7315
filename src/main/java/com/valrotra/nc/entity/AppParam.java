/*
 * Holds one set of request parameters: app signature and version, OS, brand, two boolean flags and
 * a payment amount. Every field can be changed through plain getters and setters. The six-argument
 * constructor leaves paymoney null, and it stays null until setPaymoney is called.
 */
package com.valrotra.nc.entity;

/**
 * 接口请求参数
 */
public class AppParam {
    private String app_sign;
    private String app_ver;
    private String os;
    private String brand;
    private boolean is_wifi;
    private boolean is_crack;
    /**
     * The amount is kept as a String, not a number, and is null when the object comes from the
     * shorter constructor.
     */
    private String paymoney;

    public AppParam(String app_sign, String app_ver, String os, String brand, boolean is_wifi, boolean is_crack, String paymoney) {
        this.app_sign = app_sign;
        this.app_ver = app_ver;
        this.os = os;
        this.brand = brand;
        this.is_wifi = is_wifi;
        this.is_crack = is_crack;
        this.paymoney = paymoney;
    }

    /**
     * Works like the full constructor but without paymoney.
     */
    public AppParam(String app_sign, String app_ver, String os, String brand, boolean is_wifi, boolean is_crack) {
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
     * The getter name follows the JavaBean is-prefix for a boolean field whose name already starts
     * with is_.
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

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }
}
