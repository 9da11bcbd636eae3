/*
 * Reads one value from the private share_data preferences file, picking the typed getter from the
 * runtime type of the default; e.g. get(ctx, "n", 0) autoboxes to Integer and calls getInt.
 */
package com.calritia.leifeng.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读取，按默认值的类型取值
 */
public class SPUtils {
	private static final String FILE_NAME = "share_data";

	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		// A null default or any other type returns null; a key stored under a different type makes
		// the typed getter throw ClassCastException.
		if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}
		return null;
	}
}
