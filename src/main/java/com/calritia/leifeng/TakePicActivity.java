package com.calritia.leifeng;

import android.app.Activity;

/**
 * 报警拍照页
 */
public class TakePicActivity extends Activity {
	/** 报警来源：110、120、1234 */
	public static String from;
}
