package com.calritia.leifeng.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.calritia.leifeng.bean.RegisteJsonBean;
import com.calritia.leifeng.bean.UploadData;
import com.calritia.leifeng.eventbus.EventBusClass;
import com.calritia.leifeng.utils.CommonTask_old;
import com.calritia.leifeng.utils.FastJsonUtil;
import com.calritia.leifeng.utils.Init;
import com.calritia.leifeng.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.Timer;

public class UploadService extends Service {
	private String TAG = "UploadService";
	private Timer mTimer;
	/**
	 * Shared with other classes, which fill it before "Record_over" is posted; it is replaced on
	 * each start and after each server reply.
	 */
	public static UploadData mUploadData;

	/**
	 * True from onStartCommand until onDestroy, so other code can check whether the service is up.
	 */
	public static boolean serviceisRun = false;
	/**
	 * onStartCommand runs on every start, and this flag keeps a second register call from reaching
	 * EventBus, which rejects registering the same subscriber twice.
	 */
	private boolean eventBusIsRegiste = false;

	@SuppressLint("NewApi")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		isconnectrun = false;
		serviceisRun = true;
		// A restart throws away any data that was filled but not yet sent.
		mUploadData = new UploadData();
		if (!eventBusIsRegiste) {
			EventBus.getDefault().register(this); // 设置注册EVENTBUS
			eventBusIsRegiste = true;
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		// 注销EventBus接受者
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		serviceisRun = false;
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	private boolean isconnectrun;

	/**
	 * EventBus delivers this on the main thread, so the network call is moved to a new Thread;
	 * each "Record_over" event starts its own upload.
	 */
	public void onEventMainThread(EventBusClass mEventBusClass) {
		// getTAG must be non-null here, or equals throws.
		if (mEventBusClass.getTAG().equals("Record_over")) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					postInformation();

					Log.e("服务", "上传警情");
				}
			}).start();

		}
	}

	// -------------------------错误重传待改------------------------------------

	private void postInfoTwice() {
		String url = "http://" + Init.getIP(this) + ":" + Init.getPort(this)
				+ "/postalarm";
		Log.e(TAG, url);

		// Swaps ads for a marker before serialising, then puts the raw text back into the JSON
		// string, so ads is inserted without the serializer's processing. For ads "AB", the JSON
		// holds "chinaonekeydata" and becomes "AB" after replace. ads must be non-null, since
		// String.replace throws on a null replacement.
		String macFlag = mUploadData.getAds();
		mUploadData.setAds("chinaonekeydata");
		String param = FastJsonUtil.objectToString(mUploadData);
		Log.i(TAG, param);
		param = param.replace("chinaonekeydata", macFlag);

		CommonTask_old mCommonTask = new CommonTask_old();
		mCommonTask
				.setTaskHandler(new CommonTask_old.CommonTaskHandler_old() {

					@Override
					public void taskSuccessful(String json) {
						Log.i("上传成功", json + "=================json敬请上传结果");
						// If stringToObject yields null, the NullPointerException from getOr is
						// raised inside the try and handled by the catch as well.
						RegisteJsonBean registJsonBean = FastJsonUtil
								.stringToObject(json, RegisteJsonBean.class);
						try {
							// throws if the reply carries no numeric result code
							Integer.valueOf(registJsonBean.getOr());
						} catch (Exception e) {
							ToastUtils.showLong(getBaseContext(), "上传返回异常");
							mUploadData = new UploadData();
							EventBusClass mConnectOverClass = EventBusClass
									.getInstance();
							mConnectOverClass.setTAG(TAG + "_" + "up_over");
							EventBus.getDefault().post(mConnectOverClass);
							return;
						}
						// Any numeric result code lands here, and the server's ore text is shown
						// whatever the code's value.
						ToastUtils.showLong(getBaseContext(),
								registJsonBean.getOre());
						mUploadData = new UploadData();
						EventBusClass mConnectOverClass = EventBusClass
								.getInstance();
						mConnectOverClass.setTAG(TAG + "_" + "up_over");
						EventBus.getDefault().post(mConnectOverClass);

					}

					@Override
					public void taskFailed() {
						// The retry is the last attempt: listeners get "UploadService_up_over",
						// but mUploadData is not reset here.
						Log.e("===上传失败2222===", "第二次上传失败");
						EventBusClass mConnectOverClass = EventBusClass
								.getInstance();
						mConnectOverClass.setTAG(TAG + "_" + "up_over");
						EventBus.getDefault().post(mConnectOverClass);

					}
				});
		mCommonTask.execute(url, param);

	}

	// -------------------------错误重传待改------------------------------------
	private void postInformation() {
		String url = "http://" + Init.getIP(this) + ":" + Init.getPort(this)
				+ "/postalarm";
		Log.e(TAG, url);

		// Same marker swap as the retry: ads is held in macFlag, replaced by the marker for
		// serialisation, and the marker in the JSON text is then replaced by macFlag.
		String macFlag = mUploadData.getAds();
		mUploadData.setAds("chinaonekeydata");
		String param = FastJsonUtil.objectToString(mUploadData);
		Log.i(TAG, param);
		param = param.replace("chinaonekeydata", macFlag);

		CommonTask_old mCommonTask = new CommonTask_old();
		mCommonTask
				.setTaskHandler(new CommonTask_old.CommonTaskHandler_old() {

					@Override
					public void taskSuccessful(String json) {
						Log.i("上传成功", json + "=================json敬请上传结果");
						RegisteJsonBean registJsonBean = FastJsonUtil
								.stringToObject(json, RegisteJsonBean.class);
						try {
							// throws if the reply carries no numeric result code
							Integer.valueOf(registJsonBean.getOr());
						} catch (Exception e) {
							ToastUtils.showLong(getBaseContext(), "上传返回异常");
							// A fresh UploadData is needed before the next alarm is filled, and
							// "up_over" tells listeners the upload finished.
							mUploadData = new UploadData();
							EventBusClass mConnectOverClass = EventBusClass
									.getInstance();
							mConnectOverClass.setTAG(TAG + "_" + "up_over");
							EventBus.getDefault().post(mConnectOverClass);
							return;
						}
						ToastUtils.showLong(getBaseContext(),
								registJsonBean.getOre());
						mUploadData = new UploadData();
						EventBusClass mConnectOverClass = EventBusClass
								.getInstance();
						mConnectOverClass.setTAG(TAG + "_" + "up_over");
						EventBus.getDefault().post(mConnectOverClass);

					}

					@Override
					public void taskFailed() {
						// The first failure hands over to postInfoTwice, which sends the same
						// request once more.
						Log.e("===上传失败===", "第一次上传失败");
						postInfoTwice();

					}
				});
		mCommonTask.execute(url, param);

	}

}
