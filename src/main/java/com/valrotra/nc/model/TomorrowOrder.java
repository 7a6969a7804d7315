/*
 * Holds a status as an int alongside a text status and a tomorrow value; the int and its text form
 * are set separately, and nothing here keeps them matched.
 */
package com.valrotra.nc.model;

public class TomorrowOrder {

    private int status;
    private String tomorrow;
    private String v_status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(String tomorrow) {
        this.tomorrow = tomorrow;
    }

    public String getV_status() {
        return v_status;
    }

    public void setV_status(String v_status) {
        this.v_status = v_status;
    }
}
