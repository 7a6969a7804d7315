package com.valrotra.nc.model;

/**
 * Farmer QR code text, {"code":...}.
 */
public class ScanFarmerBean {
    private String code;

    public String getCode() {
        return code;
    }
}
