package com.calritia.leifeng.guide;

import android.app.Activity;

/**
 * 引导页
 */
public class ViewPagerActivity extends Activity {
}
