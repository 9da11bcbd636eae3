/*
 * Adds nothing to the order list adapter, so volunteer rows use the same layout and the same six
 * fields.
 */
package com.calritia.leifeng.adapter;

import android.content.Context;

import com.calritia.leifeng.bean.ReceiveBean;

import java.util.ArrayList;

/**
 * 志愿者警情列表，每行与订单列表相同
 */
public class VolunteerAdapter extends AdapterReceiveList {

	public VolunteerAdapter(Context context, ArrayList<ReceiveBean> list) {
		super(context, list);
	}
}
