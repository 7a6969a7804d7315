/*
 * Bundles a transaction record, its modified counterpart and a totals object for one edit; the
 * accessors only store and return them.
 */
package com.valrotra.nc.model;

public class ModifyJyBean {

    public JIaoyiBean getV_detail() {
        return v_detail;
    }

    public void setV_detail(JIaoyiBean v_detail) {
        this.v_detail = v_detail;
    }

    private JIaoyiBean v_detail;
    /**
     * Same type as v_detail, so swapping the two compiles without error.
     */
    private JIaoyiBean v_detail2;//修改后

    public AllTotal getV_all_total() {
        return v_all_total;
    }

    public void setV_all_total(AllTotal v_all_total) {
        this.v_all_total = v_all_total;
    }

    private AllTotal v_all_total;


    public JIaoyiBean getV_detail2() {
        return v_detail2;
    }

    public void setV_detail2(JIaoyiBean v_detail2) {
        this.v_detail2 = v_detail2;
    }
}
