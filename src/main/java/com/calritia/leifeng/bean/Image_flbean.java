/*
 * Plain holder for one image attached to an order. ReceiveBean keeps a list of these in fl, and
 * all four strings are null until set.
 */
package com.calritia.leifeng.bean;

/**
 * 接单附带的图片
 */
public class Image_flbean {
	private String fn;
	private String ft;
	private String furl;
	private String tfurl;

	public Image_flbean() {
	}

	public String getFn() {
		return fn;
	}

	public void setFn(String fn) {
		this.fn = fn;
	}

	public String getFt() {
		return ft;
	}

	public void setFt(String ft) {
		this.ft = ft;
	}

	public String getFurl() {
		return furl;
	}

	public void setFurl(String furl) {
		this.furl = furl;
	}

	public String getTfurl() {
		return tfurl;
	}

	public void setTfurl(String tfurl) {
		this.tfurl = tfurl;
	}
}
