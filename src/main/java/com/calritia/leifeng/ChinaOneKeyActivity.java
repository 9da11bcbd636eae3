package com.calritia.leifeng;

import android.app.Activity;

/**
 * 中国一键介绍页
 */
public class ChinaOneKeyActivity extends Activity {
}
