/*
 * Plan id and name with a selection flag. The flag is the only field that can change after
 * construction.
 */
package com.valrotra.nc.model;

/**
 * Plan row of listVeVegroupOrderForNoPeningPrice with its selection.
 */
public class OpenpriceBean {
    private int id;
    private String name;
    private boolean select;

    public OpenpriceBean(int id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes the selection in place; id and name stay as constructed.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
