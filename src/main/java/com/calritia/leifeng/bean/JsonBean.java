/*
 * Result of a feedback query: a result string plus the list of RecivedData entries that
 * ReciveListAdapter displays.
 */
package com.calritia.leifeng.bean;

import java.util.List;

/**
 * 警情反馈查询的返回结果
 */
public class JsonBean {
	private String result;
	private List<RecivedData> report;

	public JsonBean() {
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public List<RecivedData> getReport() {
		return report;
	}

	public void setReport(List<RecivedData> report) {
		this.report = report;
	}
}
