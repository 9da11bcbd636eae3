package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment call: there is no payment service here, so every payment
 * answers "6001" (not completed). Only a test may set testResultStatus to have payV2 answer
 * with another status (e.g. "9000"); nothing in the app sets it.
 */
public class PayTask {
	/** Test hook: when not null, payV2 answers with this resultStatus. */
	public static volatile String testResultStatus = null;
	/** The order string of the last payV2 call, for tests. */
	public static volatile String lastOrderInfo;

	public PayTask(Activity activity) {
	}

	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		lastOrderInfo = orderInfo;
		String status = testResultStatus;
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", status != null ? status : "6001");
		result.put("result", "");
		result.put("memo", status != null ? "" : "支付未完成");
		return result;
	}

	public String getVersion() {
		return "1.0";
	}
}
