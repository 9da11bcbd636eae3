package com.calritia.leifeng;

import android.app.Activity;

/**
 * 个人安全页
 */
public class PersonSafeActivity extends Activity {
}
