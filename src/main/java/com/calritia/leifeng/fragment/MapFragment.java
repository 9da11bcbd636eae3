/*
 * The fragment's whole content is one centered text view reading 地图; no layout file is inflated.
 */
package com.calritia.leifeng.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 主页第二个Tab：地图
 */
public class MapFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The container is not used here; the fragment manager attaches the returned view itself.
		TextView tv = new TextView(getActivity());
		tv.setText("地图");
		tv.setGravity(Gravity.CENTER);
		return tv;
	}
}
