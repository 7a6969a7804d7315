/*
 * Holds one log entry: ids for the user, gfid and orid, a style code, a comment and an addtime.
 * These are plain fields behind getters and setters with no checks.
 */
package com.valrotra.nc.model;

public class WeighLogBean {
    private int id;//公斤日志ID
    private int userid;
    /**
     * userid and v_userid are separate fields with separate setters, as are gfid with v_gfid and
     * style with v_style. Updating the int leaves the String as it was.
     */
    private String v_userid;
    private int gfid;
    private String v_gfid;
    private int style;
    private String v_style;
    private String comment;
    private int orid;
    /**
     * A String, so the time's format and zone are whatever the caller stored. The class parses
     * nothing.
     */
    private String addtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getV_userid() {
        return v_userid;
    }

    public void setV_userid(String v_userid) {
        this.v_userid = v_userid;
    }

    public int getGfid() {
        return gfid;
    }

    public void setGfid(int gfid) {
        this.gfid = gfid;
    }

    public String getV_gfid() {
        return v_gfid;
    }

    public void setV_gfid(String v_gfid) {
        this.v_gfid = v_gfid;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getV_style() {
        return v_style;
    }

    public void setV_style(String v_style) {
        this.v_style = v_style;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getOrid() {
        return orid;
    }

    public void setOrid(int orid) {
        this.orid = orid;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
