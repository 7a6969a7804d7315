package com.valrotra.nc.model;

/**
 * Permission of the signed-in user (UpdateBean.user_power): code is the action, power_state 0
 * allowed, 1 not allowed.
 */
public class User_power {
    private String code;
    private Integer power_state;

    public String getCode() {
        return code;
    }

    public Integer getPower_state() {
        return power_state;
    }
}
