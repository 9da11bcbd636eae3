/*
 * Hosts the app's three-tab main screen (alarm, map, personal) and rewires the shared title bar
 * whenever the tab changes. onCreate uses the loginSuccess extra to toggle an offline banner,
 * starts AMap location updates, builds the tabs, asks the server for pending contact-add requests,
 * starts the upload and work services, and subscribes to network changes. Each location fix is
 * stored through Init, converted with LatLngChangeUtil, and posted to the server. EventBus events
 * from push messages refresh the request badge, open a video screen or prune stored key records.
 * When the network returns while the offline banner is visible, login() signs in again with the
 * stored credentials.
 */
package com.calritia.leifeng;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.mob.tools.log.MobUncaughtExceptionHandler;
import com.calritia.leifeng.bean.Gps;
import com.calritia.leifeng.bean.JPushBean;
import com.calritia.leifeng.bean.KeyInfo;
import com.calritia.leifeng.bean.LoginJsonBean;
import com.calritia.leifeng.bean.NetAddPersonBean;
import com.calritia.leifeng.bean.RegisteAndLogin;
import com.calritia.leifeng.dialog.InputDialog;
import com.calritia.leifeng.eventbus.EventBusClass;
import com.calritia.leifeng.fragment.MapFragment;
import com.calritia.leifeng.fragment.MyFragment;
import com.calritia.leifeng.fragment.SosFragment;
import com.calritia.leifeng.guide.ViewPagerActivity;
import com.calritia.leifeng.service.UploadService;
import com.calritia.leifeng.service.WorkService;
import com.calritia.leifeng.update.UpdateManager;
import com.calritia.leifeng.update.UpdateVersion;
import com.calritia.leifeng.utils.CommonTask_old;
import com.calritia.leifeng.utils.FastJsonUtil;
import com.calritia.leifeng.utils.Init;
import com.calritia.leifeng.utils.LatLngChangeUtil;
import com.calritia.leifeng.utils.NetworkChangeReceiver;
import com.calritia.leifeng.utils.ToastUtils;
import com.calritia.leifeng.view.BadgeView;
import com.calritia.leifeng.view.FragmentTabHostKeepUI;
import com.calritia.leifeng.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页 ,加入判断是否联网,并立即去登陆
 * 
 */
