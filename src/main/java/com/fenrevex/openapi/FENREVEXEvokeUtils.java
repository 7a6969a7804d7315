/*
 * Collects facts about the running app and device into a flat JSON string that FENREVEXEvokeSDK
 * embeds in launch links. getEnvData calls the other static getters in a fixed order and stores
 * each result under its own key. Several getters fall back to "", "N" or "0" when a lookup fails,
 * so one missing value does not stop the others. The class holds no state.
 */
package com.fenrevex.openapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SCCBA唤起
 * 
 */
public class FENREVEXEvokeUtils {
	
	public static String getEnvData(Context context) {
		JSONObject regInfo = new JSONObject();
		try {
			// 应用包名
			regInfo.put("app", getPackageName(context));
			// 应用签名
			regInfo.put("app_sign", getSignature(context));
			// 应用版本号
			regInfo.put("app_ver", getVersionName(context));
			// 设备系统版本号
			regInfo.put("os", getOSVersion());
			// 设备型号
			regInfo.put("brand", getBrand());
			// 网络链接状态 Y：wifi N：非wifi
			regInfo.put("is_wifi", isWifi(context));
			// 是否破解(0:没有破解;1: 破解)
			regInfo.put("is_crack", is_crack());
		} catch (JSONException e) {
			// A JSONException drops every field collected so far and returns "", which the caller
			// still encodes.
			e.printStackTrace();
			return "";
		}
		return regInfo.toString();
	}

	/**
	 * 获取应用包名
	 */
	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * 获取应用签名
	 */
	public static String getSignature(Context context) {
		try {
			Signature[] signature = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES).signatures;
			// Only the first signing certificate is hashed; the result is its MD5 digest as 32
			// lowercase hex characters.
			return encryptionMD5(signature[0].toByteArray());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached only when the package lookup fails.
		return "";
	}

	public static String encryptionMD5(byte[] byteStr) {
		MessageDigest messageDigest;
		StringBuffer md5StrBuff = new StringBuffer();

		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(byteStr);

			byte[] byteArray = messageDigest.digest();
			// Masking with 0xFF turns negative bytes into 0 to 255, and a leading zero is added to
			// single-digit hex, so each byte gives two characters: 0x0A gives "0a", -1 gives "ff".
			for (int i = 0; i < byteArray.length; i++) {
				if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
					md5StrBuff.append("0").append(
							Integer.toHexString(0xFF & byteArray[i]));
				} else {
					md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
				}
			}
		} catch (NoSuchAlgorithmException e) {
			// If MD5 is unavailable the buffer stays empty and "" is returned.
			e.printStackTrace();
		}
		return md5StrBuff.toString();
	}

	/**
	 * 获取应用版本号
	 */
	public static String getVersionName(Context context) {
		String version = "";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pi.versionName;
			// JSONObject.put with a null value removes the key, so mapping a null versionName to
			// "" keeps app_ver present in the JSON.
			if (version == null || version.length() <= 0) {
				version = "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return version;
	}

	/**
	 * 获取设备系统版本号
	 */
	public static String getOSVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取设备型号
	 */
	public static String getBrand() {
		return android.os.Build.MODEL;
	}

	/*
	 * 获取手机连网状态
	 */
	@SuppressWarnings("deprecation")
	public static String isWifi(Context context) {
		ConnectivityManager conn_manager = (ConnectivityManager) context
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (conn_manager == null) {
			return "N";
		} else {
			NetworkInfo ni = conn_manager.getActiveNetworkInfo();
			// Only an active network that reports itself available and has type 1 gives "Y"; no
			// manager, no active network or any other type gives "N".
			if (ni != null && ni.isAvailable() && ni.getType() == 1) {
				return "Y";
			} else {
				return "N";
			}
		}
	}

	/**
	 * 判断设备是否被破解（root、越狱）
	 */
	public static String is_crack() {
		String crack = "0";
		try {
			// Only these two su paths are checked; an exception while checking leaves the result
			// at "0".
			if ((new File("/system/bin/su")).exists()
					|| (new File("/system/xbin/su")).exists()) {
				crack = "1";
			}
		} catch (Exception e) {
		}
		return crack;
	}
}
