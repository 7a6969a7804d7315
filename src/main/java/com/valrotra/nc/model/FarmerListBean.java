package com.valrotra.nc.model;

import ir.mirrajabi.searchdialog.core.Searchable;
import java.math.BigDecimal;

/**
 * Farmer row of listVVeVegroupFarmer2 / listVVeVegroupFarmer4, listed in the name search dialog.
 */
public class FarmerListBean implements Searchable {
    private int fid;
    private String name;
    private int bank_status; //0 已绑定银行卡
    private BigDecimal remaining_account; //预支款余额

    public int getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public int getBank_status() {
        return bank_status;
    }

    public BigDecimal getRemaining_account() {
        return remaining_account;
    }

    /**
     * The search dialog shows and filters by the farmer's name.
     */
    @Override
    public String getTitle() {
        return name;
    }
}
