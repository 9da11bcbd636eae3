/*
 * Sends a UTF-8 body with POST and reads the whole response into a byte array, with ten-second
 * connect and read timeouts.
 */
package com.calritia.leifeng.wxapi;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信支付的网络请求
 */
public class Util {
	private static final String TAG = "Util";

	/** POST body 到 url，返回响应内容，失败时返回 null */
	public static byte[] httpPost(String url, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();

			int code = conn.getResponseCode();
			// Any status outside 200–299 is logged and gives null, as does any exception,
			// including one from a null url or body.
			if (code < 200 || code >= 300) {
				Log.e(TAG, "请求失败：" + code);
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int len;
			// Copies in 4096-byte chunks until read returns -1.
			while ((len = in.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			in.close();
			return bos.toByteArray();
		} catch (Exception e) {
			Log.e(TAG, "请求异常：" + e);
			return null;
		} finally {
			// The connection is released on every path, including the early returns.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
