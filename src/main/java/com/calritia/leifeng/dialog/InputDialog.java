/*
 * Dialog titled for password entry: when its OK button is pressed it passes the typed text to the
 * listener and then closes itself.
 */
package com.calritia.leifeng.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.calritia.leifeng.R;

/**
 * 输入密码的对话框
 */
public class InputDialog extends Dialog {

	private OnCustomDialogListener customDialogListener;
	private EditText et_input;

	public interface OnCustomDialogListener {
		void back(String str);
	}

	public InputDialog(Context context,
			OnCustomDialogListener customDialogListener) {
		super(context);
		this.customDialogListener = customDialogListener;
		setTitle("请输入密码");
		setContentView(R.layout.dialog_input);
		et_input = (EditText) findViewById(R.id.et_input);
		findViewById(R.id.btn_input_ok).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The listener runs before dismiss and receives the text even when it is
						// empty; the listener passed to the constructor must not be null.
						customDialogListener.back(et_input.getText()
								.toString());
						InputDialog.this.dismiss();
					}
				});
	}
}
