package com.valrotra.nc.model;

/**
 * Reply of an image upload; state "ok" means stored under fileName.
 */
public class UploadBean {
    private String state;
    private String fileName;

    public String getState() {
        return state;
    }

    public String getFileName() {
        return fileName;
    }
}
