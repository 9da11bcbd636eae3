/*
 * Listens for custom push broadcasts and forwards each one's extra JSON string to EventBus as an
 * event tagged JPush_over; broadcasts with any other action are ignored.
 */
package com.calritia.leifeng.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.calritia.leifeng.eventbus.EventBusClass;

import de.greenrobot.event.EventBus;

/**
 * 极光推送的自定义消息：把消息的附加 JSON 以 TAG "JPush_over" 发到 EventBus
 */
public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPushReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Bundle bundle = intent.getExtras();
			// The extra is passed on as raw text, and parsing it is left to the subscribers.
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Log.e(TAG, "收到推送消息：" + extra);
			EventBusClass event = EventBusClass.getInstance();
			event.setTAG("JPush_over");
			event.setSdata(extra);
			// Posting on the default bus reaches every subscriber registered on it anywhere in the
			// process.
			EventBus.getDefault().post(event);
		}
	}
}
