/*
 * Read-only tenant row; addtime stays a String, so no date parsing or time-zone handling happens
 * here.
 */
package com.valrotra.nc.model;

/**
 * Tenant row of listLesseeVegroup.
 */
public class TenantManagerBean {
    private int id;
    private String name;
    private String addtime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddtime() {
        return addtime;
    }
}
