/*
 * Builds WeChat Pay requests: the unified-order XML and the PayReq that launches payment, both
 * signed the same way. It also parses an XML reply into a flat map. A signature is the uppercase
 * MD5 hex of the key-sorted k=v pairs followed by key=API_KEY.
 */
package com.calritia.leifeng.wxapi;

import android.util.Log;
import android.util.Xml;

import com.tencent.mm.sdk.modelpay.PayReq;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 微信支付：统一下单参数、返回结果解析、调起支付的参数
 */
public class WeiXinGenerate {
	private static final String TAG = "WeiXinGenerate";
	/** 应用ID（需配置） */
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	/** 商户号（需配置） */
	private static final String MCH_ID = "";
	/** 商户密钥（需配置） */
	private static final String API_KEY = "";

	/** 统一下单的 XML 参数 */
	public static String genProductArgs(String orderId, String body, int price,
			String notifyUrl) {
		// A TreeMap keeps the keys sorted, which both the signature string and the XML element
		// order rely on.
		Map<String, String> params = new TreeMap<String, String>();
		params.put("appid", APP_ID);
		params.put("body", body);
		params.put("mch_id", MCH_ID);
		params.put("nonce_str", genNonceStr());
		params.put("notify_url", notifyUrl);
		params.put("out_trade_no", orderId);
		params.put("spbill_create_ip", "127.0.0.1");
		params.put("total_fee", String.valueOf(price));
		params.put("trade_type", "APP");
		// The sign is computed before it is inserted, so it covers every other field but not
		// itself.
		params.put("sign", genSign(params));

		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		for (Map.Entry<String, String> entry : params.entrySet()) {
			sb.append("<").append(entry.getKey()).append(">");
			sb.append(entry.getValue());
			sb.append("</").append(entry.getKey()).append(">");
		}
		sb.append("</xml>");
		return sb.toString();
	}

	/** 解析返回的 XML，失败时返回 null */
	public static Map<String, String> decodeXml(String content) {
		try {
			Map<String, String> xml = new HashMap<String, String>();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(content));
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG) {
					String name = parser.getName();
					// The root xml element is skipped and every other start tag becomes a
					// name→text entry. A repeated name keeps the last value, and an element with
					// child elements makes nextText throw, which ends in null.
					if (!"xml".equals(name)) {
						xml.put(name, parser.nextText());
					}
				}
				event = parser.next();
			}
			return xml;
		} catch (Exception e) {
			Log.e(TAG, "解析异常：" + e);
		}
		return null;
	}

	/** 调起微信支付的参数 */
	public static PayReq genPayReq(String prepayId) {
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.partnerId = MCH_ID;
		req.prepayId = prepayId;
		req.packageValue = "Sign=WXPay";
		req.nonceStr = genNonceStr();
		// Integer division turns milliseconds into whole seconds.
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);

		// These lowercase names, not the PayReq field names, go into the signature; sorted, they
		// run appid, noncestr, package, partnerid, prepayid, timestamp.
		Map<String, String> params = new TreeMap<String, String>();
		params.put("appid", req.appId);
		params.put("noncestr", req.nonceStr);
		params.put("package", req.packageValue);
		params.put("partnerid", req.partnerId);
		params.put("prepayid", req.prepayId);
		params.put("timestamp", req.timeStamp);
		req.sign = genSign(params);
		return req;
	}

	/** 按参数名排序的 k=v&...&key=商户密钥 的 MD5（大写） */
	private static String genSign(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Each pair ends with &, so the key follows straight on; e.g. {a=1, b=2} with key K
			// signs "a=1&b=2&key=K".
			sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
		}
		sb.append("key=").append(API_KEY);
		return md5(sb.toString()).toUpperCase();
	}

	private static String genNonceStr() {
		// MD5 of a random number from 0 to 9999, giving 32 hex characters.
		return md5(String.valueOf(new Random().nextInt(10000)));
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff keeps bytes ≥ 0x80 from sign-extending, and %02x pads to two
				// digits, so 0x0a gives "0a" and -1 gives "ff".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
