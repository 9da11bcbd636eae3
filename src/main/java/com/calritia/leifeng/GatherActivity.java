package com.calritia.leifeng;

import android.app.Activity;

/**
 * 报警采集页
 */
public class GatherActivity extends Activity {
	/** 报警来源：110、120、1234 */
	public static String from;
}
