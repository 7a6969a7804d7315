/*
 * Represents one farmer record that Android can pass between components by writing it to a Parcel
 * and rebuilding it through CREATOR. writeToParcel and both readers follow the same nine-field
 * order, so the layout must change in all three places together. Fields are public and also have
 * getters and setters, which all act on the same values.
 */
package com.valrotra.nc.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FarmerBean implements Parcelable {

    public int id;
    public String name;
    public String num_code;
    public int fid;
    public String phone;
    public int source;
    public String v_source;
    public String name_pinyin;
    public String update_date;
    /**
     * num_code1 to num_code5 are not written to or read from the parcel, so a copy rebuilt through
     * CREATOR has them null.
     */
    public String num_code1;
    public String num_code2;
    public String num_code3;
    public String num_code4;
    public String num_code5;

    /**
     * The parameters put fid before num_code, which matches the parcel order rather than the field
     * order. Fields not listed here, num_code1 to num_code5, stay null.
     */
    public FarmerBean(int id, String name, int fid, String num_code, String phone, int source, String v_source, String name_pinyin, String update_date) {
        this.id = id;
        this.name = name;
        this.num_code = num_code;
        this.fid = fid;
        this.phone = phone;
        this.source = source;
        this.v_source = v_source;
        this.name_pinyin = name_pinyin;
        this.update_date = update_date;
    }

    /**
     * Leaves every field at its default so CREATOR can fill it through setters.
     */
    public FarmerBean() {
    }

    /**
     * Reads the same sequence that writeToParcel writes. A Parcel carries no field names, so
     * reading out of order would put values into the wrong fields.
     */
    protected FarmerBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        fid = in.readInt();
        num_code = in.readString();
        phone = in.readString();
        source = in.readInt();
        v_source = in.readString();
        name_pinyin = in.readString();
        update_date = in.readString();
    }

    /**
     * Builds instances through the no-arg constructor and setters instead of the Parcel
     * constructor, reading in the same order, so both must be kept in step with writeToParcel.
     */
    public static final Creator<FarmerBean> CREATOR = new Creator<FarmerBean>() {
        @Override
        public FarmerBean createFromParcel(Parcel in) {
            FarmerBean farmerBean = new FarmerBean();
            farmerBean.setId(in.readInt());
            farmerBean.setName(in.readString());
            farmerBean.setFid(in.readInt());
            farmerBean.setNum_code(in.readString());
            farmerBean.setPhone(in.readString());
            farmerBean.setSource(in.readInt());
            farmerBean.setV_source(in.readString());
            farmerBean.setName_pinyin(in.readString());
            farmerBean.setUpdate_date(in.readString());
            return farmerBean;
        }

        @Override
        public FarmerBean[] newArray(int size) {
            return new FarmerBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getNum_code() {
        return num_code;
    }

    public void setNum_code(String num_code) {
        this.num_code = num_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getV_source() {
        return v_source;
    }

    public void setV_source(String v_source) {
        this.v_source = v_source;
    }

    public String getName_pinyin() {
        return name_pinyin;
    }

    public void setName_pinyin(String name_pinyin) {
        this.name_pinyin = name_pinyin;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getNum_code1() {
        return num_code1;
    }

    public void setNum_code1(String num_code1) {
        this.num_code1 = num_code1;
    }

    public String getNum_code2() {
        return num_code2;
    }

    public void setNum_code2(String num_code2) {
        this.num_code2 = num_code2;
    }

    public String getNum_code3() {
        return num_code3;
    }

    public void setNum_code3(String num_code3) {
        this.num_code3 = num_code3;
    }

    public String getNum_code4() {
        return num_code4;
    }

    public void setNum_code4(String num_code4) {
        this.num_code4 = num_code4;
    }

    public String getNum_code5() {
        return num_code5;
    }

    public void setNum_code5(String num_code5) {
        this.num_code5 = num_code5;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeInt(fid);
        parcel.writeString(num_code);
        parcel.writeString(phone);
        parcel.writeInt(source);
        parcel.writeString(v_source);
        parcel.writeString(name_pinyin);
        parcel.writeString(update_date);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
