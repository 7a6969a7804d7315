/*
 * Launches another app through an ACTION_VIEW link built by FENREVEXCreateScheme, and helps the
 * user get that app when the launch cannot happen. Each of the three open methods checks its
 * required arguments with isEmptyOrNull. At the first blank one it shows a toast and returns;
 * otherwise it builds the link and starts the activity, turning any exception into a stack trace
 * and a failure toast. The two authenticated variants first pass authData through getParData,
 * which adds environment data from FENREVEXEvokeUtils. isAppInstalled, openApplicationMarket and
 * openLinkBySystem form a fallback path that tries a market link first and then a plain download
 * URL.
 */
package com.fenrevex.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SCCBA唤起
 * 
 */
public class FENREVEXEvokeSDK {
	/**
	 * Lazily created shared instance; the class has no instance fields, so every caller gets the
	 * same stateless object.
	 */
	private static FENREVEXEvokeSDK instance = null;

	/**
	 * Read by showToast on every call, so changing it affects all later validation and failure
	 * messages from every caller.
	 */
	public static boolean needToast = true; // 对于是否使用Toast提示，进行全局性的设置

	/**
	 * The outer null test skips the lock once the instance exists; the inner test stops two
	 * threads that both saw null from each creating one.
	 */
	public static FENREVEXEvokeSDK getInstance() {
		if (instance == null) {
			synchronized (FENREVEXEvokeSDK.class) {
				if (instance == null) {
					instance = new FENREVEXEvokeSDK();
				}
			}
		}

		return instance;
	}

	private FENREVEXEvokeSDK() {
	}

	/**
	 * @param context
	 *            SCCBA安装启动时传递的上下文
	 * @param bankCode
	 *            目标行号
	 * @param channel
	 *            渠道标识
	 * @param authData
	 *            认证方式+认证数据
	 * @param uniqueid
	 *            唤醒应用时回传参数
	 * 
	 * 通过行号唤起相应行号的部包项目的控件
	 * 
	 * 
	 */
	public void openFenrevexBank(Context context, String bankCode, String channel,
			String authData, String uniqueid) {
		// The try also covers getParData, so authData that is not JSON text ends in the generic
		// failure toast, as does a launch that no installed app can handle.
		try {
			// Checks run in parameter order and stop at the first blank value, so only one message
			// shows even if several are missing; a value of only spaces counts as blank.
			if (isEmptyOrNull(bankCode)) {
				showToast(context, "目标行号不可为空！");
				return;
			}

			if (isEmptyOrNull(channel)) {
				showToast(context, "渠道标识不可为空！");
				return;
			}

			if (isEmptyOrNull(authData)) {
				showToast(context, "认证数据不可为空！");
				return;
			}

			if (isEmptyOrNull(uniqueid)) {
				showToast(context, "唯一标识不可为空！");
				return;
			}

			// With channel "mb" no channel suffix follows the bank code; the link then continues
			// with "://platformapi/startapp?ticketdata=", the JSON from getParData, "&uniqueid="
			// and the uniqueid value.
			String scheme = FENREVEXCreateScheme.getFenrevexScheme(bankCode, channel,
					getParData(context, authData), uniqueid);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			showToast(context, "唤醒目标应用失败，请检查唤醒参数是否正确或者目标应用是否已安装！");
		}
	}

	/**
	 * 开发包项目优选的唤醒模式，调用此方法，解除SCCBA应用端和部包项目之间不返回的问题
	 * 
	 * @param context
	 *            现金安装启动时传递的上下文
	 * @param bankCode
	 *            目标行号
	 * @param channel
	 *            渠道标识
	 * @param authData
	 *            认证方式+认证数据
	 * @param gotoPage
	 *            接收交易结果的目标页面地址
	 * @param uniqueid
	 *            唤醒应用时回传参数
	 * 
	 *            通过现金行号和对应的页面唤起相应行号的部包项目的控件并且返回
	 * 
	 * 
	 */
	public void openFenrevexBankWithBack(Context context, String bankCode,
			String channel, String authData, String gotoPage, String uniqueid) {
		try {
			if (isEmptyOrNull(bankCode)) {
				showToast(context, "目标行号不可为空！");
				return;
			}

			if (isEmptyOrNull(channel)) {
				showToast(context, "渠道标识不可为空！");
				return;
			}

			if (isEmptyOrNull(authData)) {
				showToast(context, "认证数据不可为空！");
				return;
			}

			if (isEmptyOrNull(gotoPage)) {
				showToast(context, "接收交易结果的目标页面地址不可为空！");
				return;
			}

			if (isEmptyOrNull(uniqueid)) {
				showToast(context, "唯一标识不可为空！");
				return;
			}

			// The caller's own package name becomes pkgname and gotoPage becomes backcls, so the
			// opened app is told which package and class to return to.
			String pkgName = context.getPackageName();


			String scheme = FENREVEXCreateScheme.getFenrevexScheme(bankCode, channel,
					getParData(context, authData), pkgName, gotoPage, uniqueid);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			showToast(context, "唤醒目标应用失败，请检查唤醒参数是否正确或者目标应用是否已安装！");
		}
	}

