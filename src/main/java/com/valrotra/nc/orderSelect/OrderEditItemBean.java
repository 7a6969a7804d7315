package com.valrotra.nc.orderSelect;

/**
 * A choice of a list the picker can edit (shippers, varieties): state is set to 1 on every row
 * loaded for editing.
 */
public abstract class OrderEditItemBean extends OrderItemBean<Integer> {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
