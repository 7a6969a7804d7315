package com.valrotra.nc.model;

/**
 * Manager (listVeVegroupManagerForstaff) or packing (listVegroupOrderPacking) choice of a plan;
 * v_default marks the preselected ones.
 */
public class ForstaffBean {
    private int id;
    private String name;
    private boolean v_default;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isV_default() {
        return v_default;
    }
}
