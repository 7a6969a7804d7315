package com.valrotra.nc.orderSelect;

/**
 * What the order picker's choices share: an id (of type I) and the name their chip shows.
 */
public abstract class OrderItemBean<I> {
    private I id;
    private String name;

    public I getId() {
        return id;
    }

    public void setId(I id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
