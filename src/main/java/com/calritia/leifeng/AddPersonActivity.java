package com.calritia.leifeng;

import android.app.Activity;

/**
 * 添加联系人页
 */
public class AddPersonActivity extends Activity {
}
