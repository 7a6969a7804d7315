/*
 * Converts date strings between fixed patterns, returns the current date as text, compares and
 * subtracts yyyy-MM-dd dates, and shifts a date by a number of days. Each call builds its own
 * SimpleDateFormat through the constructor or getFormatter, so calls share no formatter state.
 * Most parse failures become "", null or 0 instead of being thrown; only parse passes a
 * ParseException to its caller. getNextDate(String, int) chains parse, then getNextDate(Date,
 * int), then format.
 */
package com.valrotra.nc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 */
public class DateUtil {
	/**
	 * 将2013-02-07转换为02-07
	 * 
	 * @param dateString
	 *            2013-02-07
	 * @return
	 */
	public static String formatDateToMD(String dateString) {
		// SimpleDateFormat is lenient by default, so an out-of-range day rolls over rather than
		// failing: "2013-02-30" parses to 2 March and comes back as "03-02".
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String getDateString;
		try {
			SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("MM-dd");
			getDateString = mSimpleDateFormat2.format(mSimpleDateFormat
					.parse(dateString));
		} catch (ParseException e) {
			// On a parse failure the caller gets an empty string, not null; the stack trace is
			// only printed.
			getDateString = "";
			e.printStackTrace();
		}
		return getDateString;

	}

	/**
	 * 将20130207转换为2013-02-07
	 * 
	 * @param dateString
	 *            20130207
	 * @return
	 */
	public static String formatDateToYMD(String dateString) {
		// Example: "20130207" parses to 7 Feb 2013 and is printed as "2013-02-07".
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		String getDateString;
		try {
			SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat(
					"yyyy-MM-dd");
			getDateString = mSimpleDateFormat2.format(mSimpleDateFormat
					.parse(dateString));
		} catch (ParseException e) {
			getDateString = "";
			e.printStackTrace();
		}
		return getDateString;

	}

	/**
	 * 得到当前日期字符串 格式（yyyy-MM-dd）
	 */
	public static String getCurrDateStr() {
		return format(getCurrDate(), "yyyy-MM-dd");
	}

	/**
	 * 得到当前日期字符串 格式（yyyy年MM月dd日）
	 */
	public static String getCurrDateCnStr() {
		return format(getCurrDate(), "yyyy年MM月dd日");
	}

	/**
	 * 得到当前日期
	 */
	public static synchronized Date getCurrDate() {
		// Calendar.getInstance uses the default time zone and locale, and getTime gives the
		// current instant.
		return Calendar.getInstance().getTime();
	}

	/**
	 * 
	 * @param dateString
	 *            20130207
	 * @return 2013.02.07
	 */
	public static String formatDateToYMD1(String dateString) {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		String getDateString;
		try {
			SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat(
					"yyyy.MM.dd");
			getDateString = mSimpleDateFormat2.format(mSimpleDateFormat
					.parse(dateString));
		} catch (ParseException e) {
			getDateString = "";
			e.printStackTrace();
		}
		return getDateString;

	}

	/**
	 * 系统时间比较
	 * 
	 * @param date1
	 * @param date2
	 * @return 1 date2早于date1 2 相等 3 date2晚于date1 0 解析失败
	 */
	public static int timeCompare(String date1, String date2) {

		// 0 stays the result whenever either string fails to parse, because the catch below
		// swallows the exception and leaves value untouched.
		int value = 0;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		try {
			Date dt1 = format.parse(date1);
			Date dt2 = format.parse(date2);

			// The result is relative to date1: with date1 "2013-02-07", a date2 of "2013-02-06"
			// gives 1, "2013-02-07" gives 2 and "2013-02-08" gives 3.
			if (dt2.getTime() < dt1.getTime()) // date2比date1早
			{
				value = 1;
			} else if (dt2.getTime() == dt1.getTime()) {
				value = 2;
			} else if (dt2.getTime() > dt1.getTime()) {
				value = 3;
			}
		} catch (Exception exception) {
		}

		return value;
	}

	/**
	 * 格式化时间(yyyy-MM-dd)
	 * 
	 * @param time
	 * @return
	 */
	public static String getTime(String time) {
		// Parsing and printing with the same pattern normalises the text, e.g. "2013-2-7" becomes
		// "2013-02-07"; unlike the other converters, a failure returns null.
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String getTime;
		try {
			SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat(
					"yyyy-MM-dd");
			getTime = mSimpleDateFormat2.format(mSimpleDateFormat.parse(time));
		} catch (ParseException e) {
			getTime = null;
			e.printStackTrace();
		}
		return getTime;
	}

