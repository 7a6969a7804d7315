package com.valrotra.nc.model;

import java.nio.charset.Charset;

/**
 * A phone contact. Only name and telPhone are posted (v_userlist); select and word are transient,
 * so Gson leaves them out.
 */
public class PhoneBean {
    /**
     * First GB2312 code of each pinyin initial. GB2312 level-1 hanzi (B0A1 to D7F9) are ordered by
     * pinyin; no reading starts with I, U or V.
     */
    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int GB_END = 0xD7F9;

    private String name;
    private String telPhone;
    private transient boolean select;
    /**
     * Index letter, derived from name on first use.
     */
    private transient String word;

    public PhoneBean() {
    }

    public PhoneBean(String name, String telPhone, boolean select) {
        this.name = name;
        this.telPhone = telPhone;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        this.word = null;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * "A" to "Z" from the first character of name (a Latin letter, or the pinyin initial of a
     * common hanzi); "#" for anything else, e.g. 张三 gives "Z", tom gives "T", 123 gives "#".
     */
    public String getWord() {
        if (word == null) {
            word = indexLetter(name);
        }
        return word;
    }

    private static String indexLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            int code = ((gb[0] & 0xFF) << 8) | (gb[1] & 0xFF);
            if (code >= GB_STARTS[0] && code <= GB_END) {
                for (int i = GB_STARTS.length - 1; i >= 0; i--) {
                    if (code >= GB_STARTS[i]) {
                        return String.valueOf(GB_LETTERS.charAt(i));
                    }
                }
            }
        }
        return "#";
    }
}
