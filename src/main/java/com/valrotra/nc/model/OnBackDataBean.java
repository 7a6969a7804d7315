/*
 * Packages filter settings, totals, two transaction records and a refresh flag into one object.
 * They are set together through the constructor and can be changed afterwards through setters.
 */
package com.valrotra.nc.model;

public class OnBackDataBean {

    private ScreeningBean screeningBean;
    private AllTotal v_all_total;
    private JIaoyiBean jIaoyiBean;
    private JIaoyiBean jIaoyiBean2;
    private boolean isRefresh;

    /**
     * The only constructor takes all five values, so Java supplies no no-argument one. The two
     * JIaoyiBean arguments share a type, so passing them in swapped order compiles, and none of
     * the arguments is checked for null.
     */
    public OnBackDataBean(boolean isRefresh,ScreeningBean screeningBean,AllTotal v_all_total,JIaoyiBean jIaoyiBean,JIaoyiBean jIaoyiBean2){
        this.isRefresh = isRefresh;
        this.screeningBean = screeningBean;
        this.v_all_total = v_all_total;
        this.jIaoyiBean =jIaoyiBean;
        this.jIaoyiBean2 = jIaoyiBean2;
    }

    public ScreeningBean getScreeningBean() {
        return screeningBean;
    }

    public void setScreeningBean(ScreeningBean screeningBean) {
        this.screeningBean = screeningBean;
    }

    public JIaoyiBean getjIaoyiBean() {
        return jIaoyiBean;
    }

    public void setjIaoyiBean(JIaoyiBean jIaoyiBean) {
        this.jIaoyiBean = jIaoyiBean;
    }

    public AllTotal getV_all_total() {
        return v_all_total;
    }

    public void setV_all_total(AllTotal v_all_total) {
        this.v_all_total = v_all_total;
    }

    public JIaoyiBean getjIaoyiBean2() {
        return jIaoyiBean2;
    }

    public void setjIaoyiBean2(JIaoyiBean jIaoyiBean2) {
        this.jIaoyiBean2 = jIaoyiBean2;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
