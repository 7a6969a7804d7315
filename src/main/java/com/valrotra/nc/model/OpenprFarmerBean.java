package com.valrotra.nc.model;

import java.math.BigDecimal;

/**
 * Unpriced transaction of a farmer (listVeOrdersNotPayment); the edited list is posted back as
 * v_order_list.
 */
public class OpenprFarmerBean {
    /**
     * 交易id. Not read by the app; it goes back to the server with the list.
     */
    private int id;
    private int ve_type;
    private String v_ve_type;
    private String v_quality;
    private BigDecimal price;
    private BigDecimal suttle; //净重
    private BigDecimal peeling_2; //二次去皮
    private int peeling_num;
    private String overweight_time;
    private String peeling_22; //peeling_2 as first shown, to restore it
    private String suttle22; //suttle as first shown, to restore it

    public int getVe_type() {
        return ve_type;
    }

    public String getV_ve_type() {
        return v_ve_type;
    }

    public String getV_quality() {
        return v_quality;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSuttle() {
        return suttle;
    }

    public void setSuttle(BigDecimal suttle) {
        this.suttle = suttle;
    }

    public BigDecimal getPeeling_2() {
        return peeling_2;
    }

    public void setPeeling_2(BigDecimal peeling_2) {
        this.peeling_2 = peeling_2;
    }

    public int getPeeling_num() {
        return peeling_num;
    }

    public String getOverweight_time() {
        return overweight_time;
    }

    public String getPeeling_22() {
        return peeling_22;
    }

    public void setPeeling_22(String peeling_22) {
        this.peeling_22 = peeling_22;
    }

    public String getSuttle22() {
        return suttle22;
    }

    public void setSuttle22(String suttle22) {
        this.suttle22 = suttle22;
    }
}
