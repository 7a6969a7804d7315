/*
 * Read-only manager row: the class has getters for id, name, phone and v_vid but no setters, so
 * callers cannot change them.
 */
package com.valrotra.nc.model;

/**
 * Tenant manager row of listVeVegroupManager2.
 */
public class TenantManagerListBean {
    private int id;
    private String name;
    private String phone;
    private String v_vid; //收菜点名称

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getV_vid() {
        return v_vid;
    }
}
