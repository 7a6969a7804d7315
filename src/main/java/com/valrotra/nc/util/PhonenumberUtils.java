package com.valrotra.nc.util;

import java.util.regex.Pattern;

/** Checks for mainland China mobile numbers. */
public class PhonenumberUtils {
    private static final Pattern CHINA_MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /** True for an 11-digit mobile number starting 13 to 19, written without spaces or prefix. */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_MOBILE.matcher(phone).matches();
    }
}
