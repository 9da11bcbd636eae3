package com.calritia.leifeng;

import android.app.Activity;

/**
 * 雷锋服务（志愿者处理）页
 */
public class VolunteerDealActivity extends Activity {
}
