package com.valrotra.nc.model;

/**
 * Issued count of one material in a packing order (listVVeBrokerageType3), posted back as
 * v_brokerage_type_list.
 */
public class BrokerageType3 {
    /**
     * 物料id. Not read by the app; it goes back to the server with the list.
     */
    private int brokerage_type_id;
    private String v_brokerage_type_id; //物料名称
    private int num; //数量

    public String getV_brokerage_type_id() {
        return v_brokerage_type_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
