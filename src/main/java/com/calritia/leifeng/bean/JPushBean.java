/*
 * Plain holder for the type, aid and tel strings of a push message; its no-argument constructor
 * and setters suit JSON binding.
 */
package com.calritia.leifeng.bean;

/**
 * 推送消息
 */
public class JPushBean {
	private String type;
	private String aid;
	private String tel;

	public JPushBean() {
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
