package com.calritia.leifeng;

import android.app.Activity;

/**
 * 关于雷锋页
 */
public class LeiFengAboutActivity extends Activity {
}
