package com.calritia.leifeng;

import android.app.Activity;

/**
 * 查看录像页，由推送打开，带 aid、tel
 */
public class LuXiangActivity extends Activity {
}
