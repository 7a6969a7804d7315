/*
 * Holds the values for one printed slip: two printer fields, order and party references, price,
 * overweight figures, totals, net weight, tare and three phone numbers. Apart from the int id,
 * every field is a String, so amounts travel as text with no parsing, rounding or check here.
 * There is no constructor, so each field stays null, and id stays 0, until its setter runs.
 */
package com.valrotra.nc.model;

public class PrintBean {

    private int id;
    /**
     * v_printer and v_printer2 are set and read separately. Nothing here falls back from one to
     * the other when one is null.
     */
    private String v_printer;
    private String v_printer2;
    private String order_code;
    private String gfid;
    private String price;
    /**
     * overweight_num, total, suttle and peeling are independent strings. total is not derived from
     * price or weight in this class, so the caller must set them consistently.
     */
    private String overweight_num;
    private String total;
    private String suttle;
    private String overweight_time;
    private String peeling;
    /**
     * Three separate phone fields, each kept on its own; none defaults to another when it is
     * unset.
     */
    private String v_customer_service_phone;
    private String v_farmer_phone;
    private String v_phone;
    private String ve_type;
    private String vid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV_printer() {
        return v_printer;
    }

    public void setV_printer(String v_printer) {
        this.v_printer = v_printer;
    }

    public String getV_printer2() {
        return v_printer2;
    }

    public void setV_printer2(String v_printer2) {
        this.v_printer2 = v_printer2;
    }

    public String getGfid() {
        return gfid;
    }

    public void setGfid(String gfid) {
        this.gfid = gfid;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getOverweight_num() {
        return overweight_num;
    }

    public void setOverweight_num(String overweight_num) {
        this.overweight_num = overweight_num;
    }

    public String getOverweight_time() {
        return overweight_time;
    }

    public void setOverweight_time(String overweight_time) {
        this.overweight_time = overweight_time;
    }

    public String getPeeling() {
        return peeling;
    }

    public void setPeeling(String peeling) {
        this.peeling = peeling;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSuttle() {
        return suttle;
    }

    public void setSuttle(String suttle) {
        this.suttle = suttle;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getV_phone() {
        return v_phone;
    }

    public void setV_phone(String v_phone) {
        this.v_phone = v_phone;
    }

    public String getVe_type() {
        return ve_type;
    }

    public void setVe_type(String ve_type) {
        this.ve_type = ve_type;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getV_customer_service_phone() {
        return v_customer_service_phone;
    }

    public void setV_customer_service_phone(String v_customer_service_phone) {
        this.v_customer_service_phone = v_customer_service_phone;
    }

    public String getV_farmer_phone() {
        return v_farmer_phone;
    }

    public void setV_farmer_phone(String v_farmer_phone) {
        this.v_farmer_phone = v_farmer_phone;
    }
}
