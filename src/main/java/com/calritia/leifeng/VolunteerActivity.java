package com.calritia.leifeng;

import android.app.Activity;

/**
 * 志愿者申请页
 */
public class VolunteerActivity extends Activity {
	/** 申请类型 */
	public static int type;
	/** 页面标题 */
	public static String title;
}
