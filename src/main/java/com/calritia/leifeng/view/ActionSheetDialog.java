/*
 * Full-width dialog anchored to the bottom, built from an inflated layout, to which text rows are
 * appended at runtime. builder() must be called first: it creates the dialog and looks up the
 * title and item container that setTitle, addSheetItem and the other setters use. Each setter
 * returns this for chaining. A tap on any item or on cancel dismisses the dialog.
 */
package com.calritia.leifeng.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calritia.leifeng.R;

/**
 * 从底部弹出的选项菜单
 */
public class ActionSheetDialog {

	private Context context;
	private Dialog dialog;
	private TextView tv_title;
	private LinearLayout ln_items;

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	/**
	 * Inflating with a null root leaves the view without layout params; setLayout below gives the
	 * window full width and content height.
	 */
	public ActionSheetDialog builder() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_action_sheet, null);
		tv_title = (TextView) view.findViewById(R.id.tv_sheet_title);
		ln_items = (LinearLayout) view.findViewById(R.id.ln_sheet_items);
		view.findViewById(R.id.tv_sheet_cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		tv_title.setText(title);
		// The title view is made visible only once a title is set.
		tv_title.setVisibility(View.VISIBLE);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * 添加一项，点击时关闭菜单并回调其序号（从1开始）
	 */
	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
			final OnSheetItemClickListener listener) {
		// Numbered by rows already in the container, so the first item reports 1 and the second 2.
		final int which = ln_items.getChildCount() + 1;
		TextView item = new TextView(context);
		item.setText(strItem);
		item.setTextSize(18);
		item.setGravity(Gravity.CENTER);
		// Red selects the red colour; Blue or any other value, including null, selects blue.
		item.setTextColor(context.getResources().getColor(
				color == SheetItemColor.Red ? R.color.base_sheet_red
						: R.color.base_sheet_blue));
		item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onClick(which);
			}
		});
		// 45 dp converted to pixels and truncated; at density 2.0 each row is 90 px tall.
		int height = (int) (45 * context.getResources().getDisplayMetrics().density);
		ln_items.addView(item, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height));
		return this;
	}

	public void show() {
		dialog.show();
	}

	public enum SheetItemColor {
		Blue, Red
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}
}
