/*
 * Builds a payment order request from eight top-level parameters plus a BizContent. It places them
 * in a map sorted by name, then turns that map into two outputs: the text to sign, and a separate
 * URL-encoded order string. Both come from a freshly built map with the same keys, so they list
 * the parameters in the same order.
 */
package com.calritia.leifeng.bean;

import com.alibaba.fastjson.JSON;
import com.calritia.leifeng.utils.OrderInfoUtil2_0;

import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝订单参数
 */
public class OrderPay_bean {
	private String app_id;
	private BizContent biz_content;
	private String charset;
	private String method;
	private String notify_url;
	private String sign_type;
	private String timestamp;
	private String version;

	public OrderPay_bean() {
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public BizContent getBiz_content() {
		return biz_content;
	}

	public void setBiz_content(BizContent biz_content) {
		this.biz_content = biz_content;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}

	public String getSign_type() {
		return sign_type;
	}

	public void setSign_type(String sign_type) {
		this.sign_type = sign_type;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/** 按参数名排序的订单参数，biz_content 为 JSON */
	private Map<String, String> sortedParams() {
		// TreeMap sorts keys by natural String order, so app_id comes first and version last
		// whatever order the puts are in.
		Map<String, String> map = new TreeMap<String, String>();
		map.put("app_id", app_id);
		// The nested object becomes a single JSON string here, so any change to a BizContent field
		// also changes the text that gets signed.
		map.put("biz_content", JSON.toJSONString(biz_content));
		map.put("charset", charset);
		map.put("method", method);
		map.put("notify_url", notify_url);
		map.put("sign_type", sign_type);
		map.put("timestamp", timestamp);
		map.put("version", version);
		return map;
	}

	/**
	 * 待签名的文本：k=v 以 & 连接
	 */
	public String getSign() {
		return OrderInfoUtil2_0.joinSorted(sortedParams(), false);
	}

	/**
	 * 订单串（值经 URL 编码，每项后跟 &），其后接 "sign=" + 签名即可交给支付
	 */
	public String getSn() {
		return OrderInfoUtil2_0.buildOrderParam(sortedParams()) + "&";
	}
}
