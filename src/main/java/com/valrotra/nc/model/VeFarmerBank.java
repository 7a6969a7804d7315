/*
 * Holds one farmer's bank binding: a name, a card number, an int bank code with a String v_bank
 * beside it, and a bound merchant number. All are plain fields behind getters and setters with no
 * checks.
 */
package com.valrotra.nc.model;

public class VeFarmerBank {
    private int id;
    private String name;
    private String bank_card;
    private String v_bank;//匹配名字或卡号的码
    /**
     * The int bank and the String v_bank are set separately, and changing one leaves the other as
     * it was.
     */
    private int bank;
    private String farmer_merchantno;//已绑定的微信支付宝商户号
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

    public String getFarmer_merchantno() {
        return farmer_merchantno;
    }

    public void setFarmer_merchantno(String farmer_merchantno) {
        this.farmer_merchantno = farmer_merchantno;
    }
}
