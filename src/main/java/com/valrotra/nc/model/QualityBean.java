/*
 * Read-only quality row: getters expose id, name and v_defaults, and nothing in this class assigns
 * them.
 */
package com.valrotra.nc.model;

/**
 * Quality row of listVeQuality.
 */
public class QualityBean {
    private int id;
    private String name;
    private String v_defaults;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getV_defaults() {
        return v_defaults;
    }
}
