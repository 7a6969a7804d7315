/*
 * Stand-in for android-pickers' County entity (cn.addapp:android-pickers, not served here): a county
 * or district with its numeric area id and name.
 */
package cn.addapp.pickers.entity;

public class County {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
