package com.valrotra.nc.setting.activity.activeEditor.activity;

/**
 * Variety the station has chosen (listGroupAndAllType); id is numeric text.
 */
public class SelectedBean {
    private String id;
    private String name;
    private int pid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }
}
