/*
 * A read-only data holder with getters and no setters: the group has a name, and each V_children
 * item carries its id as text, its name and its group's pid.
 */
package com.valrotra.nc.setting.activity.activeEditor.activity;

import java.util.List;

/**
 * Variety group with the varieties not chosen yet (listGroupUnselectType).
 */
public class VarietiesBean {
    private String name;
    private List<V_children> v_children;

    public String getName() {
        return name;
    }

    /**
     * The list is returned as stored, with no copy and no null check.
     */
    public List<V_children> getV_children() {
        return v_children;
    }

    public static class V_children {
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
}
