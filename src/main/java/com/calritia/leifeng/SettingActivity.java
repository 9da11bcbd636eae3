package com.calritia.leifeng;

import android.app.Activity;

/**
 * 设置页
 */
public class SettingActivity extends Activity {
}
