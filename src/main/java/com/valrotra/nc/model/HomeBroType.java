package com.valrotra.nc.model;

/**
 * Material row of listVVeBrokerageType2 with the count typed for it, posted back as
 * v_brokerage_type_list.
 */
public class HomeBroType {
    /**
     * 物料id. Not read by the app; it goes back to the server with the list.
     */
    private int id;
    private String name;
    /**
     * Boxed because MaterialActivity sends a null count as 0. The rows of listVVeBrokerageType2 must
     * still carry a number: HomeBroTypeAdapter unboxes it to compare with 0.
     */
    private Integer num;

    public String getName() {
        return name;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
