/*
 * Holds process-wide server, port, login and current-device settings as static fields, alongside
 * fixed direction and speed codes.
 */
package com.sellavio.SDKInterface;

import com.anxinnet.lib360net.Data.DevUtil;

public class SDKGlobalArea {

	private static final String sdkTAG = "SDK";
	public static final String topDomain = "videohub.example";
	public static final DevUtil.VersionControlCode VersionControl = DevUtil.VersionControlCode.AppAnxin;
	/**
	 * Non-final statics, so any code can reassign them at runtime and every reader sees the
	 * change.
	 */
	public static String topSvr = "";
	public static int topPort = 7005;

	public static String LoginSvr = "203.0.113.10";
	public static int LoginPort = 7005;

	public static String LoginUser = "LOGIN_USER_PLACEHOLDER";
	public static String LoginPassword = "LOGIN_PASSWORD_PLACEHOLDER";

	/**
	 * Starts empty and is shared by the whole process, not held per caller.
	 */
	public static String currentDevid = "";


	public static String getSDKTag() {
		return sdkTAG;
	}


	private static final String TAG = "GlobalArea";

	/**
	 * Direction codes run from 0 to 3, and speed codes from 0 (SPEED_HIGH) to 2 (SPEED_LOW).
	 */
	public static final int UP = 0;
	public static final int DOWN = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 3;

	public static final int SPEED_HIGH = 0;
	public static final int SPEED_MID = 1;
	public static final int SPEED_LOW = 2;

}
