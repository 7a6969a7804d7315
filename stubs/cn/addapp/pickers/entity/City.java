/*
 * Stand-in for android-pickers' City entity (cn.addapp:android-pickers, not served here): a city with
 * its numeric area id, name and counties.
 */
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class City {
    private String areaId;
    private String areaName;
    private List<County> counties = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
