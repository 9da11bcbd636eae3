/*
 * Parses the raw map from an authorization call: it keeps resultStatus and pulls result_code and
 * auth_code out of the &-joined result text.
 */
package com.calritia.leifeng.bean;

import java.util.Map;

/**
 * 支付宝授权结果
 */
public class AuthResult {
	private String resultStatus;
	private String result;
	private String resultCode;
	private String authCode;

	public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
		if (result == null) {
			return;
		}
		// result 形如 success=true&auth_code=xxx&result_code=200&...
		for (String pair : result.split("&")) {
			// A pair with no '=' is skipped; only the first '=' splits, so a value may itself
			// contain '='.
			int i = pair.indexOf('=');
			if (i < 0) {
				continue;
			}
			String key = pair.substring(0, i);
			String value = pair.substring(i + 1);
			// When removeBrackets is set, one pair of surrounding double quotes is stripped, so
			// "200" in quotes becomes 200; the length check leaves a lone quote as it is.
			if (removeBrackets && value.length() >= 2 && value.startsWith("\"")
					&& value.endsWith("\"")) {
				value = value.substring(1, value.length() - 1);
			}
			if ("result_code".equals(key)) {
				resultCode = value;
			} else if ("auth_code".equals(key)) {
				authCode = value;
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getAuthCode() {
		return authCode;
	}
}
