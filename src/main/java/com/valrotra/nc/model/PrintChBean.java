/*
 * Holds the text values for one printed bill: printer, shipper, bill time, service phone,
 * brokerage and its types, incurred expense, piece count, weight, receivables, price and quality.
 * Every field is a String and there is no constructor, so each starts null and is returned exactly
 * as it was set.
 */
package com.valrotra.nc.model;

public class PrintChBean {
    /**
     * This field is named printer, not v_printer as in PrintBean, so code filling both beans must
     * use the matching setter for each.
     */
    private String printer;
    private String vid;
    private String ve_type;
    private String shipper;
    private String billtime;
    private String v_customer_service_phone;
    /**
     * brokerage and brokerage_types are separate strings; nothing here checks that the amount
     * matches the listed types.
     */
    private String brokerage;
    private String incur_expense;
    /**
     * num, weight, receivables and in_price are all text, so the caller must parse them before
     * doing any sum or product over them.
     */
    private String num;
    private String weight;
    private String receivables;
    private String in_price;
    private String quality;
    private String brokerage_types;

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public String getPrinter() {
        return this.printer;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVe_type() {
        return ve_type;
    }

    public void setVe_type(String ve_type) {
        this.ve_type = ve_type;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getBilltime() {
        return billtime;
    }

    public void setBilltime(String billtime) {
        this.billtime = billtime;
    }

    public String getIncur_expense() {
        return incur_expense;
    }

    public void setIncur_expense(String incur_expense) {
        this.incur_expense = incur_expense;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getReceivables() {
        return receivables;
    }

    public void setReceivables(String receivables) {
        this.receivables = receivables;
    }

    public String getIn_price() {
        return in_price;
    }

    public void setIn_price(String in_price) {
        this.in_price = in_price;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getV_customer_service_phone() {
        return v_customer_service_phone;
    }

    public void setV_customer_service_phone(String v_customer_service_phone) {
        this.v_customer_service_phone = v_customer_service_phone;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getBrokerage_types() {
        return brokerage_types;
    }

    public void setBrokerage_types(String brokerage_types) {
        this.brokerage_types = brokerage_types;
    }
}
