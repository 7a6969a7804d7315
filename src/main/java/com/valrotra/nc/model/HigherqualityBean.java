package com.valrotra.nc.model;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * Variety (品种) of listVeTypeQuality / listVeTypeQuality2 with its qualities (品质) in v_children;
 * the first column of the variety/quality picker.
 */
public class HigherqualityBean implements IPickerViewData {
    private int id;
    private String name;
    private List<V_children> v_children;

    public int getId() {
        return id;
    }

    public List<V_children> getV_children() {
        return v_children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class V_children {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
