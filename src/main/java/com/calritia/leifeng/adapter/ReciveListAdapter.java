/*
 * Feeds a list of feedback entries to a ListView, one row per RecivedData showing its content and
 * its time.
 */
package com.calritia.leifeng.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calritia.leifeng.R;
import com.calritia.leifeng.bean.RecivedData;

import java.util.List;

/**
 * 警情反馈列表，每行显示反馈内容和时间
 */
public class ReciveListAdapter extends BaseAdapter {

	private List<RecivedData> list;
	private Context context;

	public ReciveListAdapter(List<RecivedData> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getItem and getView are never asked for one.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is offered; both text views are set on
		// every call, so reused rows never show stale text.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_recive_list_row, null);
		}
		RecivedData data = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_recive_rc)).setText(data.getRc());
		((TextView) convertView.findViewById(R.id.tv_recive_rdt)).setText(data.getRdt());
		return convertView;
	}
}
