/*
 * Read-only holder of one manager row: id, name, phone, and the role as a code (user_type) and as
 * display text (v_user_type).
 */
package com.valrotra.nc.model;

/**
 * Row of listVeVegroupManager3 (station managers).
 */
public class AdminBean {
    private int id;
    private String name;
    private String phone;
    private String v_user_type; //角色名称
    private int user_type; //角色类型

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getV_user_type() {
        return v_user_type;
    }

    public int getUser_type() {
        return user_type;
    }
}
