package com.valrotra.nc.model;

/**
 * Variety (菜品) of a transaction (JIaoyiBean.v_ve_group).
 */
public class VeGroup {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
