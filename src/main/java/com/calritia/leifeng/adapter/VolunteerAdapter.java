package com.calritia.leifeng.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calritia.leifeng.R;
import com.calritia.leifeng.bean.ReceiveBean;

import java.util.ArrayList;

/**
 * 志愿者警情列表，每行显示报警人、类型、地址、时间和距离
 */
public class VolunteerAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ReceiveBean> list;

	public VolunteerAdapter(Context context, ArrayList<ReceiveBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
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
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_volunteer_list_row, null);
		}
		ReceiveBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_volunteer_name)).setText(bean.getPerson_name());
		((TextView) convertView.findViewById(R.id.tv_volunteer_dct)).setText(bean.getDct());
		((TextView) convertView.findViewById(R.id.tv_volunteer_address)).setText(bean.getAddress());
		((TextView) convertView.findViewById(R.id.tv_volunteer_time)).setText(bean.getTime());
		((TextView) convertView.findViewById(R.id.tv_volunteer_distance)).setText(bean.getDistance());
		return convertView;
	}
}
