/*
 * Holds a single pid string, which is null until set.
 */
package com.calritia.leifeng.bean;

/**
 * 钥匙信息
 */
public class KeyInfo {
	private String pid;

	public KeyInfo() {
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
