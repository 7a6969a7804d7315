package com.valrotra.nc.model;

/**
 * OCR reply for a bank card photo (bank_card). success 1 means recognised.
 */
public class PayCardBean {
    private int success; // 解析状态
    private PayCardData data;

    public int getSuccess() {
        return success;
    }

    public PayCardData getData() {
        return data;
    }

    public static class PayCardData {
        private String bank_card_number; // 卡号

        public String getBank_card_number() {
            return bank_card_number;
        }
    }
}
