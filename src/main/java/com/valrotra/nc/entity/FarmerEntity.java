/*
 * Wraps a single FarmerBean in the field v_farmer, which is null until setV_farmer is called.
 */
package com.valrotra.nc.entity;

import com.valrotra.nc.model.FarmerBean;

/**
 * des:农户对象
 */
public class FarmerEntity {
    private FarmerBean v_farmer;

    public FarmerBean getV_farmer() {
        return v_farmer;
    }

    public void setV_farmer(FarmerBean v_farmer) {
        this.v_farmer = v_farmer;
    }
}
