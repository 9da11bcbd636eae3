package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;

/**
 * Stand-in for the Alipay account authorization call: there is no Alipay here, so every
 * authorization answers "6001" (not completed).
 */
public class AuthTask {
	public AuthTask(Activity activity) {
	}

	public Map<String, String> authV2(String authInfo, boolean showLoading) {
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", "6001");
		result.put("result", "");
		return result;
	}
}
