/*
 * Pairs an int gfid with a String v_gfid and keeps remaining_account as a String, so no numeric
 * handling happens here; gfid reads 0 and the Strings null until set.
 */
package com.valrotra.nc.model;

public class AdvanceBean {
    private int gfid;
    private String v_gfid;
    private String remaining_account;

    public int getGfid() {
        return gfid;
    }

    public void setGfid(int gfid) {
        this.gfid = gfid;
    }

    public String getV_gfid() {
        return v_gfid;
    }

    public void setV_gfid(String v_gfid) {
        this.v_gfid = v_gfid;
    }

    public String getRemaining_account() {
        return remaining_account;
    }

    public void setRemaining_account(String remaining_account) {
        this.remaining_account = remaining_account;
    }
}
