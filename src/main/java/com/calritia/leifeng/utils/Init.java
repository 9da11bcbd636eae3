/*
 * Stores app settings as strings in one private SharedPreferences file. Each public accessor goes
 * through set or get with a fixed key, so a value written by setX is read back by getX under the
 * same key. Keys never written read as "". Several keys have only one of their two accessors in
 * this class.
 */
package com.calritia.leifeng.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * APP 参数设置，保存在 SharedPreferences 中，未设置时为 ""
 */
public class Init {
	/**
	 * Renaming this file name would orphan every saved setting, because reads and writes would
	 * then point at a new, empty file.
	 */
	private static final String PREFS_NAME = "leifeng_init";

	private static void set(String key, String value, Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// commit writes to disk synchronously, so the value is saved before set returns, and the
		// calling thread waits for that write.
		sp.edit().putString(key, value).commit();
	}

	private static String get(String key, Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// A missing key yields "" instead of null, so getIsRegisted, for example, returns ""
		// before anything has been stored.
		return sp.getString(key, "");
	}

	/** APP版本号 */
	public static void setAPPVersion(String value, Context context) {
		set("APPVersion", value, context);
	}

	public static String getAPPVersion(Context context) {
		return get("APPVersion", context);
	}

	/** 区域编码 */
	public static void setAdCode(String value, Context context) {
		set("AdCode", value, context);
	}

	public static String getAdCode(Context context) {
		return get("AdCode", context);
	}

	/** 详细地址 */
	public static void setAddress(String value, Context context) {
		set("Address", value, context);
	}

	public static String getAddress(Context context) {
		return get("Address", context);
	}

	/** 城市编码 */
	public static void setCityCode(String value, Context context) {
		set("CityCode", value, context);
	}

	public static String getCityCode(Context context) {
		return get("CityCode", context);
	}

	/** 城市名称 */
	public static void setCityName(String value, Context context) {
		set("CityName", value, context);
	}

	/** 报警采集方式，"1" 为 GatherActivity */
	public static String getDataType(Context context) {
		// No setter for DataType exists in this class, so the value stays "" unless it is written
		// under the "DataType" key by other code.
		return get("DataType", context);
	}

	/** GPS纬度（转换后） */
	public static void setGpsLat(String value, Context context) {
		set("GpsLat", value, context);
	}

	public static String getGpsLat(Context context) {
		// Uses keys separate from Lat and Lon, so the plain and the converted coordinates can be
		// kept at the same time.
		return get("GpsLat", context);
	}

	/** GPS经度（转换后） */
	public static void setGpsLon(String value, Context context) {
		set("GpsLon", value, context);
	}

	public static String getGpsLon(Context context) {
		return get("GpsLon", context);
	}

	/** 头像地址 */
	public static void setHeadURL(String value, Context context) {
		set("HeadURL", value, context);
	}

	/** 报警电话 */
	public static void setHintPhone(String value, Context context) {
		set("HintPhone", value, context);
	}

	public static String getHintPhone(Context context) {
		return get("HintPhone", context);
	}

	/** 服务器地址 */
	public static void setIP(String value, Context context) {
		set("IP", value, context);
	}

	/**
	 * IP and port are stored separately as text and neither is validated, so any string saved here
	 * is returned unchanged.
	 */
	public static String getIP(Context context) {
		return get("IP", context);
	}

	/** 是否已注册，"1" 为已注册 */
	public static void setIsRegisted(String value, Context context) {
		set("IsRegisted", value, context);
	}

	/**
	 * "" means the value was never set.
	 */
	public static String getIsRegisted(Context context) {
		return get("IsRegisted", context);
	}

	/** 钥匙列表（JSON） */
	public static void setKeyInfoList(String value, Context context) {
		set("KeyInfoList", value, context);
	}

	/**
	 * The whole list is stored as one JSON string, and parsing it is up to the caller.
	 */
	public static String getKeyInfoList(Context context) {
		return get("KeyInfoList", context);
	}

	/** 纬度 */
	public static void setLat(String value, Context context) {
		set("Lat", value, context);
	}

	public static String getLat(Context context) {
		return get("Lat", context);
	}

	/** 经度 */
	public static void setLon(String value, Context context) {
		set("Lon", value, context);
	}

	public static String getLon(Context context) {
		return get("Lon", context);
	}

	/** 密码 */
	public static String getPassWord(Context context) {
		// Read-only in this class: no setter here writes the PassWord key.
		return get("PassWord", context);
	}

	/** 手机号 */
	public static String getPhoneNumber(Context context) {
		// Also read-only in this class, under the PhoneNumber key.
		return get("PhoneNumber", context);
	}

	/** 服务器端口 */
	public static void setPort(String value, Context context) {
		set("Port", value, context);
	}

	public static String getPort(Context context) {
		return get("Port", context);
	}

	/** 预置报警点 */
	public static void setPresetPosition(String value, Context context) {
		set("PresetPosition", value, context);
	}

	/** 推广码 */
	public static void setPromotionCode(String value, Context context) {
		set("PromotionCode", value, context);
	}

	public static String getPromotionCode(Context context) {
		return get("PromotionCode", context);
	}

	/** 推广码类型（官方或个人） */
	public static void setPromotionCodeType(String value, Context context) {
		set("PromotionCodeType", value, context);
	}

	public static String getPromotionCodeType(Context context) {
		return get("PromotionCodeType", context);
	}

	/** 接警范围 */
	public static void setRat(String value, Context context) {
		set("Rat", value, context);
	}

	/**
	 * Stored as text, with no unit or range check.
	 */
	public static String getRat(Context context) {
		return get("Rat", context);
	}

	/** 真实姓名 */
	public static void setRealName(String value, Context context) {
		set("RealName", value, context);
	}

	/** 极光推送的RegistrationID */
	public static void setRegistrationID(String value, Context context) {
		set("RegistrationID", value, context);
	}

	public static String getRegistrationID(Context context) {
		return get("RegistrationID", context);
	}

	/** 是否分享位置 */
	public static String getShareOpen(Context context) {
		// Read-only in this class; it returns "" both when the key is unset and when an empty
		// value was stored.
		return get("ShareOpen", context);
	}

	/** 位置上传间隔（分钟） */
	public static void setShareTime(String value, Context context) {
		set("ShareTime", value, context);
	}

	/**
	 * The interval is text, so a caller that converts it to a number must handle "" when it was
	 * never set.
	 */
	public static String getShareTime(Context context) {
		return get("ShareTime", context);
	}
}
