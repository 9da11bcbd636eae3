/*
 * Holds the business fields of a payment order. OrderPay_bean turns an instance into JSON with
 * fastjson for its biz_content parameter, so these getter names set the JSON keys.
 */
package com.calritia.leifeng.bean;

/**
 * 支付宝订单业务参数
 */
public class BizContent {
	private String timeout_express;
	private String seller_id;
	private String product_code;
	/**
	 * Kept as a string, so the amount is sent exactly as it was set, with no number formatting.
	 */
	private String total_amount;
	private String body;
	private String out_trade_no;
	private String subject;

	/**
	 * Every field stays null until it is set, and fastjson by default leaves null fields out of
	 * the JSON it writes.
	 */
	public BizContent() {
	}

	public String getTimeout_express() {
		return timeout_express;
	}

	public void setTimeout_express(String timeout_express) {
		this.timeout_express = timeout_express;
	}

	public String getSeller_id() {
		return seller_id;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public String getTotal_amount() {
		return total_amount;
	}

	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
