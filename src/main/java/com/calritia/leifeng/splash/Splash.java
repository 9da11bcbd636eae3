/*
 * Launch screen that writes server IP, port and app version through Init, starts JPush and saves
 * its registration ID, then routes after a delay. With no network it opens MainActivity with
 * loginSuccess false after 2 s; a user flagged registered ("1") is logged in after 1.5 s; anyone
 * else goes to ViewPagerActivity after 2 s. login posts the stored phone, password, version,
 * location and registration ID as JSON to /login. On result code 1 it saves the profile fields and
 * opens MainActivity with loginSuccess true. onDestroy drops any routing runnable that has not yet
 * run.
 */
package com.calritia.leifeng.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.calritia.leifeng.MainActivity;
import com.calritia.leifeng.R;
import com.calritia.leifeng.bean.LoginJsonBean;
import com.calritia.leifeng.bean.RegisteAndLogin;
import com.calritia.leifeng.guide.ViewPagerActivity;
import com.calritia.leifeng.utils.CommonTask_old;
import com.calritia.leifeng.utils.FastJsonUtil;
import com.calritia.leifeng.utils.Init;
import com.calritia.leifeng.utils.NetUtils;
import com.calritia.leifeng.utils.ToastUtils;

public class Splash extends Activity {
	/** 服务器地址，可在启动前改写 */
	public static String serverIP = "203.0.113.10";
	private final int SPLASH_DISPLAY_LENGHT = 3000; // 延迟三秒
	private String TAG = "Splash";
	private Context ctx;
	private boolean isTimeout = false;
	private boolean isLocated = false;
	/**
	 * Created with the activity on the main thread; it holds the delayed routing runnables.
	 */
	private Handler mhandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startsplash);
		// 初始化APP参数
		initAppSetting();
		
		//更新极光推送的RegistrationID
		JPushInterface.setDebugMode(false); 	//关闭日志
		JPushInterface.init(this);
		// JPushInterface.init runs before the ID is read, and the ID is saved on every launch so
		// login sends the current value.
		Init.setRegistrationID(JPushInterface.getRegistrationID(this), this);
		Log.e("极光推送rid================", JPushInterface.getRegistrationID(this)+"================");
		
		//网络连接判断
		if (!NetUtils.isConnected(this)) {
			// The offline path skips login entirely and enters the app marked not logged in.
			mhandler.postDelayed(new Runnable() {
				public void run() {
						Intent startLogin = new Intent(Splash.this,
								MainActivity.class);// 跳转登录主界面
						startLogin.putExtra("loginSuccess", false);
						startActivity(startLogin);
						finish();
				}
			}, 2000);	
			
		} else {
			// 注册登录
			if ("1".equals(Init.getIsRegisted(this))) {
				// "1" is the flag that a successful login stores, so returning users log in here
				// without the guide.
				mhandler.postDelayed(new Runnable() {
					public void run() {
						login();
					}
				}, 1500);// ---------已注册过

			} else {
				// Users without the flag are sent to the guide pages.
				mhandler.postDelayed(new Runnable() {
					public void run() {
						startActivity(new Intent(Splash.this,
								ViewPagerActivity.class));
						finish();
					}
				}, 2000);

			}

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// JPush is told about resume and pause in step with this activity's lifecycle.
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	/** 初始化APP参数 */
	private void initAppSetting() {
		// ---------------IP---------------//
		Init.setIP(serverIP, this);
		Init.setPort("8181", this);
		//------------APP版本号----------------//
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
			// versionCode is stored as text and later sent as the an field. If the package lookup
			// fails, the stored version is left as it was.
			Init.setAPPVersion(info.versionCode + "", this);// APP版本号
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		// Clearing pending callbacks stops a delayed runnable from opening another activity after
		// this one is gone, for example when the user backs out during the delay.
		mhandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	
	@SuppressLint("NewApi")
	private void login() {

		String url = "http://" + Init.getIP(this) + ":" + Init.getPort(this)
				+ "/login";

		RegisteAndLogin mRegisteAndLogin = new RegisteAndLogin();
		mRegisteAndLogin.setTs(Init.getPhoneNumber(this));
		mRegisteAndLogin.setTup(Init.getPassWord(this));
		mRegisteAndLogin.setAn(Init.getAPPVersion(this));
		// The location values come from what LocationService last saved through Init.
		mRegisteAndLogin.setLn(Init.getLon(this));
		mRegisteAndLogin.setLt(Init.getLat(this));
		//GPS
		mRegisteAndLogin.setGln(Init.getGpsLon(this));
		mRegisteAndLogin.setGlt(Init.getGpsLat(this));
		
		// Needs a non-null stored address. Base64.DEFAULT wraps long output and ends with a
		// newline, and the server receives those characters.
		mRegisteAndLogin.setDp(new String(Base64.encode(Init.getAddress(this).getBytes(), Base64.DEFAULT)));
		mRegisteAndLogin.setRid(Init.getRegistrationID(this));

		// The serialised bean is the whole request body passed to execute.
		String param = FastJsonUtil.objectToString(mRegisteAndLogin);
		
		CommonTask_old myTask = new CommonTask_old();
		myTask.setTaskHandler(new CommonTask_old.CommonTaskHandler_old() {

			@Override
			public void taskSuccessful(String json) {
				Log.i("login_json登录的结果", json);
				LoginJsonBean mLoginJsonBean = FastJsonUtil.stringToObject(
						json, LoginJsonBean.class);

				int back = Integer.valueOf(mLoginJsonBean.getOr());

				// Only a result code of 1 counts as success; any other number takes the else
				// branch.
				if (back == 1) {
					Init.setRealName(mLoginJsonBean.getTnn(), Splash.this);
					
					// Optional fields are written only when present, so values stored by an
					// earlier login survive a reply that omits them.
					if (mLoginJsonBean.getPct() != null) {
						Init.setPromotionCodeType(mLoginJsonBean.getPct(),
								Splash.this);
						Log.e("分享码pct", mLoginJsonBean.getPce()
								+ "==================jsonBean.getPce()");
					}
					
					if (mLoginJsonBean.getPce() != null) {
						Init.setPromotionCode(mLoginJsonBean.getPce(),
								Splash.this);
						Log.e("分享码参数pce", mLoginJsonBean.getPce()
								+ "==================jsonBean.getPce()");
					}
					
					// Re-stores the registered flag that onCreate checks on the next launch.
					Init.setIsRegisted("1", Splash.this);
					Init.setHeadURL(mLoginJsonBean.getTuhiu(), Splash.this);
					// 获取接警范围
					if (mLoginJsonBean.getRat() != null) {
						Init.setRat(mLoginJsonBean.getRat(), Splash.this);
						Log.e("接警范围", mLoginJsonBean.getRat() + "==========rat");
					}
					// 获取预设位置
					if (mLoginJsonBean.getPp() != null) {
						Init.setPresetPosition(mLoginJsonBean.getPp(),
								Splash.this);
						Log.e("预设位置", mLoginJsonBean.getPp() + "==========pp");
					}

					// 登陆成功
					Intent l = new Intent(Splash.this, MainActivity.class);
					l.putExtra("loginSuccess", true);
					startActivity(l);
					finish();
				} else {
					// The server's ore message is shown, and the user is sent back to the guide
					// pages to register or log in again.
					Toast.makeText(Splash.this, mLoginJsonBean.getOre(), Toast.LENGTH_SHORT).show();
					startActivity(new Intent(Splash.this, ViewPagerActivity.class));
					finish();

				}

			}

			@Override
			public void taskFailed() {
				// A network failure still opens the app, with loginSuccess false.
				ToastUtils.showShort(getApplicationContext(), "访问失败，请检查网络连接");

				Intent mIntent = new Intent(Splash.this, MainActivity.class);
				mIntent.putExtra("loginSuccess", false);
				startActivity(mIntent);
				finish();
			}

		});
		myTask.execute(url, param);

	}

}
