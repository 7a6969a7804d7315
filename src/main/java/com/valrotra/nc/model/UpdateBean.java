/*
 * Gathers one account's session and configuration data: tokens, ids, user and group type codes,
 * many int switches and codes for printing, pricing, fees, loss, precision and payment, two
 * BigDecimal amounts, and three lists of related beans. Each member is a private field behind a
 * plain getter and setter with no checks, so the ranges in the field comments hold only if callers
 * keep them. With no constructor declared, a new instance starts with 0 in each int and null in
 * each String, BigDecimal and List. Where a comment gives a meaning for 0, an untouched instance
 * reads with that meaning.
 */
package com.valrotra.nc.model;

import com.valrotra.nc.room.DeviceBean;
import com.valrotra.nc.room.FarmerDbBean;

import java.math.BigDecimal;
import java.util.List;

public class UpdateBean {
    private String token;
    private int vid;
    private int lessee_id;//商户id
    private String usertoken;
    /**
     * A new instance holds 0, which is none of the three listed codes, so 0 here matches no user
     * type until the setter runs.
     */
    private int user_type;//1运营人员2VIP(超级管理员)3零售商
    private String pr_topic1;// 当前用户权限账号
    private int state;
    private String v_statemsg;
    /**
     * Here 0 is both the Java default and the inactive code, so an instance whose setter never ran
     * reads as having no merchant.
     */
    private int grouptype;//0无商户(未激活)1商超2批发零售
    private int accounting_method;
    private int is_num_code;
    private String iottoken;
    private String name;
    private String v_vid;
    private String phone;
    private String address;
    private int ws_states;//手机端 长连接
    /**
     * The setter stores any int. Nothing here keeps the value within 0 to 3, so callers must.
     */
    private int order_printer_num;// 0默认打印联数0-3
    private int out_num;
    private int is_get_package;//1打包数据 默认0
    private int other_config;
    private int is_use_bank;//是否接入平安银行0：未接入 1接入
    /**
     * Only the on/off code is stored. The daily limit of 20 in the comment is not counted or
     * enforced anywhere in this class.
     */
    private int opening_price_type;//开启浮动定价(每日最高支持20条)0未开启1开启
    /**
     * An untouched instance holds 0 and so reads as the first listed unit.
     */
    private int weight_unit;//0:公斤；1:相斤
    /**
     * Null until set, and stored apart from is_order_fee. The switch can therefore be 0 while an
     * amount is present, or 1 while this is still null, so check both before use.
     */
    private BigDecimal order_fee;
    private int is_order_fee;//是否收取小票费用:0不收取;1收取;
    /**
     * Null until set. As a BigDecimal, 0 and 0.00 are unequal under equals because scale counts,
     * so a no-loss test should use compareTo(BigDecimal.ZERO) == 0 or signum() == 0, which return
     * true for either form.
     */
    private BigDecimal calculate_loss;//0无损耗
    /**
     * Set independently of calculate_loss, so changing the switch alone neither clears nor fills
     * the amount.
     */
    private int is_calculate_loss;//是否开启损耗:0未开启;1开启;
    /**
     * The class stores the code but does no rounding itself. Each higher code keeps one more
     * decimal place, so 12.34 kept at codes 0, 1 and 2 becomes 12, 12.3 and 12.34.
     */
    private int account_precision;//金额精度0：1元;1：1毛;2：1分。
    private int order_fee_type;
    private int transaction_mode;
    /**
     * Stored apart from account_precision. Nothing here makes the fee follow the amount precision.
     */
    private int order_fee_precision;
    private int is_immediate_payment;
    /**
     * This and the other two list fields are stored by reference. The setter keeps the list it is
     * handed and the getter returns that same object, so a caller's edits to either list show up
     * in this bean.
     */
    private List<User_power> user_power;
    private List<DeviceBean> devicelist;
    private List<FarmerDbBean> v_farmers;
    private String wx_qrc_image;
    private int order_select_type;
    private int printer_model;
   private int bill_order_type;
   private  int bill_type;

    public void setBill_order_type(int bill_order_type) {
        this.bill_order_type = bill_order_type;
    }

    public int getOrder_fee_precision() {
        return order_fee_precision;
    }

    public void setOrder_fee_precision(int order_fee_precision) {
        this.order_fee_precision = order_fee_precision;
    }

    public int getBill_order_type() {
        return bill_order_type;
    }
    public int getBill_type() {
        return bill_type;
    }

    public void setBill_type(int bill_type) {
        this.bill_type = bill_type;
    }
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getPr_topic1() {
        return pr_topic1;
    }

