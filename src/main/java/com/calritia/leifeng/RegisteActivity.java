package com.calritia.leifeng;

import android.app.Activity;

/**
 * 登记页
 */
public class RegisteActivity extends Activity {
}