public class MainActivity extends BaseFragmentActivity implements
		AMapLocationListener, NetworkChangeReceiver.ConnectionChangeListener {
	/**
	 * 标识Tab选中状态
	 */
	public static int tab_selected = 0;

	/**
	 * 标识Tab即将要选中的序号
	 */
	public static int tab_en = 0;

	/**
	 * 重写的可以保持fragment状态的FragmentTabHost
	 */
	public static FragmentTabHostKeepUI mTabHost;

	private LayoutInflater layoutInflater;

	private LoadingDialog ld;
	/**
	 * Badge anchored on the left title button. Its tag string, "show" or "hide", records whether
	 * add requests are pending, so the tab listener can show or hide the badge later without
	 * querying again.
	 */
	private BadgeView bv_unread;
	/**
	 * Last string typed into the history password dialog. It is only compared with the stored
	 * password.
	 */
	private String pd = null;
	private Context ctx;
	private String TAG = "MainActivity";

	// 三个Tab分别对应的Fragment
	private Class fragmentArray[] = { SosFragment.class, MapFragment.class,
			MyFragment.class };

	// 三个Tab分别对应的背景图
	private int mImageViewArray[] = { R.drawable.tab_order_btn,
			R.drawable.tab_home_btn, R.drawable.tab_mine_btn };

	// 三个Tab分别对应的标题
	private String mTextviewArray[] = { "一键报警", "地图", "我的" };

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		// The loginSuccess extra defaults to false, so the offline banner starts visible unless
		// the caller reports a successful login. The banner's visibility later decides whether
		// onConnectionChange calls login().
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab_layout);
		ctx = this;

		Boolean successBoolean = getIntent().getBooleanExtra("loginSuccess",
				false);
		if (successBoolean) {
			gettv_net_state().setVisibility(View.GONE);
		} else {
			gettv_net_state().setVisibility(View.VISIBLE);
		}

		// initMap runs after this, parses the share time as minutes and halves it; with "10" the
		// location interval is 10 * 60 * 1000 / 2 = 300000 ms.
		Init.setShareTime("10", this);
		initMap();
		initView();
		// false records the badge state without displaying it; the tab listener shows the badge
		// once the contacts tab is selected.
		SelectAddPerson(false);// 刷新是否有联系人添加申请

		startService(new Intent(this, UploadService.class));// 开启上传位置服务

		startService(new Intent(this, WorkService.class));

		// Paired with removeConnectionChangeListener in onDestroy; network events arrive in
		// onConnectionChange.
		NetworkChangeReceiver.addConnectionChangeListener(this);

	}

	/**
	 * 初始化Tab以及显示内容
	 */
	@SuppressLint("NewApi")
	private void initView() {
		// The stored city code is cleared so it stays empty until the first successful location
		// fix writes a new one.
		Init.setCityCode("", this);

		ld = LoadingDialog.getInstance(this);
		ld.setCancelable(false);

		// Enables delivery to onEventMainThread; must stay paired with the unregister in
		// onDestroy.
		EventBus.getDefault().register(this);

		this.setTitle("");
		hidebtn_right();
		// currentCityName holds the placeholder until onLocationChanged replaces it. The button is
		// disabled because on the alarm tab it only displays the city.
		getbtn_left().setText(currentCityName);
		getbtn_left().setEnabled(false);

		getiv_right().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,
						VolunteerDealActivity.class);
				startActivity(intent);
			}
		});

		getiv_share().setVisibility(View.VISIBLE);
		getiv_share().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showShare();
			}
		});

		// The tag starts as "hide" because the tab listener reads it with toString() and needs a
		// non-null value.
		bv_unread = new BadgeView(this, getbtn_left()); // 定义未读数样式
		bv_unread.setTag("hide");

		layoutInflater = LayoutInflater.from(this);

		// 实例化TabHost对象，得到TabHost
		mTabHost = (FragmentTabHostKeepUI) findViewById(android.R.id.tabhost);
		// setup must run before any addTab; fragment content is placed into realtabcontent.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

		// 得到fragment的个数
		int count = fragmentArray.length;

		// Each tab's tag is its title, so the change listener maps a tag back to its index by
		// matching it against mTextviewArray.
		for (int i = 0; i < count; i++) {
			// 为每一个Tab按钮设置图标、文字和内容
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextviewArray[i])
					.setIndicator(getTabItemView(i));
			// 将Tab按钮添加进Tab选项卡中
			mTabHost.addTab(tabSpec, fragmentArray[i], null);
			// 设置Tab按钮的背景
			mTabHost.getTabWidget().getChildAt(i)
					.setBackgroundResource(R.color.transparent);
		}
		mTabHost.createTab(mTextviewArray[1]);
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {

				// tabId赋值到全局变量tab_en，已经真正选中的tab赋值给tab_selected
				for (int i = 0; i < mTextviewArray.length; i++) {
					if (tabId.equals(mTextviewArray[i])) {
						MainActivity.tab_en = i;
					}
				}
				getSupportFragmentManager().executePendingTransactions();
				for (int i = 0; i < mTextviewArray.length; i++) {
					if (tabId.equals(mTextviewArray[i])) {
						MainActivity.tab_selected = i;
					}
				}
				updateTab();

				if (tabId.equals("更多")) {
					hideTitleView();
				} else {
					titleView.setVisibility(View.VISIBLE);
					setTitle(tabId);
				}

				// The title bar is shared by all tabs, so each branch resets every control's
				// visibility. Index 0 restores the city label and the volunteer icon, index 1
				// turns the buttons into contacts and alarm-history entries, and any other index
				// hides all of them.
				if (tab_en == 0) {

					setTitle("");
					getiv_left().setVisibility(View.VISIBLE);
					getbtn_left().setVisibility(View.VISIBLE);

					getbtn_left().setText(currentCityName);
					getbtn_left().setEnabled(false);
					getbtn_right().setVisibility(View.INVISIBLE);
					getiv_right().setVisibility(View.VISIBLE);

					getiv_right().setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(MainActivity.this,
									VolunteerDealActivity.class);
							startActivity(intent);
						}
					});

					getiv_share().setVisibility(View.VISIBLE);
				} else if (tab_en == 1) {

					getiv_left().setVisibility(View.GONE);
					getiv_right().setVisibility(View.GONE);
					getbtn_left().setVisibility(View.VISIBLE);
					getbtn_left().setText("联系人");
					getbtn_left().setEnabled(true);
					// Request code 0 starts PersonListActivity; onActivityResult re-queries add
					// requests when the result code is 0.
					getbtn_left().setOnClickListener(
							new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									startActivityForResult(new Intent(
											MainActivity.this,
											PersonListActivity.class), 0);
								}
							});

					getbtn_right().setVisibility(View.VISIBLE);
					getbtn_right().setText("历史警情");
					getbtn_right().setOnClickListener(
							new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									// SOSListActivity.frPerson is cleared before the password
									// prompt, so the history screen opens without a preselected
									// person.
									SOSListActivity.frPerson = null;
									dialog();
								}
							});

					getiv_share().setVisibility(View.GONE);

					// The badge only appears on the contacts tab and is shown only when the last
					// query found pending requests.
					if ("show".equals(bv_unread.getTag().toString())) {
						bv_unread.show();
					}
				} else {
					getiv_left().setVisibility(View.GONE);
					getiv_right().setVisibility(View.GONE);
					getiv_share().setVisibility(View.GONE);
					getbtn_left().setVisibility(View.INVISIBLE);
					getbtn_right().setVisibility(View.INVISIBLE);

					if ("show".equals(bv_unread.getTag().toString())) {
						bv_unread.hide();
					}
				}

			}
		});
	}

	public void dialog() {
		// The callback ignores a null string. A string equal to the stored password opens
		// SOSListActivity, and any other string only shows an error toast.
		InputDialog input = new InputDialog(ctx,
				new InputDialog.OnCustomDialogListener() {
					@Override
					public void back(String str) {
						pd = str;
						if (pd != null) {
							if (pd.equals(Init.getPassWord(ctx) )) {
								Log.i("密码", "============");
								startActivity(new Intent(MainActivity.this,
										SOSListActivity.class));
							} else {
								Toast.makeText(ctx, "输入密码错误,请重新输入",
										Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
		input.show();
	}

	/**
	 * 更新Tab按钮的文字颜色
	 */
	private void updateTab() {
		// The current tab's label is coloured maincolor2 and every other label white. Each
		// indicator must contain R.id.textview, as inflated by getTabItemView.
		for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
			TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(i)
					.findViewById(R.id.textview);

			if (mTabHost.getCurrentTab() == i) {
				tv.setTextColor(this.getResources().getColorStateList(
						R.color.maincolor2));
			} else {
				tv.setTextColor(this.getResources().getColorStateList(
						R.color.white));
			}
		}
	}

	/**
	 * 给Tab按钮设置图标和文字
	 */
	private View getTabItemView(int index) {
		View view = layoutInflater.inflate(R.layout.tab_item_view, null);

		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		imageView.setImageResource(mImageViewArray[index]);

		TextView textView = (TextView) view.findViewById(R.id.textview);
		textView.setText(mTextviewArray[index]);

		// Tab 0 is inflated already highlighted because updateTab only runs after a tab change.
		if (index == 0) {
			textView.setTextColor(this.getResources().getColorStateList(
					R.color.maincolor2));
		}

		return view;
	}

	@Override
	protected void onDestroy() {
		// 释放事件总线
		Log.e("关闭", "退出");
		// Unregistering comes first so that no further event is delivered to this activity during
		// teardown.
		EventBus.getDefault().unregister(this);
		Intent UploadServiceIntent=new Intent(this,UploadService.class);
		stopService(UploadServiceIntent);
		System.exit(0);
		mLocationManagerProxy.removeUpdates(this);
		mLocationManagerProxy.destroy();
		ShareSDK.stopSDK(this);
		NetworkChangeReceiver.removeConnectionChangeListener(this);
		stopService(new Intent(this, WorkService.class));
		super.onDestroy();
	}

	/**
	 * EventBus calls this method on the main thread because of its name, so UI work and starting
	 * activities are allowed here. The event's tag string selects the branch.
	 */
	public void onEventMainThread(EventBusClass event) {
		if (event.getTAG().equals("JPush_over")) { // 判断是JPush 的结果
			if (event.getSdata() != null && !"".equals(event.getSdata())) {
				try {
					// The push payload is parsed into JPushBean and its type code chosen. "1"
					// refreshes the badge and shows it, "13" opens LuXiangActivity with aid and
					// tel, and "15" and "16" only log. Any exception in this block is swallowed.
					JPushBean jb = FastJsonUtil.stringToObject(
							event.getSdata(), JPushBean.class); // 通过android Fastjson转换成我定义的Java
																// Bean就很方便了
					if ("1".equals(jb.getType())) { // 添加志愿者
						SelectAddPerson(true);

					}else if("13".equals(jb.getType())){//检查视频
						Intent inn=new Intent();
						inn.putExtra("aid", jb.getAid());
						inn.putExtra("tel", jb.getTel());
						System.out.println(jb.getAid()+"========getaid"+"tel==========="+jb.getTel());
						inn.setClass(this, LuXiangActivity.class);
						startActivity(inn);
					}else if("15".equals(jb.getType())){
						
						Log.e("===点击认证成功消息===", "15");
					}else if("16".equals(jb.getType())){
						Log.e("===点击认证失败消息===", "16");
					}else if("20".equals(jb.getType())){
						//需要判断平台返回的删除用户其钥匙信息。然后删除
						Log.e("===删除钥匙成功===", "20");
						// Stored keys are a Gson-serialised List<KeyInfo>. Entries whose pid
						// equals the pushed aid are removed, and i is decremented so the element
						// shifted into the freed slot is checked too. For example, [A, B, B] with
						// pid B: removing at i=1 gives [A, B], i returns to 1, and the next
						// removal leaves [A].
						Gson gson=new Gson();
						String pid=jb.getAid();
						Log.e("===删除的钥匙BBB===", pid);
						List<KeyInfo> keyInfoList=new ArrayList<KeyInfo>();
						String strKeyInfo=Init.getKeyInfoList(this);
					    if(strKeyInfo!=null && strKeyInfo!="" ){
					    	keyInfoList=gson.fromJson(strKeyInfo, new TypeToken<List<KeyInfo>>() {}.getType() );
					    	if(keyInfoList!=null && keyInfoList.size()>0){
								for(int i=0;i<keyInfoList.size();i++){
									if(pid.equals(keyInfoList.get(i).getPid())){
										keyInfoList.remove(i);
										i--;
									}
								}
					    	}else{
					    		// An empty or null parsed list returns without writing anything
					    		// back. If no key string is stored at all, an empty list "[]" is
					    		// written below.
					    		return;
					    	}
					    }
				
						String KeyInfo=gson.toJson(keyInfoList);
						Log.e("===删除钥匙后的信息CCC===", KeyInfo);
						Init.setKeyInfoList(KeyInfo, this);
						
					}
				}

				catch (Exception e) {
				}
			}

		} else if (event.getTAG().equals("LocationService_over")) {

		}else if(event.getTAG().equals("SetActivity_exit")){//注销
			// Logout event: the guide screen is opened and this activity finished.
			startActivity(new Intent(MainActivity.this, ViewPagerActivity.class));
			finish();
		}

	}

	/**
	 * 检测并更新版本
	 */
	private void updateApp() {
		// Only the download URL is set on UpdateVersion before it is passed to the UpdateManager
		// singleton, which shows the notice dialog.
		UpdateVersion updateVersion = new UpdateVersion();
		updateVersion.setDownloadUrl("http://203.0.113.10:8088"
				+ "/down/yijian/China_yijian.apk");
		UpdateManager updateManager = UpdateManager.getUpdateManager();
		updateManager.setUpdateVersion(updateVersion, this);
		updateManager.showNoticeDialog();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through exit()'s double-press check and is consumed. Home is reported as
		// handled, and all other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private long exitTime = 0;

	public void exit() {

		// Two presses within 2000 ms finish the activity. Since exitTime starts at 0, the first
		// press always shows the toast. For example, a first press at t=10000 stores exitTime. A
		// second press at t=11500 gives 1500, so the activity finishes. A press at t=12500 instead
		// gives 2500, which shows the toast again and restarts the window.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			ToastUtils.showShort(this, "再按一次退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}

	// 查询是否有新的添加请求
	private void SelectAddPerson(final boolean isShow) {
		// Posts {"ts": phone} to queryaddlikeman. When "or" is 1, the badge text is set to the
		// size of the fr list and the tag to "show" or "hide". The badge changes on screen
		// immediately only when isShow is true and the contacts tab (tab_en 1) is active. Any
		// other "or" leaves the badge untouched, and parse errors are swallowed.
		String path = "http://" + Init.getIP(this) + ":"
				+ Init.getPort(this) + "/queryaddlikeman";
		String param = "{\"ts\":\"" + Init.getPhoneNumber(this) + "\"}";

		Log.e(TAG, path);
		Log.e(TAG, param);

		CommonTask_old task = new CommonTask_old();

		task.setTaskHandler(new CommonTask_old.CommonTaskHandler_old() {

			@Override
			public void taskSuccessful(String json) {
				Log.e("json", json);
				try {
					NetAddPersonBean jsonBean = FastJsonUtil.stringToObject(json, NetAddPersonBean.class);
					int serviceResult = Integer.valueOf(jsonBean.getOr());

					if (serviceResult == 1) {
						if (jsonBean.getFr().size() > 0) {
							bv_unread.setText(jsonBean.getFr().size() + "");
							bv_unread.setTag("show");// 标记状态，切换到联系人页时据此显示未读数
							if (isShow && MainActivity.tab_en == 1) {
								bv_unread.show();
							}
						} else {
							bv_unread.setTag("hide");// 标记状态，切换到联系人页时据此隐藏未读数

							if (isShow && MainActivity.tab_en == 1) {
								bv_unread.hide();
							}
						}
					}
				} catch (Exception e) {

				}
			}

			@Override
			public void taskFailed() {
				ToastUtils.showShort(getApplicationContext(), "访问失败，请检查网络连接");
			}

		});

		task.execute(path, param);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// 0 is the value of Activity.RESULT_CANCELED, so returning from PersonListActivity without
		// another result refreshes the badge. The request code is not checked.
		if (resultCode == 0) {
			SelectAddPerson(true);
		}
	}

	// 高德定位
	private LocationManagerProxy mLocationManagerProxy;

	private void initMap() {
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		if (!TextUtils.isEmpty(Init.getShareTime(this))) {

			// The "lbs" provider is requested with an interval of share-time minutes * 60 * 1000 /
			// 2 ms and a minimum distance of 15. An empty share time requests no updates at all,
			// and a non-numeric one throws NumberFormatException.
			mLocationManagerProxy.requestLocationData(
					"lbs", Integer
							.parseInt(Init.getShareTime(this))
							* 60
							* 1000
							/ 2, 15, this);

			Log.e("定时器上传时间",
					(Integer.parseInt(Init.getShareTime(this)) * 60 * 1000 / 2)
							+ "");
		}
	}

	/**
	 * The plain Android LocationListener callbacks are left empty; all location work is done in
	 * the AMapLocation overload.
	 */
	@Override
	public void onLocationChanged(Location arg0) {

	}

	@Override
	public void onProviderDisabled(String arg0) {

	}

	@Override
	public void onProviderEnabled(String arg0) {

	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

	}

	/**
	 * Shown on the alarm tab's left button; holds the placeholder text until a fix supplies the
	 * city.
	 */
	private String currentCityName = "正在定位";

	// 高德
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Error code 0 marks a successful fix. The city label changes only while the alarm tab is
		// current. Both the AMap coordinates and the converted pair are stored before the upload.
		if (amapLocation != null
				&& amapLocation.getAMapException().getErrorCode() == 0) {
			// 定位成功回调信息，设置相关消息

			currentCityName = amapLocation.getCity();// 获取城市名称
			Log.e("城市定位名", currentCityName);
			if (tab_en == 0) {
				getbtn_left().setText(currentCityName);
			}
			Init.setAdCode(amapLocation.getAdCode(), this); // 获取区域编码
			Init.setCityCode(
					amapLocation.getCityCode(),
					getBaseContext()); // 获取城市编码
			Init.setLat(amapLocation.getLatitude() + "", getBaseContext());
			Init.setLon(amapLocation.getLongitude() + "", getBaseContext());

			Gps g = LatLngChangeUtil.gcj02_To_Gps84(
					amapLocation.getLatitude(), amapLocation.getLongitude()); // 转换坐标
			Init.setGpsLat(g.getWgLat() + "", getBaseContext());
			Init.setGpsLon(g.getWgLon() + "", getBaseContext());

			Init.setAddress(amapLocation.getAddress(), getBaseContext()); // 获取详细地址
			Init.setCityName(amapLocation.getCity(), getBaseContext());

			// The argument order places the converted coordinates in the ln/lt fields and AMap's
			// own coordinates in gln/glt.
			uploadLocationInfo(g.getWgLon(), g.getWgLat(),
					amapLocation.getLongitude(), amapLocation.getLatitude(),
					amapLocation.getAddress()); // 上传位置信息
		} else {
			// On a failed fix nothing is stored or uploaded; only the error code is logged, or
			// "null" when no location object arrived.
			Log.e("上传位置失败", "Location ERR:"
					+ (amapLocation != null ? amapLocation.getAMapException().getErrorCode() : "null"));
		}
	}

	/**
	 * 上传位置接口
	 * 
	 * @param ln
	 * @param lt
	 * @param gln
	 * @param glt
	 * @param address
	 */
	private void uploadLocationInfo(double ln, double lt, double gln,
			double glt, String address) {
		AsyncHttpClient client = new AsyncHttpClient();

		// This endpoint uses the fixed port 8181 instead of Init.getPort, which the other requests
		// use.
		String url = "http://" + Init.getIP(this) + ":"
				+ "8181"
				+ "/updatelocation";

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("ts", Init.getPhoneNumber(this));
			jsonObject.put("ln", ln);
			jsonObject.put("lt", lt);
			jsonObject.put("gln", gln);
			jsonObject.put("glt", glt);
			// The address is Base64-encoded, and a null address is sent as the encoding of an
			// empty string.
			jsonObject.put("dp", new String(Base64.encode((address == null ? "" : address).getBytes(),
					Base64.DEFAULT)));

			jsonObject.put("ac", Init.getAdCode(this)); // 上传该区域的编码
			jsonObject.put("cc", Init.getCityCode(this)); // 上传该城市的编码
			jsonObject.put("she", Init.getShareOpen(this)); // 上传是否分享
			Log.e("上传位置参数", jsonObject+"===========");

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The JSON is sent as UTF-8 bytes. Java guarantees UTF-8 support, so the catch does not
		// run in practice and entity is always set.
		ByteArrayEntity entity = null;
		try {
			entity = new ByteArrayEntity(jsonObject.toString().getBytes(
					"UTF-8"));
			entity.setContentType(new BasicHeader("Content-Type",
					"application/json"));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		client.post(this, url, entity, "application/json",
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						try {
							// A response without "or" throws JSONException, which is caught and
							// printed. The upload is never retried; a failure is only logged.
							if (response.getString("or").equals("1")) {
								Log.e("上传位置成功", response.toString() + "====");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						Log.i("uploadLocationInfo", "onFailure");
					}
				});
	}

	// 分享方法

	private void showShare() {
		

		// The SDK is initialised each time the share icon is tapped. The title link and URL both
		// point to the registration page with the stored promotion code appended, and sharing is
		// silent with SSO disabled.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setSilent(true);

		// title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
		oks.setTitle("中国一键 不止安全，更懂托付");
		oks.setTitleUrl("http://203.0.113.20/AlarmWeb/reg?promotionCode="+ Init.getPromotionCode(this));

		// text是分享文本，所有平台都需要这个字段
		oks.setText("中国一键");

		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl("http://203.0.113.20/AlarmWeb/reg?promotionCode="+ Init.getPromotionCode(this));
		
		oks.setImageUrl("http://203.0.113.20:8282/moren/logo60.png");

		// 如果是分享网站，此字段必填
		oks.setSite("sharesdk");
		oks.setSiteUrl("http://sharesdk.cn");
		
		oks.setDialogMode();

		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				// For the one platform named here, the image URL is cleared and a local file path
				// is used instead.
				if ("Alipay".equals(platform.getName())) {

					paramsToShare.setImageUrl(null);
					paramsToShare
							.setImagePath("/sdcard/abc.jpg");
				}
			}
		});

		// Debug output, the cache and the SDK's uncaught-exception logging are turned off just
		// before the share dialog is shown.
		ShareSDK.closeDebug(); // 关闭shareSDK的调试器
		ShareSDK.deleteCache();
		MobUncaughtExceptionHandler.closeLog();
		MobUncaughtExceptionHandler.disable();
		oks.show(this);
	}

	@Override
	public void onConnectionChange(boolean isNetworkAvailable) {
		// 监听网络状态 true为有网络 ，false 网络断开
		
		 if (isNetworkAvailable) {
			Toast.makeText(this, "网络已连接", Toast.LENGTH_SHORT).show();

			if(gettv_net_state().getVisibility()==View.VISIBLE){
				// 掉线提示可见时重新登录
				login();
			}

		}
		if (!isNetworkAvailable) {
			Toast.makeText(this, "网络已断开", Toast.LENGTH_SHORT).show();
			
			gettv_net_state().setVisibility(View.VISIBLE);// 显示掉线提示
		}

	}

	@Override
	public void onBlueToothConnection(boolean isBlueToothAvailable,
			BluetoothAdapter mBluetoothAdapter) {
		
	}
	
	/**
	 * Sends the stored phone, password, app version, both coordinate pairs, Base64 address and
	 * push registration id, serialised with FastJson, to /login.
	 */
	private void login(){
		String path = "http://" + Init.getIP(this) + ":"
				+ Init.getPort(this) + "/login";
		
		RegisteAndLogin registeAndLogin = new RegisteAndLogin();
		registeAndLogin.setTs(Init.getPhoneNumber(this));
		registeAndLogin.setTup(Init.getPassWord(this));
		registeAndLogin.setAn(Init.getAPPVersion(this));
		registeAndLogin.setLn(Init.getLon(this));
		registeAndLogin.setLt(Init.getLat(this));
		registeAndLogin.setGln(Init.getGpsLon(this));
		registeAndLogin.setGlt(Init.getGpsLat(this));
		registeAndLogin.setDp(new String(Base64.encode(Init
				.getAddress(this).getBytes(), Base64.DEFAULT)));
		registeAndLogin.setRid(Init.getRegistrationID(this));

		String param = FastJsonUtil.objectToString(registeAndLogin);
		
		Log.e("登录输出参数","0000000000000登录参数");

		CommonTask_old task = new CommonTask_old();
		task.setTaskHandler(new CommonTask_old.CommonTaskHandler_old() {

			@Override
			public void taskSuccessful(String json) {
				
				
				Log.e("登录返回结果",json);
				
				LoginJsonBean jsonBean = FastJsonUtil.stringToObject(json,
						LoginJsonBean.class);
				// On "or" 1, the profile fields are saved, with promotion code type, promotion
				// code, rat and preset position written only when non-null, and the banner is
				// hidden. Any other value shows a wrong-credentials toast and returns to the guide
				// screen, finishing this activity.
				if (Integer.valueOf(jsonBean.getOr()) == 1) {
					System.out.println(jsonBean+"=============jsonbean");
					Init.setRealName(jsonBean.getTnn(), MainActivity.this);
					
					if(jsonBean.getPct()!=null){
						Init.setPromotionCodeType(jsonBean.getPct(), MainActivity.this); // 设置是官方还是个人的推广码
					}
					System.out.println(jsonBean.getPct()+"=============pct");
					if(jsonBean.getPce()!=null){
						Init.setPromotionCode(jsonBean.getPce(), MainActivity.this);
					}
					
					Init.setIsRegisted("1", MainActivity.this);

					Init.setHeadURL(jsonBean.getTuhiu(),
							MainActivity.this);
					//登陆成功就取消提示框
					gettv_net_state().setVisibility(View.GONE);
					if (jsonBean.getRat() != null) {
						Init.setRat(jsonBean.getRat(), MainActivity.this);
Log.e("jsonBean.getRat()",jsonBean.getRat()+"==========rat");
					}
					//设置预置报警点
					if (jsonBean.getPp() != null) {
						Init.setPresetPosition(jsonBean.getPp(),
								MainActivity.this);
Log.e("jsonBean.getPp()",jsonBean.getPp()+"==========pp");
					}
					
				} else {
					Toast.makeText(MainActivity.this, "帐号或密码错误",
							Toast.LENGTH_SHORT).show();
					startActivity(new Intent(MainActivity.this, ViewPagerActivity.class));
					finish();
				}

			}

			@Override
			public void taskFailed() {
				// On a network failure only a toast appears and the banner stays visible, so the
				// next reconnect tries to log in again.
				ToastUtils.showShort(getApplicationContext(), "访问失败，请检查网络连接");

			}
		});

		task.execute(path, param);
	}
}
