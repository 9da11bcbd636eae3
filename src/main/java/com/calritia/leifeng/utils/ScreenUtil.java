/*
 * Returns the current display's width and height in pixels, as reported by the resources' display
 * metrics.
 */
package com.calritia.leifeng.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

	/** 返回 {宽, 高}（像素） */
	public static int[] getScreenDispaly(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}
}
