/*
 * Wraps every layout passed to setContentView inside a shared title bar layout, hides the bar's
 * left and right icons, and copies the activity title into the bar's text view through
 * onTitleChanged.
 */
package com.calritia.leifeng;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * 带标题栏的Activity，setContentView的布局放在标题栏下方
 */
public class BaseActivity extends Activity {

	private TextView tv_title;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.base_title);
		getLayoutInflater().inflate(layoutResID,
				(ViewGroup) findViewById(R.id.base_content), true);
		// 左右图标只在首页使用
		findViewById(R.id.iv_left).setVisibility(View.GONE);
		findViewById(R.id.iv_right).setVisibility(View.GONE);
		tv_title = (TextView) findViewById(R.id.tv_title);
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// tv_title stays null until setContentView has run, so a title set before that reaches
		// only the framework and not the bar.
		if (tv_title != null) {
			tv_title.setText(title);
		}
	}

	public void hidebtn_right() {
		getbtn_right().setVisibility(View.INVISIBLE);
	}

	public Button getbtn_right() {
		return (Button) findViewById(R.id.btn_right);
	}
}
