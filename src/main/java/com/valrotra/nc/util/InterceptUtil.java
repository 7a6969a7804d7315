/*
 * Small helpers that truncate or slice strings, convert between integers held in tenths and
 * one-decimal strings, and render a BigDecimal amount as yuan or ten-thousands of yuan.
 */
package com.valrotra.nc.util;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;

/**
 * 字符串格式类
 */

public class InterceptUtil {
	/**
	 * 截取字符串
	 * 
	 * @param str 原始字符串
	 * @param len 要截取的长度
	 * @return
	 */
	public static String StrSubString(String str, int len) {
		if (str.length() > len) {
			return str.substring(0, len);
		} else {
			return str;
		}
	}

	public static String Stro_t(String str, int i, int j) {
		if (StringUtils.isEmpty(str))
			return str;
		return str.substring(i, j);
	}

	public static String toString(int num) {
		if (num == 0)
			return null;
		// Values are held in tenths: 25 gives "2.5", and 0 gives null rather than "0.0".
		return (double) num / 10 + ""; // 设置小数点后一位
	}

	public static int toInt(String num) {
		if (num.equals("0.00"))
			return 0;
		// This is the inverse of toString: "2.5" gives 25, and the cast truncates, so "2.57" also
		// gives 25.
		return (int) (Double.valueOf(num) * 10); // 设置小数点后一位
	}

	/**
	 * 除10000得到万元
	 * @param value
	 * @return
	 */
	public static String diviValue(BigDecimal value) {
		// 整除并且返回的是商和余数的数组
		int yu = 0;
		// A null value is treated as zero, so the quotient is 0 and the yuan branch below is
		// taken.
		if (value == null) {
			BigDecimal vs = new BigDecimal(0);
			BigDecimal big = vs.valueOf(0);
			BigDecimal[] decimal = big.divideAndRemainder(vs
					.valueOf(10000));
			yu = decimal[0].intValue();
		} else {
			BigDecimal[] decimal = value.divideAndRemainder(BigDecimal
					.valueOf(10000));
			yu = decimal[0].intValue();
		}
		if (yu > 0) {
			BigDecimal bd = value.divide(new BigDecimal("10000"));
			// Rounding mode 4 is ROUND_HALF_UP, so 123456 gives "12.35万元"; amounts under 10000 are
			// shown in 元 with two decimals.
			bd = bd.setScale(2, 4);
			return bd + "万元";
		} else {
			if (value == null) {
				BigDecimal vs = new BigDecimal(0);
				BigDecimal big = vs.valueOf(0);
				big = big.setScale(2, 4);
				return big + "元";
			} else {
				value = value.setScale(2, 4);
				return value + "元";
			}
		}
	}
}
