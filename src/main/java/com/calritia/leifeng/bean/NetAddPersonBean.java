/*
 * Response to a contact-request query: an or string plus fr, a list of untyped objects whose
 * element shape this type does not fix.
 */
package com.calritia.leifeng.bean;

import java.util.List;

/**
 * 查询联系人添加申请的返回结果
 */
public class NetAddPersonBean {
	private String or;
	private List<Object> fr;

	public NetAddPersonBean() {
	}

	public String getOr() {
		return or;
	}

	public void setOr(String or) {
		this.or = or;
	}

	public List<Object> getFr() {
		return fr;
	}

	public void setFr(List<Object> fr) {
		this.fr = fr;
	}
}
