package com.tencent.mm.sdk.modelpay;

/**
 * Stand-in for the WeChat pay request: the fields of one payment order.
 */
public class PayReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;

	public PayReq() {
	}
}
