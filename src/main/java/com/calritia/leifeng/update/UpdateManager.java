/*
 * Keeps one process-wide instance holding the latest version info and a context. setUpdateVersion
 * must run before showNoticeDialog, which builds the dialog on that context and, on confirm, opens
 * the download address with an ACTION_VIEW intent.
 */
package com.calritia.leifeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 版本更新：询问后打开新版本的下载地址
 */
public class UpdateManager {
	private static UpdateManager updateManager;
	private UpdateVersion updateVersion;
	private Context context;

	public static UpdateManager getUpdateManager() {
		if (updateManager == null) {
			updateManager = new UpdateManager();
		}
		return updateManager;
	}

	public void setUpdateVersion(UpdateVersion updateVersion, Context context) {
		// Each call replaces both values, so the dialog uses whichever context was set last.
		this.updateVersion = updateVersion;
		this.context = context;
	}

	/** 提示更新 */
	public void showNoticeDialog() {
		new AlertDialog.Builder(context).setTitle("软件版本更新")
				.setMessage("有最新的软件包，是否下载更新？")
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The dialog closes before the view intent starts, and the address goes
						// straight to Uri.parse.
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(updateVersion.getDownloadUrl())));
					}
				}).setNegativeButton("以后再说", null).show();
	}
}
