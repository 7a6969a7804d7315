package com.valrotra.nc.orderSelect;

/**
 * A shipper choice (listVeVegroupManagerShipper, or listVeShipper when editing); the edited
 * list is sent back whole as v_shipper.
 */
public class OrderShipperItemBean {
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
