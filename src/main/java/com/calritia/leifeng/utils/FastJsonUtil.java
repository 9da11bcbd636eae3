/*
 * Thin static wrappers over fastjson's parse and serialize calls, with no error handling of their
 * own.
 */
package com.calritia.leifeng.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON 与 Java Bean 互转（fastjson）
 */
public class FastJsonUtil {

	public static <T> T stringToObject(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}

	public static String objectToString(Object object) {
		return JSON.toJSONString(object);
	}
}
