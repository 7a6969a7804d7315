/*
 * Wraps a single tomorrow string with a getter and setter; nothing else.
 */
package com.valrotra.nc.model;

public class DetailOrderDay {

    private String tomorrow;

    public String getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(String tomorrow) {
        this.tomorrow = tomorrow;
    }
}
