/*
 * Request parameters shared by the register and login calls: nine strings with plain getters and
 * setters, all null until set.
 */
package com.calritia.leifeng.bean;

/**
 * 注册、登录参数
 */
public class RegisteAndLogin {
	private String ts;
	private String tup;
	private String an;
	private String ln;
	private String lt;
	/**
	 * The setters accept any value, null included; nothing here checks format or required fields.
	 */
	private String gln;
	private String glt;
	private String dp;
	private String rid;

	/**
	 * The empty constructor leaves all nine fields null, so any field never set reads as null.
	 */
	public RegisteAndLogin() {
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	public String getTup() {
		return tup;
	}

	public void setTup(String tup) {
		this.tup = tup;
	}

	public String getAn() {
		return an;
	}

	public void setAn(String an) {
		this.an = an;
	}

	public String getLn() {
		return ln;
	}

	public void setLn(String ln) {
		this.ln = ln;
	}

	public String getLt() {
		return lt;
	}

	public void setLt(String lt) {
		this.lt = lt;
	}

	public String getGln() {
		return gln;
	}

	public void setGln(String gln) {
		this.gln = gln;
	}

	public String getGlt() {
		return glt;
	}

	public void setGlt(String glt) {
		this.glt = glt;
	}

	public String getDp() {
		return dp;
	}

	public void setDp(String dp) {
		this.dp = dp;
	}

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}
}
