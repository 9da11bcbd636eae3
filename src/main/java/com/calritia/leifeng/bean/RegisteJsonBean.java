/*
 * Common response shape with or and ore strings; LoginJsonBean extends it, so both types parse
 * these two fields the same way.
 */
package com.calritia.leifeng.bean;

/**
 * 请求返回结果
 */
public class RegisteJsonBean {
	private String or;
	private String ore;

	public RegisteJsonBean() {
	}

	public String getOr() {
		return or;
	}

	public void setOr(String or) {
		this.or = or;
	}

	public String getOre() {
		return ore;
	}

	public void setOre(String ore) {
		this.ore = ore;
	}
}
