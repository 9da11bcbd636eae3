/*
 * Reports whether the device currently has a connected active network.
 */
package com.calritia.leifeng.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtils {

	/** 当前是否已连接网络 */
	public static boolean isConnected(Context context) {
		// With no active network, getActiveNetworkInfo returns null, which yields false rather
		// than an exception.
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
