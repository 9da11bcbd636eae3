package com.calritia.leifeng;

import android.app.Activity;

/**
 * 联系人列表页
 */
public class PersonListActivity extends Activity {
}
