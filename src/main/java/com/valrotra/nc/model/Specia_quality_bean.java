package com.valrotra.nc.model;

/**
 * Selectable manager or packing of a plan; defaults is the current selection.
 */
public class Specia_quality_bean {
    private int id;
    private String name;
    private boolean defaults;

    public Specia_quality_bean(int id, String name, boolean defaults) {
        this.id = id;
        this.name = name;
        this.defaults = defaults;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDefaults() {
        return defaults;
    }

    public void setDefaults(boolean defaults) {
        this.defaults = defaults;
    }
}
