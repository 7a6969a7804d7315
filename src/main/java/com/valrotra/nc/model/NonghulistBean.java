/*
 * Serves two list replies, farmer rows and shipper rows, through one set of read-only fields.
 */
package com.valrotra.nc.model;

/**
 * Farmer row (listVVeVegroupFarmer2) or shipper row (listVeVegroupManager).
 */
public class NonghulistBean {
    private int id;
    private int fid;
    private String name;
    private String phone;
    /**
     * A value of 0 means no shipper is bound to this row.
     */
    private int super_shipper_id; //0 未绑定
    /**
     * Each state comes twice, as a numeric code here and as display text in the matching v_ field.
     */
    private int real_time_states;
    private int historical_states;
    private String v_real_time_states;
    private String v_historical_states;

    public int getId() {
        return id;
    }

    public int getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getSuper_shipper_id() {
        return super_shipper_id;
    }

    public int getReal_time_states() {
        return real_time_states;
    }

    public int getHistorical_states() {
        return historical_states;
    }

    public String getV_real_time_states() {
        return v_real_time_states;
    }

    public String getV_historical_states() {
        return v_historical_states;
    }
}
