/*
 * Each execute call starts a new thread to do the post, then hands the result back through a
 * Handler on the main looper, so the callbacks can safely touch views.
 */
package com.calritia.leifeng.net;

import android.os.Handler;
import android.os.Looper;

import com.calritia.leifeng.wxapi.Util;

import java.nio.charset.Charset;

/**
 * 网络请求：在后台线程把 JSON 参数 POST 到 url，
 * 然后在主线程回调 taskSuccessful(返回内容) 或 taskFailed()
 */
public class CommonTask {
	/**
	 * Must be set before the result arrives, because the main-thread callback uses it with no null
	 * check.
	 */
	private CommonTaskHandler taskHandler;

	public interface CommonTaskHandler {
		void taskSuccessful(String json);

		void taskFailed();
	}

	public void setTaskHandler(CommonTaskHandler taskHandler) {
		this.taskHandler = taskHandler;
	}

	public void execute(final String url, final String param) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {

			@Override
			public void run() {
				final byte[] body = Util.httpPost(url, param);
				mainHandler.post(new Runnable() {

					@Override
					public void run() {
						// Only a null body from httpPost counts as failure; an empty byte array
						// still goes to taskSuccessful as an empty string.
						if (body != null) {
							taskHandler.taskSuccessful(new String(body, Charset.forName("UTF-8")));
						} else {
							taskHandler.taskFailed();
						}
					}
				});
			}
		}).start();
	}
}
