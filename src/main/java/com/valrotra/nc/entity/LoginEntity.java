package com.valrotra.nc.entity;

/**
 * Reply of veLogin, registryVeGroupManager and addVeGroup.
 */
public class LoginEntity {
    private String token;
    private int vid; //收菜点id

    public String getToken() {
        return token;
    }

    public int getVid() {
        return vid;
    }
}
