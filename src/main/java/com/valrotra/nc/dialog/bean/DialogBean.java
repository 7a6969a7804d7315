/*
 * Holds one record with getter and setter pairs for each field and no logic of its own. Adapters
 * read name for the row label, and BankChoseAdapter also appends v_bank. Primitive int fields
 * start at 0, while BigDecimal, String and Integer fields start as null until a setter or the
 * two-argument constructor fills them.
 */
package com.valrotra.nc.dialog.bean;

import java.math.BigDecimal;

public class DialogBean {

    /**
     * id and name are the only fields the two-argument constructor sets; every other field keeps
     * its default.
     */
    private int id;
    private String name;
    private int dkey;

    private  int ve_type;
    private  String v_ve_type;

    private  int quality;
    private  String v_quality;

    /**
     * in_price, remaining_weight, packing_expenses, trucking_expenses and price are BigDecimal and
     * stay null until set. A caller doing arithmetic or formatting on them must check for null
     * first.
     */
    private BigDecimal in_price;
    /**
     * order_weight and weight are int and cannot hold fractions, unlike remaining_weight, which is
     * a BigDecimal.
     */
    private  int order_weight;
    private  String brokerage;
    private BigDecimal remaining_weight;

    private int weight;
    private BigDecimal packing_expenses;
    private  BigDecimal trucking_expenses;
    private String addtime;

    private  String phone;
    private  int tw_id;
    private String v_tw_id;

    private   int source;
    private   String v_source;

    private int num;
    private BigDecimal price;

    private int vid;
    /**
     * brokerage_id is a boxed Integer, so it can be null, unlike the other int ids. Assigning a
     * null value to an int throws NullPointerException when it is unboxed.
     */
    private  Integer brokerage_id;
    /**
     * packaging_id is a String, while the other id fields are numeric.
     */
    private String packaging_id;
    private int brokerage_type_id;

    private String bank_card;
    private int bank;
    /**
     * v_bank is the text after the hyphen in BankChoseAdapter rows. If it is null, that row shows
     * "null".
     */
    private String v_bank;

    private String merchantno;
    private int is_device;

    /**
     * The no-argument constructor leaves every int at 0 and every reference at null, so each value
     * a caller needs must be set afterwards.
     */
    public DialogBean(){}

    /**
     * Fills only id and name. A row built this way shows the given name in SingleDialogAdapter,
     * but v_bank stays null.
     */
    public DialogBean(int id, String name){
        this.id = id;
        this.name = name;
    }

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

    public int getDkey() {
        return dkey;
    }

    public void setDkey(int dkey) {
        this.dkey = dkey;
    }


    public int getVe_type() {
        return ve_type;
    }

    public void setVe_type(int ve_type) {
        this.ve_type = ve_type;
    }

    public String getV_ve_type() {
        return v_ve_type;
    }

    public void setV_ve_type(String v_ve_type) {
        this.v_ve_type = v_ve_type;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getV_quality() {
        return v_quality;
    }

    public void setV_quality(String v_quality) {
        this.v_quality = v_quality;
    }

    public BigDecimal getIn_price() {
        return in_price;
    }

    public void setIn_price(BigDecimal in_price) {
        this.in_price = in_price;
    }

    public int getOrder_weight() {
        return order_weight;
    }

    public void setOrder_weight(int order_weight) {
        this.order_weight = order_weight;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public BigDecimal getRemaining_weight() {
        return remaining_weight;
    }

    public void setRemaining_weight(BigDecimal remaining_weight) {
        this.remaining_weight = remaining_weight;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public BigDecimal getPacking_expenses() {
        return packing_expenses;
    }

    public void setPacking_expenses(BigDecimal packing_expenses) {
        this.packing_expenses = packing_expenses;
    }

    public BigDecimal getTrucking_expenses() {
        return trucking_expenses;
    }

    public void setTrucking_expenses(BigDecimal trucking_expenses) {
        this.trucking_expenses = trucking_expenses;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTw_id() {
        return tw_id;
    }

    public void setTw_id(int tw_id) {
        this.tw_id = tw_id;
    }

    public String getV_tw_id() {
        return v_tw_id;
    }

    public void setV_tw_id(String v_tw_id) {
        this.v_tw_id = v_tw_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getV_source() {
        return v_source;
    }

    public void setV_source(String v_source) {
        this.v_source = v_source;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    /**
     * Returns Integer, not int, so callers can receive null and should check before unboxing.
     */
    public Integer getBrokerage_id() {
        return brokerage_id;
    }

    public void setBrokerage_id(Integer brokerage_id) {
        this.brokerage_id = brokerage_id;
    }

    public String getPackaging_id() {
        return packaging_id;
    }

    public void setPackaging_id(String packaging_id) {
        this.packaging_id = packaging_id;
    }

    public int getBrokerage_type_id() {
        return brokerage_type_id;
    }

    public void setBrokerage_type_id(int brokerage_type_id) {
        this.brokerage_type_id = brokerage_type_id;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public int getBank() {
        return bank;
    }

    public void setBank(int bank) {
        this.bank = bank;
    }

    public String getV_bank() {
        return v_bank;
    }

    public void setV_bank(String v_bank) {
        this.v_bank = v_bank;
    }

    public String getMerchantno() {
        return merchantno;
    }

    public void setMerchantno(String merchantno) {
        this.merchantno = merchantno;
    }

    public int getIs_device() {
        return is_device;
    }

    public void setIs_device(int is_device) {
        this.is_device = is_device;
    }
}
