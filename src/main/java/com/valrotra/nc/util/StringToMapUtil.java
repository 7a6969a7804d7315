/*
 * Parses a JSON object into a map, recognises three fixed server error messages, and tests whether
 * text is an optionally signed run of digits.
 */
package com.valrotra.nc.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

	/**
	 * 	字符串转Map集合的工具类
	 *	
	 */
	public class StringToMapUtil {

		/**
		 * 将JSON字符串转换为Map<String, Integer>
		 * @param value
		 * @return map
		 */
		public <K, T> Map<K, T> getMap(String value) {
			Map<K, T> map = new HashMap<K, T>();
			// value为null时返回空Map
			if (value == null) {
				return map;
			}

			Gson gson = new Gson();
			// The TypeToken fixes the map type to String keys and Integer values, whatever K and T
			// are at the call site.
			map = gson.fromJson(value, new TypeToken<Map<String, Integer>>(){}.getType());
			return map;
		}
		/**
		 * 判断返回信息是否为以下错误提示：
		 * "您的过磅设备未连接到服务器，请检查设备！"
		 * "请联系客服人员，没有找到您的设备信息！"
		 * "请联系客服人员，您的信息不全！"
		 * 返回true。节点正常并获取节点pid。 
		 * 返回false。节点错误。不获取节点pid。 
		 */
		public static boolean getInfo(String value) {
			// The result stays true unless value exactly equals one of the three messages below;
			// value must not be null, because equals is called on it.
			boolean fal = true;
			if (value.equals("您的过磅设备未连接到服务器，请检查设备！")) {
				fal = false;
			} else if (value.equals("请联系客服人员，没有找到您的设备信息！")) {
				fal = false;
			} else if (value.equals("请联系客服人员，您的信息不全！")) {
				fal = false;
			}
			return fal;
		}
		
		public static boolean isInteger(String str) {
			// The * quantifier also matches an empty run, so "", "-" and "+12" all return true,
			// while "1.5" returns false.
			Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
			return pattern.matcher(str).matches();
		}
	}
