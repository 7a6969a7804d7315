package com.valrotra.nc.model;

/**
 * Permission of a role (listYzRolePower) or user (listYzUserPower), shown as a tree node.
 */
public class RolePowerBean {
    private int power_id;
    private int pid;
    private String name;
    private boolean power_state; //true 已授权

    public int getPower_id() {
        return power_id;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public boolean isPower_state() {
        return power_state;
    }
}
