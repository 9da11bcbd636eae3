/*
 * Upload record for an alarm: seven string fields with plain accessors.
 */
package com.calritia.leifeng.bean;

/**
 * 报警上传数据
 */
public class UploadData {
	/**
	 * Every field starts as "" rather than null, so a fresh instance reads as empty text and can
	 * be joined or compared without null checks; a setter can still store null.
	 */
	private String dp = "";
	private String at = "";
	private String dn = "";
	private String pce = "";
	private String pct = "";
	private String rt = "";
	private String ads = "";

	public UploadData() {
	}

	public String getDp() {
		return dp;
	}

	public void setDp(String dp) {
		this.dp = dp;
	}

	public String getAt() {
		return at;
	}

	public void setAt(String at) {
		this.at = at;
	}

	public String getDn() {
		return dn;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	public String getPce() {
		return pce;
	}

	public void setPce(String pce) {
		this.pce = pce;
	}

	public String getPct() {
		return pct;
	}

	public void setPct(String pct) {
		this.pct = pct;
	}

	public String getRt() {
		return rt;
	}

	public void setRt(String rt) {
		this.rt = rt;
	}

	public String getAds() {
		return ads;
	}

	public void setAds(String ads) {
		this.ads = ads;
	}
}
