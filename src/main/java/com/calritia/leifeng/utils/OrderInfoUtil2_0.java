/*
 * Builds the parameter maps for an Alipay account-auth request and an app payment order, and
 * serializes them as key-sorted k=v pairs joined by &. It also produces an RSA signature over the
 * unencoded form. The order map stamps the current time and a fresh trade number when it is built,
 * so the same map instance has to reach both buildOrderParam and getSign for the signature to
 * match the sent parameters.
 */
package com.calritia.leifeng.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 支付宝订单、授权参数的构造与签名
 */
public class OrderInfoUtil2_0 {

	/** 授权参数 */
	public static Map<String, String> buildAuthInfoMap(String pid, String appId,
			String targetId) {
		Map<String, String> keyValues = new HashMap<String, String>();
		keyValues.put("app_id", appId);
		keyValues.put("pid", pid);
		keyValues.put("apiname", "com.alipay.account.auth");
		keyValues.put("app_name", "mc");
		keyValues.put("biz_type", "openservice");
		keyValues.put("product_id", "APP_FAST_LOGIN");
		keyValues.put("scope", "kuaijie");
		keyValues.put("target_id", targetId);
		keyValues.put("auth_type", "AUTHACCOUNT");
		keyValues.put("sign_type", "RSA");
		return keyValues;
	}

	/** 订单参数 */
	public static Map<String, String> buildOrderParamMap(String appId) {
		Map<String, String> keyValues = new HashMap<String, String>();
		keyValues.put("app_id", appId);
		// biz_content is a JSON string with a fixed amount and subject; only out_trade_no varies
		// per call.
		keyValues.put("biz_content", "{\"timeout_express\":\"30m\","
				+ "\"product_code\":\"QUICK_MSECURITY_PAY\","
				+ "\"total_amount\":\"0.01\",\"subject\":\"会员\","
				+ "\"body\":\"会员\",\"out_trade_no\":\"" + getOutTradeNo() + "\"}");
		keyValues.put("charset", "utf-8");
		keyValues.put("method", "alipay.trade.app.pay");
		keyValues.put("sign_type", "RSA");
		keyValues.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date()));
		keyValues.put("version", "1.0");
		return keyValues;
	}

	/** 按参数名排序，k=URL编码(v) 以 & 连接 */
	public static String buildOrderParam(Map<String, String> map) {
		return joinSorted(map, true);
	}

	/** 按参数名排序，k=v 以 & 连接；encode 为 true 时值经 URL 编码 */
	public static String joinSorted(Map<String, String> map, boolean encode) {
		StringBuilder sb = new StringBuilder();
		// Copying into a TreeMap sorts by key, and & goes only between entries; e.g. {b="x y",
		// a="1"} with encode gives a=1&b=x+y.
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(map).entrySet()) {
			if (sb.length() > 0) {
				sb.append("&");
			}
			sb.append(entry.getKey()).append("=")
					.append(encode ? encode(entry.getValue()) : entry.getValue());
		}
		return sb.toString();
	}

	/** "sign=" + URL编码的 RSA 签名（对按参数名排序的 k=v&... 签名） */
	public static String getSign(Map<String, String> map, String rsaKey) {
		String sign = "";
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(
					rsaKey, Base64.DEFAULT));
			PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(privateKey);
			// The signed text is the unencoded join, while buildOrderParam returns the URL-encoded
			// one.
			signature.update(joinSorted(map, false).getBytes("UTF-8"));
			sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "sign=" + encode(sign);
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 support is guaranteed by Java, so this fallback returning the raw value is not
			// expected to run.
			return value;
		}
	}

	/** 商户订单号 */
	private static String getOutTradeNo() {
		// Ten digits of month, day, hour, minute and second, followed by the digits of a random
		// int.
		String key = new SimpleDateFormat("MMddHHmmss").format(new Date());
		return key + Math.abs(new Random().nextInt());
	}
}
