/*
 * Groups a printer value with a list of PrintHgzBean entries; both are null until set, and the
 * setter keeps the caller's list reference.
 */
package com.valrotra.nc.model;

import java.util.List;

public class PrintHgzBeanList {
    private String v_printer;

    public String getV_printer() {
        return v_printer;
    }

    public void setV_printer(String v_printer) {
        this.v_printer = v_printer;
    }

    private List<PrintHgzBean> v_bill_sales_list;

    public List<PrintHgzBean> getV_bill_sales_list() {
        return v_bill_sales_list;
    }

    public void setV_bill_sales_list(List<PrintHgzBean> v_bill_sales_list) {
        this.v_bill_sales_list = v_bill_sales_list;
    }
}
