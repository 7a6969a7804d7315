package com.valrotra.nc.orderSelect;

/**
 * A variety choice (listVeVegroupManagerType, or listVeTypeQuality when editing); the edited
 * list is sent back whole as v_type.
 */
public class OrderTypeItemBean {
    private Integer id;
    private String name;
    private int state;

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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
