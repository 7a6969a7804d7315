/*
 * Carries thirteen String values plus the same dsqty_flag and dsqty_msg pair as AddSeOneBean, each
 * reached through a plain getter and setter with no checks or conversion. Every field except
 * dsqty_flag is a String, including total, price and suttle, so any number parsing or formatting
 * falls to the code that fills or reads the bean.
 */
package com.valrotra.nc.model;

public class AddSeTwoBean {
    private String order_code;
    private String ve_type;
    /**
     * Stored as the exact String handed in, so a value such as "12.50" stays text here, and null
     * is accepted.
     */
    private String total;
    private String peeling;
    private String v_phone;
    private String overweight_num;
    private String price;
    private String overweight_time;
    private String gfid;
    private String vid;
    private String suttle;
    private String printer;
    private String v_customer_service_phone;

    /**
     * Primitive int, so an instance from the implicit no-argument constructor reports 0 here until
     * setDsqty_flag is called, and that 0 cannot be told apart from an explicitly stored 0.
     */
    private int dsqty_flag;
    /**
     * Null until set, unlike the flag beside it, so readers must handle a missing message
     * separately from the flag's 0 default.
     */
    private String dsqty_msg;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getVe_type() {
        return ve_type;
    }

    public void setVe_type(String ve_type) {
        this.ve_type = ve_type;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPeeling() {
        return peeling;
    }

    public void setPeeling(String peeling) {
        this.peeling = peeling;
    }

    public String getV_phone() {
        return v_phone;
    }

    public void setV_phone(String v_phone) {
        this.v_phone = v_phone;
    }

    public String getOverweight_num() {
        return overweight_num;
    }

    public void setOverweight_num(String overweight_num) {
        this.overweight_num = overweight_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOverweight_time() {
        return overweight_time;
    }

    public void setOverweight_time(String overweight_time) {
        this.overweight_time = overweight_time;
    }

    public String getGfid() {
        return gfid;
    }

    public void setGfid(String gfid) {
        this.gfid = gfid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getSuttle() {
        return suttle;
    }
    public void setSuttle(String suttle) {
        this.suttle = suttle;
    }
    public String getPrinter() {
        return printer;
    }
    public void setPrinter(String printer) {
        this.printer = printer;
    }
    public String getV_customer_service_phone() {
        return v_customer_service_phone;
    }
    public void setV_customer_service_phone(String v_customer_service_phone) {
        this.v_customer_service_phone = v_customer_service_phone;
    }
    public int getDsqty_flag() {
        return dsqty_flag;
    }

    public void setDsqty_flag(int dsqty_flag) {
        this.dsqty_flag = dsqty_flag;
    }

    public String getDsqty_msg() {
        return dsqty_msg;
    }

    public void setDsqty_msg(String dsqty_msg) {
        this.dsqty_msg = dsqty_msg;
    }
}
