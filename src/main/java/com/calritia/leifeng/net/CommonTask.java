package com.calritia.leifeng.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求：在后台线程把 JSON 参数 POST 到 url，
 * 然后在主线程回调 taskSuccessful(返回内容) 或 taskFailed()
 */
public class CommonTask {
	private static final String TAG = "CommonTask";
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
				final String body = post(url, param);
				mainHandler.post(new Runnable() {

					@Override
					public void run() {
						if (body != null) {
							taskHandler.taskSuccessful(body);
						} else {
							taskHandler.taskFailed();
						}
					}
				});
			}
		}).start();
	}

	/** 返回响应内容，失败时返回 null */
	private String post(String url, String param) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json");
			OutputStream out = conn.getOutputStream();
			out.write(param.getBytes("UTF-8"));
			out.close();

			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				Log.e(TAG, "请求失败：" + code);
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			in.close();
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			Log.e(TAG, "请求异常：" + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
