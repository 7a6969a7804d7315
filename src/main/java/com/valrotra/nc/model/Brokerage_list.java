/*
 * Read-only holder of one material's name and three counts, num1 to num3.
 */
package com.valrotra.nc.model;

/**
 * Per-material totals of a farmer (PageSum.brokerage_list).
 */
public class Brokerage_list {
    private String name;
    private int num1;
    private int num2;
    private int num3;

    public String getName() {
        return name;
    }

    public int getNum1() {
        return num1;
    }

    public int getNum2() {
        return num2;
    }

    public int getNum3() {
        return num3;
    }
}
