/*
 * Broadcast receiver that passes connectivity and Bluetooth adapter state broadcasts to listeners
 * held in one static list, so every receiver instance notifies the same set. For a connectivity
 * change it re-queries NetUtils for the current state. For a Bluetooth change it reads the new
 * state from the intent extra. Other actions are ignored.
 */
package com.calritia.leifeng.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听网络连接与蓝牙状态的变化，通知已登记的监听者
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
	private static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
	private static final String BLUETOOTH_STATE_CHANGED = "android.bluetooth.adapter.action.STATE_CHANGED";

	/**
	 * Shared by all instances; duplicates are kept, so a listener added twice is called twice, and
	 * remove drops one occurrence.
	 */
	private static List<ConnectionChangeListener> listeners = new ArrayList<ConnectionChangeListener>();

	public interface ConnectionChangeListener {
		/** 网络状态 true为有网络，false 网络断开 */
		void onConnectionChange(boolean isNetworkAvailable);

		/** 蓝牙状态 true为已打开 */
		void onBlueToothConnection(boolean isBlueToothAvailable,
				BluetoothAdapter mBluetoothAdapter);
	}

	public static void addConnectionChangeListener(ConnectionChangeListener listener) {
		listeners.add(listener);
	}

	public static void removeConnectionChangeListener(ConnectionChangeListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (CONNECTIVITY_CHANGE.equals(action)) {
			boolean connected = NetUtils.isConnected(context);
			// Callbacks must not add or remove listeners, because this list is being iterated.
			for (ConnectionChangeListener listener : listeners) {
				listener.onConnectionChange(connected);
			}
		} else if (BLUETOOTH_STATE_CHANGED.equals(action)) {
			// A missing extra falls back to ERROR, which, like TURNING_ON or OFF, reports false;
			// only STATE_ON reports true.
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
					BluetoothAdapter.ERROR);
			for (ConnectionChangeListener listener : listeners) {
				listener.onBlueToothConnection(state == BluetoothAdapter.STATE_ON,
						BluetoothAdapter.getDefaultAdapter());
			}
		}
	}
}
