package com.calritia.leifeng;

import android.app.Activity;

import java.util.List;

/**
 * 历史警情页
 */
public class SOSListActivity extends Activity {
	/** 按联系人查看时的联系人，为空则查看全部 */
	public static List<?> frPerson;
}
