/*
 * Holds an entry with a gfid, a name, an int bank status and a remaining balance as a BigDecimal,
 * with no checks on any of them.
 */
package com.valrotra.nc.model;

import java.math.BigDecimal;

public class TranItemBean {
    private int gfid;
    private String name;
    private int bank_status;
    /**
     * Null until set, while the int fields start at 0, so callers doing arithmetic on the balance
     * must handle null.
     */
    private BigDecimal remaining_account;

    public int getGfid() {
        return gfid;
    }

    public void setGfid(int gfid) {
        this.gfid = gfid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBank_status() {
        return bank_status;
    }

    public void setBank_status(int bank_status) {
        this.bank_status = bank_status;
    }

    public BigDecimal getRemaining_account() {
        return remaining_account;
    }

    public void setRemaining_account(BigDecimal remaining_account) {
        this.remaining_account = remaining_account;
    }
}