	/**
	 * @param context
	 *            SCCBA安装启动时传递的上下文
	 * @param bankCode
	 *            目标行号
	 * @param channel
	 *            渠道标识
	 * @param menuCode
	 *            目标菜单编码
	 * @param pageUrl
	 *            目标页面地址
	 * 
	 *            通过行号和对应的页面唤起相应行号的部包项目的控件
	 * 
	 * 
	 */
	public void openFenrevexBankWithOldScheme(Context context,
										   String bankCode, String channel, String menuCode, String pageUrl) {
		try {
			if (isEmptyOrNull(bankCode)) {
				showToast(context, "目标行号不可为空！");
				return;
			}

			if (isEmptyOrNull(channel)) {
				showToast(context, "渠道标识不可为空！");
				return;
			}

			if (isEmptyOrNull(menuCode)) {
				showToast(context, "目标菜单码不可为空！");
				return;
			}

			if (isEmptyOrNull(pageUrl)) {
				showToast(context, "目标页面地址不可为空！");
				return;
			}

			// The legacy link carries only menuCode and pageUrl as appid and startpage, so no
			// authentication data or environment collection is involved here.
			String scheme = FENREVEXCreateScheme.getFenrevexOldScheme(bankCode, channel,
					menuCode, pageUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			showToast(context, "唤醒目标应用失败，请检查唤醒参数是否正确或者目标应用是否已安装！");
		}
	}

	/**
	 * 判断银行应用是否安装
	 *
	 * @param context
	 *            上下文
	 * @param bankPackage
	 *            银行应用的包名
	 * @return true：已安装，false：未安装
	 */
	public boolean isAppInstalled(Context context, String bankPackage) {
		// getPackageInfo throws NameNotFoundException for a package that is not installed, and
		// that exception is the answer; the returned info itself is not used.
		final PackageManager packageManager = context.getPackageManager();

		try {
			packageManager.getPackageInfo(bankPackage,
					PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 引导用户跳转应用商店，如果没有应用商店的情况下，则跳转下载页面
	 *
	 * @param context
	 *            上下文
	 * @param bankPackage
	 *            银行应用的包名
	 * @param httpUrl
	 *            唤起失败后跳转的下载页面地址
	 */
	public void openApplicationMarket(Context context, String bankPackage,
			String httpUrl) {
		try {
			// 应用市场链接定制
			String str = "market://details?id=" + bankPackage;// 若下载地址中，未明确需通过哪个应用市场下载，则此处填写默认的应用市场链接
			Intent localIntent = new Intent(Intent.ACTION_VIEW);
			localIntent.setData(Uri.parse(str));
			context.startActivity(localIntent);
		} catch (Exception e) {
			e.printStackTrace();
			// The user may see two toasts in a row, this one and a second from openLinkBySystem if
			// the browser launch fails as well.
			showToast(context, "打开应用商店失败");
			// 默认通过系统启动
			openLinkBySystem(context, httpUrl);
		}
	}

	/**
	 * 系统默认的唤起方式
	 *
	 * @param context
	 *            上下文
	 * @param httpUrl
	 *            唤起失败后跳转的下载页面地址
	 */
	public void openLinkBySystem(Context context, String httpUrl) {
		try {
			// Any failure here, such as no app able to open the link, is caught and ends in a
			// download-failed toast.
			Uri httpuri = Uri.parse(httpUrl);
			Intent localIntent = new Intent(Intent.ACTION_VIEW, httpuri);
			context.startActivity(localIntent);
		} catch (Exception e) {
			e.printStackTrace();
			showToast(context, "启动下载失败");
		}
	}

	private boolean isEmptyOrNull(String str) {
		// null is tested first so trim is never called on it; trimming makes a whitespace-only
		// string count as empty.
		return str == null || str.trim().equals("");
	}

	private void showToast(Context context, String toastMsg) {
		// When needToast is false, validation failures return without any visible message.
		if (needToast) {
			Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * The second argument must be JSON object text. sdk_data is added as Base64 of {"env_data":
	 * Base64(env JSON)}, so the environment JSON is encoded twice. If parsing fails, an
	 * IllegalArgumentException is thrown and nothing is returned.
	 */
	private String getParData(Context context, String toastMsg) {
		// This empty object is always replaced by the parsed one; on bad JSON the method throws
		// instead of returning it.
		JSONObject regInfo = new JSONObject();
		try {
			// All keys from the caller's JSON are kept; sdk_data is added beside them, and
			// JSONObject.put replaces any existing sdk_data key.
			regInfo = new JSONObject(toastMsg);
			JSONObject paramet = new JSONObject();
			// getEnvData returns "" on its own JSON error, so env_data can be the Base64 of an
			// empty string.
			paramet.put("env_data", encodeBase64(FENREVEXEvokeUtils.getEnvData(context)));
			regInfo.put("sdk_data", encodeBase64(paramet.toString()));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		
		return regInfo.toString();
	}

	private String encodeBase64(String strObj){
		// NO_WRAP keeps the Base64 text on one line with no newline characters inside the JSON
		// value and the link.
		String encodeString = Base64.encodeToString(strObj.getBytes(), Base64.NO_WRAP);
		return encodeString;
	}

}
