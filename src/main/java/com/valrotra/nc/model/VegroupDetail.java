/*
 * Holds one vegroup record's shop settings: name, address, print count, amount precision, packing,
 * auto record, other config, floating price switch and cycle, ticket fee and loss amount. Five int
 * settings each sit beside a v_ String of the same root. Their setters are separate, so a caller
 * that changes a code must also set the matching text. Only plain getters and setters appear, with
 * no checks.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class VegroupDetail {
    private int id;//vegroup表id
    private String name;
    private String address;
    private int order_printer_num;// 0默认打印联数0-3  显示数字
    private int account_precision;//0：1元  1:1毛  2:1分
    private String v_account_precision;//金额精度
    /**
     * A new instance holds 0 here until a setter stores 1 or 2.
     */
    private int is_get_package;//1.是;2.否;默认2  显示是/否
    private String v_is_get_package;
    /**
     * 0 is the Java default as well as the not-chosen code, so an untouched instance reads as not
     * chosen.
     */
    private int is_auto_record;//1.是 2.否 0.未选择 (是/否 如果没选就为未选择）
    private String v_is_auto_record;
    private int other_config;//0默认
    private String v_other_config;
    /**
     * Here 0 means on, the reverse of the same-named field in UpdateBean, where 1 means on. Values
     * copied between the two classes need mapping.
     */
    private int opening_price_type;//0是开启1未开启
    private String v_opening_price_type;
    /**
     * A String, not an int. The cycle codes 0, 1 and 2 give 7, 14 and 21 days, i.e. 7 × (code +
     * 1), and a new instance holds null.
     */
    private String opening_price_days;//循环周期0:7天；1:14天；2:21天，开启循环周期时会有值
    /**
     * Null in a new instance. As a BigDecimal, compare it with compareTo, since equals treats 5.0
     * and 5.00 as different.
     */
    private BigDecimal order_fee;//小票费收取数额
    private BigDecimal calculate_loss;//损耗数额

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOrder_printer_num() {
        return order_printer_num;
    }

    public void setOrder_printer_num(int order_printer_num) {
        this.order_printer_num = order_printer_num;
    }
    public int getAccount_precision() {
        return account_precision;
    }

    public void setAccount_precision(int account_precision) {
        this.account_precision = account_precision;
    }

    public String getV_account_precision() {
        return v_account_precision;
    }

    public void setV_account_precision(String v_account_precision) {
        this.v_account_precision = v_account_precision;
    }

    public int getIs_get_package() {
        return is_get_package;
    }

    public void setIs_get_package(int is_get_package) {
        this.is_get_package = is_get_package;
    }

    public String getV_is_get_package() {
        return v_is_get_package;
    }

    public void setV_is_get_package(String v_is_get_package) {
        this.v_is_get_package = v_is_get_package;
    }

    public int getIs_auto_record() {
        return is_auto_record;
    }

    public void setIs_auto_record(int is_auto_record) {
        this.is_auto_record = is_auto_record;
    }

    public String getV_is_auto_record() {
        return v_is_auto_record;
    }

    public void setV_is_auto_record(String v_is_auto_record) {
        this.v_is_auto_record = v_is_auto_record;
    }

    public int getOther_config() {
        return other_config;
    }

    public void setOther_config(int other_config) {
        this.other_config = other_config;
    }

    public String getV_other_config() {
        return v_other_config;
    }

    public void setV_other_config(String v_other_config) {
        this.v_other_config = v_other_config;
    }

    public int getOpening_price_type() {
        return opening_price_type;
    }

    public void setOpening_price_type(int opening_price_type) {
        this.opening_price_type = opening_price_type;
    }

    public String getV_opening_price_type() {
        return v_opening_price_type;
    }

    public void setV_opening_price_type(String v_opening_price_type) {
        this.v_opening_price_type = v_opening_price_type;
    }

    public String getOpening_price_days() {
        return opening_price_days;
    }

    public void setOpening_price_days(String opening_price_days) {
        this.opening_price_days = opening_price_days;
    }

    public BigDecimal getOrder_fee() {
        return order_fee;
    }

    public void setOrder_fee(BigDecimal order_fee) {
        this.order_fee = order_fee;
    }

    public BigDecimal getCalculate_loss() {
        return calculate_loss;
    }

    public void setCalculate_loss(BigDecimal calculate_loss) {
        this.calculate_loss = calculate_loss;
    }
}
