package com.app.dsqt.netty_util;

/**
 * Hex text of received bytes and back. TcpHander2 turns a scale frame into hex and then into
 * text again, one character per byte.
 */
public class ConvertCode {

    /** Upper-case hex, two digits per byte, no separators: {0x1A, 0x1B} gives "1A1B". */
    public static String bytes2HexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0x0F, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0x0F, 16)));
        }
        return sb.toString();
    }

    /** Text of hex digits, one character per byte (ISO-8859-1): "3132" gives "12". Spaces are ignored. */
    public static String hexString2String(String hex) {
        String digits = hex.replace(" ", "");
        StringBuilder sb = new StringBuilder(digits.length() / 2);
        for (int i = 0; i + 1 < digits.length(); i += 2) {
            sb.append((char) Integer.parseInt(digits.substring(i, i + 2), 16));
        }
        return sb.toString();
    }
}
