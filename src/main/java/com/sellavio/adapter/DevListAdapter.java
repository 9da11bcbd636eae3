/*
 * Binds a list of SdkInternetDevice records to rows built from the fragment_devlist2 layout.
 * getCount reports the list size. getView reuses a recycled row through the Holder stored in its
 * tag, then fills in the device ID, a fixed default picture and an offline marker.
 */
package com.sellavio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anxinsdk.sdkData.SdkInternetDevice;
import com.calritia.leifeng.R;

import java.util.List;

public class DevListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The caller's list is kept as a reference and not copied. A null list shows as zero rows
	 * through getCount.
	 */
	private List<SdkInternetDevice> lists;
	protected static final String TAG = "DevListAdapter";
	public DevListAdapter(Context context, List<SdkInternetDevice> list) {
		super();
		this.mContext = context;
		this.lists = list;
		
	}

	@Override
	public int getCount() {
		return lists != null ? lists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		SdkInternetDevice devinfo =  lists.get(position);
		// Only a fresh row looks up its child views. A recycled row reuses the Holder set as its
		// tag below, so the tag and the Holder must stay paired.
		if (convertView == null) {
		convertView = View.inflate(mContext, R.layout.fragment_devlist2, null);
			holder = new Holder();
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.img_online = (ImageView) convertView.findViewById(R.id.img_online);
			holder.TV_cameraName = (TextView) convertView.findViewById(R.id.TV_cameraName);
			holder.Text_dev_id = (TextView) convertView.findViewById(R.id.Text_dev_id);
			holder.TV_cameraNameinfo = (RelativeLayout) convertView.findViewById(R.id.TV_cameraNameinfo);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

	
	if (devinfo.getLocation().equals("")) {
	}
	holder.img.setBackgroundResource(R.drawable.pic_default);
	holder.Text_dev_id.setText(devinfo.getDevID());

	// An offline device gets the outline icon. An online one clears the background with resource
	// 0, which a recycled row needs so that an earlier offline marker does not stay on it.
	if(!devinfo.isOnline()){
		holder.img_online.setBackgroundResource(R.drawable.icon_outline);
	} else {
		holder.img_online.setBackgroundResource(0);
	}
		return convertView;
		
	}
	class Holder {
		public ImageView img;
		public TextView TV_cameraName;
		public ImageView img_online;
		public TextView Text_dev_id;
		public RelativeLayout TV_cameraNameinfo;
	}
}
