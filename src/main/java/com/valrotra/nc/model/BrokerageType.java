package com.valrotra.nc.model;

/**
 * Material (物料) row of listVVeBrokerageType; picked ones are posted back as v_brokerage_list.
 */
public class BrokerageType {
    /**
     * 物料id. Not read by the app; it goes back to the server when the list is posted.
     */
    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
