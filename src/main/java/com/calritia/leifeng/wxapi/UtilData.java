package com.calritia.leifeng.wxapi;

/**
 * 微信支付的数据
 */
public class UtilData {
	/** 最近一次的预支付会话ID */
	public static String LAST_PREPAYID;
	/** 最近一次的订单号 */
	public static String LAST_ORDER;
	/** 支付结果通知地址（需配置） */
	public static String NOTIFY_URL = "";
}
