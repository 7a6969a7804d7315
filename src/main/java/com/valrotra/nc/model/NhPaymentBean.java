package com.valrotra.nc.model;

/**
 * Reply of a bank payment (addVePayment3, addVePaymentAdvance2).
 */
public class NhPaymentBean {
    private int payment_id;
    private String token; //农行掌银支付token

    public int getPayment_id() {
        return payment_id;
    }

    public String getToken() {
        return token;
    }
}
