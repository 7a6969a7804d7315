package com.valrotra.nc.model;

/**
 * One quality certificate (合格证) of printerBillSalesHGZList; all values are printed as text.
 */
public class PrintHgzBean {
    private String ve_type; //产品名称
    private String weight;
    private String manager; //生产者
    private String phone;
    private String printtime; //开具日期

    public String getVe_type() {
        return ve_type;
    }

    public String getWeight() {
        return weight;
    }

    public String getManager() {
        return manager;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrinttime() {
        return printtime;
    }
}
