package com.fenrevex.openapi;

/**
 * Scheme创建
 * 
 */
public class FENREVEXCreateScheme {
	private static final String scheme = "fenrevex";

	/**
	 * fenrevex【行号】【渠道】://platformapi/startapp?ticketdata=【认证信息】&uniqueid=【应用回调ID】
	 * 
	 * @param bankCode
	 *            目标行号，
	 * @param channel
	 *            渠道
	 * @param ticketData
	 *            认证信息
	 * @param uniqueId
	 *            回调ID
	 * @return scheme信息
	 */
	public static String getFenrevexScheme(String bankCode,
			String channel, String ticketData, String uniqueId) {
		StringBuilder url = new StringBuilder();

		url.append(scheme).append(bankCode);

		if (!channel.equals("mb")) {
			url.append(channel);
		}

		// Values are appended unchanged in this fixed order. The first parameter has no leading
		// "&" because path ends with "?".
		url.append(host)
				.append(path)
				.append(ticket)
				.append(ticketData)
				.append(uniqueid)
				.append(uniqueId);

		return url.toString();
	}

	/**
	 * fenrevex【行号】【渠道】://platformapi/startapp?ticketdata=【认证信息】&pkgname=【应用回调包名】&backcls= 【应用回调类名】&uniqueid=
	 * 【应用回调ID】
	 * 
	 * @param bankCode
	 *            目标行号，
	 * @param channel
	 *            渠道
	 * @param ticketData
	 *            认证信息
	 * @param pkgName
	 *            回调目标包名
	 * @param backCls
	 *            回调目标类名
	 * @param uniqueId
	 *            回调ID
	 * @return scheme信息
	 */
	public static String getFenrevexScheme(String bankCode,
			String channel, String ticketData,
			String pkgName, String backCls, String uniqueId) {
		StringBuilder url = new StringBuilder();

		url.append(scheme).append(bankCode);

		if (!channel.equals("mb")) {
			url.append(channel);
		}

		// Order is ticketdata, pkgname, backcls, uniqueid, each value appended unchanged.
		url.append(host)
				.append(path)
				.append(ticket)
				.append(ticketData)
				.append(pkgname)
				.append(pkgName)
				.append(backcls)
				.append(backCls)
				.append(uniqueid)
				.append(uniqueId);

		return url.toString();
	}

	/**
	 * fenrevex【行号】【渠道】://platformapi/startapp?appid=【目标菜单代码】&startpage=【目标页面地址】
	 * 
	 * @param bankCode
	 *            目标行号
	 * @param channel
	 *            渠道
	 * @param menuCode
	 *            目标菜单代码
	 * @param pageUrl
	 *            目标页面地址
	 * @return scheme信息
	 */
	public static String getFenrevexOldScheme(String bankCode,
			String channel, String menuCode, String pageUrl) {
		StringBuilder url = new StringBuilder();

		url.append(scheme).append(bankCode);

		if (!channel.equals("mb")) {
			url.append(channel);
		}

		url.append(host)
				.append(path)
				.append(appid)
				.append(menuCode)
				.append(startpage)
				.append(pageUrl);

		return url.toString();
	}

	/**
	 * These are compile-time constants, so declaring them after the methods does not affect the
	 * built strings.
	 */
	private static final String appid = "appid=";

	private static final String startpage = "&startpage=";

	private static final String host = "://platformapi";

	private static final String path = "/startapp?";

	private static final String ticket = "ticketdata=";

	private static final String pkgname = "&pkgname=";

	private static final String backcls = "&backcls=";

	private static final String uniqueid = "&uniqueid=";
}
