/*
 * Builds the JSON body {"ts":"<phone>"} by plain string concatenation.
 */
package com.calritia.leifeng.utils;

/**
 * 网络请求参数
 */
public class NetParam {

	/** 按手机号查询的参数 {"ts":手机号} */
	public static String getSelectPerson(String phone) {
		return "{\"ts\":\"" + phone + "\"}";
	}
}
