/*
 * Does the same title-bar wrapping as the plain activity base, but for FragmentActivity:
 * setContentView inflates the given layout into the bar's content area and caches the bar and
 * title views. The getters then look up the bar's buttons, icons and connection-state label by id
 * each time they are called.
 */
package com.calritia.leifeng;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 带标题栏的FragmentActivity，setContentView的布局放在标题栏下方
 */
public class BaseFragmentActivity extends FragmentActivity {

	/** 标题栏 */
	protected View titleView;
	private TextView tv_title;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.base_title);
		getLayoutInflater().inflate(layoutResID,
				(ViewGroup) findViewById(R.id.base_content), true);
		// titleView is assigned only here, so hideTitleView must be called after setContentView.
		titleView = findViewById(R.id.title_view);
		tv_title = (TextView) findViewById(R.id.tv_title);
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		if (tv_title != null) {
			tv_title.setText(title);
		}
	}

	public void hideTitleView() {
		titleView.setVisibility(View.GONE);
	}

	public void hidebtn_right() {
		getbtn_right().setVisibility(View.INVISIBLE);
	}

	/**
	 * Each getter repeats findViewById instead of caching the view, and returns null when the
	 * current layout has no view with that id.
	 */
	public Button getbtn_left() {
		return (Button) findViewById(R.id.btn_left);
	}

	public Button getbtn_right() {
		return (Button) findViewById(R.id.btn_right);
	}

	public ImageView getiv_left() {
		return (ImageView) findViewById(R.id.iv_left);
	}

	public ImageView getiv_right() {
		return (ImageView) findViewById(R.id.iv_right);
	}

	public ImageView getiv_share() {
		return (ImageView) findViewById(R.id.iv_share);
	}

	/** 掉线提示 */
	public TextView gettv_net_state() {
		return (TextView) findViewById(R.id.tv_net_state);
	}
}
