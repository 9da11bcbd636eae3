package com.calritia.leifeng;

import android.app.Activity;

/**
 * 居家安全页
 */
public class CommunityAdsActivity extends Activity {
}
