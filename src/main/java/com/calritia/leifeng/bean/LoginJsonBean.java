/*
 * Login response: it inherits or and ore from RegisteJsonBean and adds six more string fields,
 * each with a plain getter and setter and no checks.
 */
package com.calritia.leifeng.bean;

/**
 * 登录返回结果
 */
public class LoginJsonBean extends RegisteJsonBean {
	private String tnn;
	private String pct;
	private String pce;
	private String tuhiu;
	private String rat;
	private String pp;

	/**
	 * Because it extends RegisteJsonBean, code that reads only or and ore can take either type.
	 */
	public LoginJsonBean() {
	}

	public String getTnn() {
		return tnn;
	}

	public void setTnn(String tnn) {
		this.tnn = tnn;
	}

	public String getPct() {
		return pct;
	}

	public void setPct(String pct) {
		this.pct = pct;
	}

	public String getPce() {
		return pce;
	}

	public void setPce(String pce) {
		this.pce = pce;
	}

	public String getTuhiu() {
		return tuhiu;
	}

	public void setTuhiu(String tuhiu) {
		this.tuhiu = tuhiu;
	}

	public String getRat() {
		return rat;
	}

	public void setRat(String rat) {
		this.rat = rat;
	}

	public String getPp() {
		return pp;
	}

	public void setPp(String pp) {
		this.pp = pp;
	}
}
