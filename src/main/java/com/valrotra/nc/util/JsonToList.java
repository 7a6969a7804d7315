package com.valrotra.nc.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 * 将Gson Json 字符串  转 List集合的两种方法
 * 
 * </pre>
 */
public class JsonToList {
	/**
	 * 第一种方式 传入的是 T数组对象
	 */
	 public static <T> List<T> jsonToList1(String jsonData, Class<T[]> listClass) {
        // The list is fixed-size and backed by the parsed array, so add and remove throw.
        return Arrays.asList(new Gson().fromJson(jsonData, listClass));
    }
	/**
	 * 方法二
	 * @param json json对象
	 * @param cls 要转换的对象
	 * 
	 */
	public static <T> List<T> jsonToList2(String json, Class<T> cls) {
		List<T> list = new ArrayList<T>();
		JsonParser parser = new JsonParser();
		// The top-level JSON must be an array, otherwise getAsJsonArray throws.
		JsonArray array = parser.parse(json).getAsJsonArray();
		for (final JsonElement elem : array) {
			list.add(new Gson().fromJson(elem, cls));
		}
		return list;
	}
}
