/*
 * Dialog without a title that shows a message. It is cached per Context, so repeated getInstance
 * calls for one Context return the same dialog while that dialog is still reachable.
 */
package com.calritia.leifeng.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.calritia.leifeng.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 加载提示框，同一个Context共用一个
 */
public class LoadingDialog extends Dialog {

	/**
	 * Keys are weak so a finished Context can be collected. The value is a WeakReference because a
	 * dialog refers to its Context, and a strong value would keep the key reachable.
	 */
	private static final WeakHashMap<Context, WeakReference<LoadingDialog>> dialogs = new WeakHashMap<Context, WeakReference<LoadingDialog>>();

	private TextView tv_loading_msg;

	private LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_loading);
		tv_loading_msg = (TextView) findViewById(R.id.tv_loading_msg);
	}

	public static LoadingDialog getInstance(Context context) {
		WeakReference<LoadingDialog> ref = dialogs.get(context);
		LoadingDialog dialog = ref == null ? null : ref.get();
		// A cleared reference or a new Context creates a fresh dialog and replaces the entry.
		if (dialog == null) {
			dialog = new LoadingDialog(context);
			dialogs.put(context, new WeakReference<LoadingDialog>(dialog));
		}
		return dialog;
	}

	public void show(String message) {
		tv_loading_msg.setText(message);
		show();
	}
}
