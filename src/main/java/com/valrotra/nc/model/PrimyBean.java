/*
 * Pairs a permission id with its state as two plain ints; both default to 0 and any int is
 * accepted.
 */
package com.valrotra.nc.model;

public class PrimyBean {
    private int power_id;    //权限ID
    private int power_state; //权限状态（0 ，1）

    public int getPower_id() {
        return power_id;
    }

    public void setPower_id(int power_id) {
        this.power_id = power_id;
    }

    public int getPower_state() {
        return power_state;
    }

    public void setPower_state(int power_state) {
        this.power_state = power_state;
    }
}
