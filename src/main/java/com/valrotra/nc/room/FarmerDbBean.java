/*
 * Room entity for one farmer row: the public fields become the FarmerDbBean table's columns, ints
 * as NOT NULL INTEGER and Strings as nullable TEXT. FarmerDao searches on name, name_pinyin and
 * id, sorts by name_pinyin, and picks rows by update_date, num_code and fid.
 */
package com.valrotra.nc.room;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class FarmerDbBean {

    /**
     * The id is supplied by the caller, not generated, and a REPLACE insert overwrites the row
     * with the same id.
     */
    @PrimaryKey
    public int id;
    @Nullable
    public String name;
    public int fid;
    public String num_code;
    public String phone;
    public int source;
    @Nullable
    public String v_source;
    public String name_pinyin;
    /**
     * Stored as text, so FarmerDao's min() picks the smallest string. The oldest row comes first
     * only when the text order of the values matches their time order.
     */
    public String update_date;
    /**
     * The 3-to-4 migration adds num_code1 to num_code5 as nullable TEXT, so rows upgraded through
     * it hold NULL in these columns.
     */
    public String num_code1;
    public String num_code2;
    public String num_code3;
    public String num_code4;
    public String num_code5;

    public FarmerDbBean() {
    }

    /**
     * Room ignores this constructor. It sets only id and update_date, leaving the other Strings
     * null and the ints 0, so passing it to updateFarmer would write those empty values over the
     * stored columns.
     */
    @Ignore
    public FarmerDbBean(int id, String update_date) {
        this.id = id;
        this.update_date = update_date;
    }

    /**
     * Takes every column in field order, id first and num_code5 last.
     */
    public FarmerDbBean(int id, String name, int fid, String num_code, String phone, int source,
                        String v_source, String name_pinyin, String update_date,
                        String num_code1, String num_code2, String num_code3, String num_code4,
                        String num_code5) {
        this.id = id;
        this.name = name;
        this.fid = fid;
        this.num_code = num_code;
        this.phone = phone;
        this.source = source;
        this.v_source = v_source;
        this.name_pinyin = name_pinyin;
        this.update_date = update_date;
        this.num_code1 = num_code1;
        this.num_code2 = num_code2;
        this.num_code3 = num_code3;
        this.num_code4 = num_code4;
        this.num_code5 = num_code5;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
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

    @Nullable
    public String getV_source() {
        return v_source;
    }

    public void setV_source(@Nullable String v_source) {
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
}
