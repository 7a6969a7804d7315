/*
 * Carries the details of an app update as plain strings: a version, a download location, release
 * notes, an MD5 value and a new package name.
 */
package com.valrotra.nc.model;

public class NewAppDetailBean {

    /**
     * version is text, so ordering versions is left to callers.
     */
    private String version;//版本
    private String appfile;//下载地址
    private String instructions;//更新说明
    /**
     * The checksum is only stored; nothing here hashes a file or compares against it.
     */
    private String md5;
    private String v_appname;//新包名

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppfile() {
        return appfile;
    }

    public void setAppfile(String appfile) {
        this.appfile = appfile;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getV_appname() {
        return v_appname;
    }

    public void setV_appname(String v_appname) {
        this.v_appname = v_appname;
    }
}
