/*
 * Read-only holder of one issue or loss record: a type code and its name, the material detail text
 * and the time.
 */
package com.valrotra.nc.model;

/**
 * Material issue/loss record of a farmer (listVFarmerBrokerageTypeList).
 */
public class MaterialPlans {
    private int id;
    /**
     * Only code 0, an issue, is marked as editable; the other codes are not named here.
     */
    private int types; //0 领料(可修改)
    private String typename;
    private String brokerage; //物料明细
    private String addtime;

    public int getId() {
        return id;
    }

    public int getTypes() {
        return types;
    }

    public String getTypename() {
        return typename;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public String getAddtime() {
        return addtime;
    }
}
