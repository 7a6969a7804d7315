package com.valrotra.nc.orderSelect;

/**
 * A quality choice (listVeQualityNoVeid); its id is sent as quality.
 */
public class OrderQualityItemBean {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
