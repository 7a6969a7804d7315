package com.valrotra.nc.dialog.bean;

/**
 * Bank account type of listBankAccountType; id is the code sent as account_type.
 */
public class BankAccType {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
