package com.calritia.leifeng;

import android.app.Activity;

/**
 * 雷锋联系页
 */
public class LeifengContactActivity extends Activity {
}