	/**
	 * 格式化时间(yyyy-MM-dd)
	 * 
	 * @param year
	 * @param monthOfYear
	 * @param dayOfMonth
	 * @return
	 */
	public static String getTime(int year, int monthOfYear, int dayOfMonth) {
		String time = "";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		// Calendar months are zero-based, so (2013, 1, 7) gives "2013-02-07"; the time-of-day
		// fields keep the current clock values but are not printed.
		calendar.set(year, monthOfYear, dayOfMonth);
		time = format.format(calendar.getTime());
		return time;
	}

	/**
	 * 获取当前的日期(yyyy-MM-dd)
	 * 
	 * @return
	 */
	public static String getNowDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String curTime = formatter.format(curDate);
		return curTime;
	}

	/**
	 * 获取当前的日期(yyyy-MM-dd HH:mm:ss)
	 * 
	 * @return
	 */
	public static String getNowDateTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String curTime = formatter.format(curDate);
		return curTime;
	}

	/**
	 * 计算day1与day2(yyyy-MM-dd)相差的天数
	 * 
	 * @param day1
	 * @param day2
	 * @return day1减day2的天数，解析失败返回0
	 */

	public static long getIntevalDays(String day1, String day2) {
		long days = 0;
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = mSimpleDateFormat.parse(day1);
			Date mydate = mSimpleDateFormat.parse(day2);
			// Divides the millisecond difference by 86,400,000 and truncates toward zero: day1
			// "2013-02-10" and day2 "2013-02-07" give 3, and swapping them gives -3.
			days = (date.getTime() - mydate.getTime()) / (24 * 60 * 60 * 1000);
		} catch (ParseException e) {
			days = 0;
			e.printStackTrace();
		}
		return days;
	}

	/**
	 * 根据基准时间和相差天数得到另一个日期
	 * 
	 * @param refenceDate
	 *            基准时间
	 * @param intevalDays
	 *            相差天数
	 * @return
	 */
	public static String getNextDate(String refenceDate, int intevalDays) {
		String resultDateString = "";
		try {
			// If parse throws a ParseException, it is caught here and the result is "".
			resultDateString = getNextDate(parse(refenceDate, "yyyy-MM-dd"),
					intevalDays);
		} catch (Exception ex) {
			resultDateString = "";
		}
		return resultDateString;
	}

	public static String getNextDate(Date refenceDate, int intevalDays) {
		String resultDateString = "";
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(refenceDate);
			// A lenient Calendar rolls over month ends, so 2013-01-30 plus 3 gives "2013-02-02"; a
			// negative interval steps back the same way.
			cal.set(Calendar.DATE, cal.get(Calendar.DATE) + intevalDays);
			Date resultDate = cal.getTime();
			resultDateString = format(resultDate, "yyyy-MM-dd");
		} catch (Exception ex) {
			resultDateString = "";
		}
		return resultDateString;
	}

	/**
	 * 格式化字符串为日期格式
	 * 
	 * @param strDate
	 * @param pattern
	 * @return
	 * @throws ParseException
	 */
	public static Date parse(String strDate, String pattern)
			throws ParseException {
		try {
			SimpleDateFormat df = getFormatter(pattern);
			return df.parse(strDate);
		} catch (ParseException pe) {
			// The exception is rethrown with a fixed message, but the original error offset is
			// kept.
			throw new ParseException(
					"Method parse in Class DateUtil err: parse strDate fail.",
					pe.getErrorOffset());
		}
	}

	/**
	 * 按指定格式获取格式化器
	 * 
	 * @param parttern
	 * @return
	 */
	private static SimpleDateFormat getFormatter(String parttern) {
		// A new instance is returned on every call, so no SimpleDateFormat, which is not
		// thread-safe, is shared between callers.
		return new SimpleDateFormat(parttern);
	}

	/**
	 * 按指定的格式返回日期字符串
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String format(Date date, String pattern) {
		String dateStr = "";
		// A null date yields an empty string rather than an exception.
		if (date != null) {
			SimpleDateFormat df = getFormatter(pattern);
			dateStr = df.format(date);
		}

		return dateStr;
	}

}
