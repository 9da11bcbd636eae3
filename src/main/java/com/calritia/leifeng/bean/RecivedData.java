/*
 * Holds one feedback entry: its content rc and its time rdt, both of which ReciveListAdapter shows
 * in each row.
 */
package com.calritia.leifeng.bean;

/**
 * 一条警情反馈
 */
public class RecivedData {
	private String rc; // 反馈内容
	private String rdt; // 反馈时间

	public RecivedData() {
	}

	public String getRc() {
		return rc;
	}

	public void setRc(String rc) {
		this.rc = rc;
	}

	public String getRdt() {
		return rdt;
	}

	public void setRdt(String rdt) {
		this.rdt = rdt;
	}
}
