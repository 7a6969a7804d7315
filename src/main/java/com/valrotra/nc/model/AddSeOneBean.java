/*
 * Holds an int dsqty_flag and a String dsqty_msg through plain getters and setters; the flag reads
 * 0 and the message null until set.
 */
package com.valrotra.nc.model;

public class AddSeOneBean {
    private int dsqty_flag;
    private String dsqty_msg;

    public int getDsqty_flag() {
        return dsqty_flag;
    }

    public void setDsqty_flag(int dsqty_flag) {
        this.dsqty_flag = dsqty_flag;
    }

    public String getDsqty_msg() {
        return dsqty_msg;
    }

    public void setDsqty_msg(String dsqty_msg) {
        this.dsqty_msg = dsqty_msg;
    }

}