    public void setPr_topic1(String pr_topic1) {
        this.pr_topic1 = pr_topic1;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getV_statemsg() {
        return v_statemsg;
    }

    public void setV_statemsg(String v_statemsg) {
        this.v_statemsg = v_statemsg;
    }

    public int getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(int grouptype) {
        this.grouptype = grouptype;
    }

    public int getLessee_id() {
        return lessee_id;
    }

    public void setLessee_id(int lessee_id) {
        this.lessee_id = lessee_id;
    }

    public int getAccounting_method() {
        return accounting_method;
    }

    public void setAccounting_method(int accounting_method) {
        this.accounting_method = accounting_method;
    }

    public int getIs_num_code() {
        return is_num_code;
    }

    public void setIs_num_code(int is_num_code) {
        this.is_num_code = is_num_code;
    }

    public String getIottoken() {
        return iottoken;
    }

    public void setIottoken(String iottoken) {
        this.iottoken = iottoken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getV_vid() {
        return v_vid;
    }

    public void setV_vid(String v_vid) {
        this.v_vid = v_vid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getWs_states() {
        return ws_states;
    }

    public void setWs_states(int ws_states) {
        this.ws_states = ws_states;
    }

    public int getOrder_printer_num() {
        return order_printer_num;
    }

    public void setOrder_printer_num(int order_printer_num) {
        this.order_printer_num = order_printer_num;
    }

    public int getOut_num() {
        return out_num;
    }

    public void setOut_num(int out_num) {
        this.out_num = out_num;
    }

    public int getIs_get_package() {
        return is_get_package;
    }

    public void setIs_get_package(int is_get_package) {
        this.is_get_package = is_get_package;
    }

    public int getOther_config() {
        return other_config;
    }

    public void setOther_config(int other_config) {
        this.other_config = other_config;
    }

    public int getIs_use_bank() {
        return is_use_bank;
    }

    public void setIs_use_bank(int is_use_bank) {
        this.is_use_bank = is_use_bank;
    }

    public int getOpening_price_type() {
        return opening_price_type;
    }

    public void setOpening_price_type(int opening_price_type) {
        this.opening_price_type = opening_price_type;
    }

    public int getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(int weight_unit) {
        this.weight_unit = weight_unit;
    }

    /**
     * Returns the stored object. BigDecimal is immutable, so a caller cannot change the fee
     * through the result, only by calling the setter.
     */
    public BigDecimal getOrder_fee() {
        return order_fee;
    }

    public void setOrder_fee(BigDecimal order_fee) {
        this.order_fee = order_fee;
    }

    public int getIs_order_fee() {
        return is_order_fee;
    }

    public void setIs_order_fee(int is_order_fee) {
        this.is_order_fee = is_order_fee;
    }

    public BigDecimal getCalculate_loss() {
        return calculate_loss;
    }

    public void setCalculate_loss(BigDecimal calculate_loss) {
        this.calculate_loss = calculate_loss;
    }

    public int getIs_calculate_loss() {
        return is_calculate_loss;
    }

    public void setIs_calculate_loss(int is_calculate_loss) {
        this.is_calculate_loss = is_calculate_loss;
    }

    public int getAccount_precision() {
        return account_precision;
    }

    public void setAccount_precision(int account_precision) {
        this.account_precision = account_precision;
    }

    public int getOrder_fee_type() {
        return order_fee_type;
    }

    public void setOrder_fee_type(int order_fee_type) {
        this.order_fee_type = order_fee_type;
    }

    public int getTransaction_mode() {
        return transaction_mode;
    }

    public void setTransaction_mode(int transaction_mode) {
        this.transaction_mode = transaction_mode;
    }

    public int getIs_immediate_payment() {
        return is_immediate_payment;
    }

    public void setIs_immediate_payment(int is_immediate_payment) {
        this.is_immediate_payment = is_immediate_payment;
    }

    public List<User_power> getUser_power() {
        return user_power;
    }

    public void setUser_power(List<User_power> user_power) {
        this.user_power = user_power;
    }

    public List<DeviceBean> getDevicelist() {
        return devicelist;
    }

    public void setDevicelist(List<DeviceBean> devicelist) {
        this.devicelist = devicelist;
    }

    public List<FarmerDbBean> getV_farmers() {
        return v_farmers;
    }

    public void setV_farmers(List<FarmerDbBean> v_farmers) {
        this.v_farmers = v_farmers;
    }

    public String getWx_qrc_image() {
        return wx_qrc_image;
    }

    public void setWx_qrc_image(String wx_qrc_image) {
        this.wx_qrc_image = wx_qrc_image;
    }

    public int getOrder_select_type() {
        return order_select_type;
    }

    public void setOrder_select_type(int order_select_type) {
        this.order_select_type = order_select_type;
    }

    public int getPrinter_model() {
        return printer_model;
    }

    public void setPrinter_model(int printer_model) {
        this.printer_model = printer_model;
    }

}
