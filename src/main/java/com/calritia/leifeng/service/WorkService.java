/*
 * Started service that refuses binding: onBind returns null, so no client can bind to it.
 */
package com.calritia.leifeng.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台工作服务，由 MainActivity 启动和停止
 */
public class WorkService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
