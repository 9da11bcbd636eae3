/*
 * Shows an auto-advancing four-page image carousel above a set of emergency and service buttons,
 * and routes each button tap to a phone call, a screen or a menu. onCreateView binds the views
 * through initView and initPages, attaches the pager adapter and starts a self-reposting Handler
 * message that advances the carousel until onDestroy removes it. onClick first checks
 * isNetworkCanUse and then isCameraCanUse to choose among three branches. In the last branch it
 * fills the shared UploadService.mUploadData record and sets static fields on the target
 * activities before starting them.
 */
package com.calritia.leifeng.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.calritia.leifeng.ChinaOneKeyActivity;
import com.calritia.leifeng.CommunityAdsActivity;
import com.calritia.leifeng.GatherActivity;
import com.calritia.leifeng.LeiFengAboutActivity;
import com.calritia.leifeng.LeifengContactActivity;
import com.calritia.leifeng.PersonSafeActivity;
import com.calritia.leifeng.R;
import com.calritia.leifeng.RecivedListActivity;
import com.calritia.leifeng.RegisteActivity;
import com.calritia.leifeng.SettingActivity;
import com.calritia.leifeng.TakePicActivity;
import com.calritia.leifeng.VolunteerActivity;
import com.calritia.leifeng.VolunteerDealActivity;
import com.calritia.leifeng.eventbus.EventBusClass;
import com.calritia.leifeng.service.UploadService;
import com.calritia.leifeng.utils.Init;
import com.calritia.leifeng.utils.NetUtils;
import com.calritia.leifeng.utils.SPUtils;
import com.calritia.leifeng.utils.ScreenUtil;
import com.calritia.leifeng.utils.ToastUtils;
import com.calritia.leifeng.view.ActionSheetDialog;
import com.calritia.leifeng.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SosFragment extends BaseFragment  implements View.OnClickListener {
	/** The log tag. */
	private String TAG = "MainActivity";
    /**
     * The four slide views, built once by initPages; their indexes match those in dots, and the
     * adapter adds and removes these same instances.
     */
    private List<View> pages;

	/** The vp zhuye tupian. */
	private ViewPager vpZhuyeTupian;
	/** The current item. */
	private int currentItem;

	/** 滚动图片 点 */
	private List<View> dots;
	/** The old position default is 0. */
	private int oldPosition = 0;

	private ImageView iv_12345;

	/** The need active tupian roll. */
	private boolean needActiveTupianRoll = true;

	private LoadingDialog loadingDialog;

	private boolean firstRun = true;

	/**
	 * Milliseconds between automatic carousel steps.
	 */
	private final int DELAY = 3000;
	private final int AUTO_PLAY = 0;
	private PagerAdapter adapter;
	private int index;

	private ImageView ln_110, ln_120, ln_person, ln_home_safe, ln_leifeng_service;

	/**
	 * Created on the thread that builds the fragment, so handleMessage runs there and may touch
	 * the pager.
	 */
	private Handler autoPlayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AUTO_PLAY:
				index = vpZhuyeTupian.getCurrentItem();
				// Wraps after the last of the four pages: current item 3 goes to 0, and item 1
				// goes to 2.
				vpZhuyeTupian.setCurrentItem(index == 3 ? 0 : index + 1);
				// The message re-posts itself, so the carousel keeps advancing every DELAY
				// milliseconds once started, until onDestroy removes it.
				autoPlayHandler.sendEmptyMessageDelayed(AUTO_PLAY, DELAY);
				break;
			}
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// initView must run first because it assigns vpZhuyeTupian, which is used below; it also
		// registers this fragment with EventBus.
		View view = inflater.inflate(R.layout.activity_main, container, false);
		//注册eventbus
		initView(view);
		ln_110 = (ImageView) view.findViewById(R.id.ln_110);
		ln_120 = (ImageView) view.findViewById(R.id.ln_120);
		ln_person = (ImageView) view.findViewById(R.id.ln_person);
		ln_home_safe = (ImageView) view.findViewById(R.id.ln_home_safe);
		iv_12345 = (ImageView) view.findViewById(R.id.iv_12345);
		ln_leifeng_service = (ImageView) view.findViewById(R.id.ln_leifeng_service);
		// The pager width is the first value ScreenUtil returns, and its height wraps its content.
		int screenWidth = ScreenUtil.getScreenDispaly(getActivity())[0];
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		vpZhuyeTupian.setLayoutParams(params);
		// Must come before the adapter is attached and before dots.get(0), since getCount reads
		// pages and the first dot is highlighted right after.
		initPages(view, inflater);
		adapter = new InnerPagerAdapter();
		vpZhuyeTupian.setAdapter(adapter);
		// Highlights the first dot to match the initial page and queues the first AUTO_PLAY; the
		// handler re-queues it after that.
		if (needActiveTupianRoll) {
			dots.get(0).setBackgroundResource(
					R.drawable.dot_focused);
			autoPlayHandler.sendEmptyMessageDelayed(AUTO_PLAY, DELAY);
			needActiveTupianRoll = false;
		}
		setListeners();
		return view;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The listener removes itself on the first global layout, so its body runs once;
		// removeGlobalOnLayoutListener is the name the method had before API 16.
		getActivity().getWindow().getDecorView().getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@SuppressLint("NewApi")
					@Override
					public void onGlobalLayout() {
						if (Build.VERSION.SDK_INT >= 16) {
							getActivity().getWindow().getDecorView()
									.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						} else {
							getActivity().getWindow().getDecorView()
									.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						}
						Boolean isFirstRun = (Boolean) SPUtils.get(getActivity(), "isFirstRun", true);
					}
				});
	}

	/**
	 * Builds a filter that matches only Bluetooth adapter state-change broadcasts.
	 */
	private IntentFilter makeFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
		return filter;
	}

	@Override
	public void onDestroy() {
		// Removing pending AUTO_PLAY messages ends the self-reposting chain, and unregistering
		// pairs with the register call in initView.
		autoPlayHandler.removeMessages(AUTO_PLAY);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		Log.e("===执行了BBBBB===","onPause方法");
		super.onPause();
	}

	private void initPages(View view, LayoutInflater inflater) {
		// Dots are added in page order, so dots.get(i) marks pages.get(i).
		dots = new ArrayList<View>();
		dots.add(view.findViewById(R.id.dot_zhuye_1));
		dots.add(view.findViewById(R.id.dot_zhuye_2));
		dots.add(view.findViewById(R.id.dot_zhuye_3));
		dots.add(view.findViewById(R.id.dot_zhuye_4));

		pages = new ArrayList<View>();
		// Inflated without a parent, so the adapter can add each page to the pager container
		// itself.
		pages.add(inflater.inflate(R.layout.item_head, null));
		pages.add(inflater.inflate(R.layout.item_head_tianshi, null));
		pages.add(inflater.inflate(R.layout.item_didi_safe, null));
		pages.add(inflater.inflate(R.layout.item_lei_feng, null));
	}
	@SuppressLint("NewApi")
	private void initView(View v) {
		// The check avoids registering the same subscriber twice when the view is created again on
		// a live instance.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		loadingDialog = LoadingDialog.getInstance(getActivity());
		loadingDialog.setCancelable(false);
		vpZhuyeTupian = (ViewPager) v.findViewById(R.id.vp_zhuye_tupian);
		v.findViewById(R.id.ln_110).setOnClickListener(this);
		v.findViewById(R.id.ln_120).setOnClickListener(this);
		v.findViewById(R.id.ln_person).setOnClickListener(this);
		v.findViewById(R.id.ln_home_safe).setOnClickListener(this);
		v.findViewById(R.id.ln_leifeng_service).setOnClickListener(this);
		v.findViewById(R.id.btn_menu).setOnClickListener(this);
		v.findViewById(R.id.btn_volunteer).setOnClickListener(this);
		v.findViewById(R.id.iv_12345).setOnClickListener(this);
	}

	/**
	 * EventBus delivers EventBusClass posts to this method on the main thread; the body is empty,
	 * so received events have no effect.
	 */
	public void onEventMainThread(EventBusClass event) {
	}



	/**
	 * Checks if is camera can use.
	 *
	 * @return true, if is camera can use
	 */
	public boolean isCameraCanUse() {
		// Opens camera 0 as a probe, and any exception while opening or setting orientation counts
		// as unusable; on success the camera is released at once so later screens can open it.
		boolean canUse = true;
		Camera mCamera = null;
		try {
			mCamera = Camera.open(0);
			//setDisplayOrientation(90)为了正确显示预览方向
			mCamera.setDisplayOrientation(90);
		} catch (Exception e) {
			canUse = false;
		}
		if (canUse) {
			mCamera.release();
		}
		return canUse;
	}

	/**
	 * Checks if is network can use.
	 *
	 * @return true, if is network can use
	 */
	private boolean isNetworkCanUse() {
		// Stays false when there is no active network and is true only if the active network
		// reports itself available.
		boolean flag = false;
		ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		if (manager.getActiveNetworkInfo() != null) {
			flag = manager.getActiveNetworkInfo().isAvailable();
		}
		return flag;
	}

	/**
	 * Show authority lack dialog.
	 *
	 * @param str
	 *            the str
	 */
	private void showAuthorityLackDialog(String str) {
		// The neutral button has an empty handler, so tapping it only closes the dialog.
		new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(str)
				.setCancelable(true)
				.setNeutralButton("知道了", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}

	@Override
	public void onClick(View view) {
		// The first branch runs when isNetworkCanUse returns false: numbers are dialled directly
		// or screens opened, and btn_menu and btn_volunteer have no case here. The camera check
		// and the upload flow below run only when it returns true.
		if (!isNetworkCanUse()) { // 判断网络是否可用
			switch (view.getId()) {
				case R.id.ln_110:
					startActivity(new Intent(
							Intent.ACTION_CALL,
							Uri.parse("tel:" + "110")));

					break;
				case R.id.ln_120:
					String city_code = Init.getCityCode(
							getActivity());
					// When the stored city code is "010", this button dials a different number;
					// otherwise it dials 120.
					if("010".equals(city_code)){
						startActivity(new Intent(
								Intent.ACTION_CALL,
								Uri.parse("tel:" + "010999")));
					}else{
						startActivity(new Intent(
								Intent.ACTION_CALL,
								Uri.parse("tel:" + "120")));
					}
					break;
				case R.id.ln_person:
					startActivity(new Intent(getActivity(), PersonSafeActivity.class));
					break;
				case R.id.ln_home_safe:
					startActivity(new Intent(getActivity(), CommunityAdsActivity.class));
					break;
				case R.id.iv_12345:
					Toast.makeText(getActivity(),"12345",Toast.LENGTH_SHORT).show();
					startActivity(new Intent(
							Intent.ACTION_CALL,
							Uri.parse("tel:" + "12345")));
					break;
				case R.id.ln_leifeng_service:
					startActivity(new Intent(getActivity(), VolunteerDealActivity.class));
					break;
			}
		} else if (!isCameraCanUse()) { // 判断摄像头是否可用
			// Reached only when a network is available but the camera could not be opened, so no
			// screen is started.
			showAuthorityLackDialog("摄像头已被禁用！\n请放开相关权限");
		} else {
			//初始化
			UploadService.mUploadData.setDp("");// 默认
			UploadService.mUploadData.setAt("1");// 默认安卓
			UploadService.mUploadData.setDn("2");// 2代表app
			UploadService.mUploadData.setPce(Init.getPromotionCode(getActivity()));//设置推广码
			UploadService.mUploadData.setPct(Init.getPromotionCodeType(getActivity()));//设置来源
			switch (view.getId()) {
				case R.id.btn_menu:
					outMenu();
					break;
				case R.id.btn_volunteer:
					// "1" from Init.getIsRegisted means the user is registered; any other value,
					// including null, sends the user to RegisteActivity.
					if ("1".equals(Init.getIsRegisted(getActivity()))) {
						VolunteerActivity.type = 0;
						VolunteerActivity.title = "志愿者申请表";
						startActivity(new Intent(
								getActivity(), VolunteerActivity.class));
					} else {
						startActivity(new Intent(getActivity(),
								RegisteActivity.class));
					}
					break;
				case R.id.ln_110:
					// The number is stored first because the no-connection fallback reads it back:
					// tapping 110 offline stores "110", shows the toast, then dials tel:110.
					Init.setHintPhone("110", getActivity());
					if (NetUtils.isConnected(getActivity())) {

						if ("1".equals(Init.getIsRegisted(getActivity()))) {
							// Each emergency button writes its own Rt code: 110 writes "1", 120
							// writes "2" and 12345 writes "22".
							UploadService.mUploadData.setRt("1");
							if ("1".equals(
									Init.getDataType(getActivity()))) {
								GatherActivity.from = "110";
								startActivity(new Intent(getActivity(), GatherActivity.class));
							} else {
								TakePicActivity.from = "110";
								startActivity(new Intent(getActivity(), TakePicActivity.class));
							}
						} else{ // 未登记
							startActivity(new Intent(getActivity(),
									RegisteActivity.class));
						}
					} else { // 无网络 直接实行电话接警
						ToastUtils.showShort(getActivity(), getActivity().getResources().getString(R.string.toast_no_net_call));
						callNumber(Init.getHintPhone(getActivity()));
					}
					break;
				case R.id.ln_120:
					Init.setHintPhone("120", getActivity());
					if (NetUtils.isConnected(getActivity())) {
						if ("1".equals(Init.getIsRegisted(getActivity()))) {
							UploadService.mUploadData.setRt("2");
							if ("1".equals(
									Init.getDataType(getActivity()))) {
								GatherActivity.from = "120";
								startActivity(new Intent(getActivity(), GatherActivity.class));
							} else {
								TakePicActivity.from = "120";
								startActivity(new Intent(getActivity(), TakePicActivity.class));
							}
						} else {// 未登记
							startActivity(new Intent(getActivity(),RegisteActivity.class));
						}
					} else { // 无网络 直接实行电话接警
						ToastUtils.showShort(getActivity(), getActivity().getResources().getString(R.string.toast_no_net_call));
						callNumber(Init.getHintPhone(getActivity()));
					}
					break;
				case R.id.ln_person:
					startActivity(new Intent(getActivity(), PersonSafeActivity.class));
					break;
				case R.id.ln_home_safe:
					startActivity(new Intent(getActivity(), CommunityAdsActivity.class));
					break;
				case R.id.iv_12345:
					Init.setHintPhone("12345", getActivity());
					if (NetUtils.isConnected(getActivity())) {
						if ("1".equals(Init.getIsRegisted(getActivity()))) {
							UploadService.mUploadData.setRt("22");
							if ("1".equals(
									Init.getDataType(getActivity()))) {
								// This button sets from to "1234", while its Rt code is "22".
								GatherActivity.from = "1234";
								startActivity(new Intent(getActivity(), GatherActivity.class));
							} else {
								TakePicActivity.from = "1234";
								startActivity(new Intent(getActivity(), TakePicActivity.class));
							}
						} else{ // 未登记
							startActivity(new Intent(getActivity(),
									RegisteActivity.class));
						}
					} else { // 无网络 直接实行电话接警
						ToastUtils.showShort(getActivity(), getActivity().getResources().getString(R.string.toast_no_net_call));
						callNumber(Init.getHintPhone(getActivity()));
					}
					break;
				case R.id.ln_leifeng_service:
					startActivity(new Intent(getActivity(), VolunteerDealActivity.class));
					break;
			}
		}
	}

	/**
	 * Serves the prebuilt views from pages instead of inflating new ones, and isViewFromObject
	 * matches them by identity.
	 */
	private class InnerPagerAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = pages.get(position);
			// Click listeners for pages 0 to 2 are set again on every instantiateItem call; page 3
			// gets no listener.
			pages.get(0).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					startActivity(new Intent(getActivity(),ChinaOneKeyActivity.class));
				}
			});
			pages.get(1).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					startActivity(new Intent(getActivity(),LeiFengAboutActivity.class));
				}
			});
			pages.get(2).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					startActivity(new Intent(getActivity(),LeifengContactActivity.class));
				}

			});
			container.addView(page);

			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View page = pages.get(position);
			// Detaching the same instance lets a later instantiateItem add it again, because a
			// view can have only one parent.
			container.removeView(page);
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * Sets the listeners.
	 */

	private void setListeners() {
		// Moves the highlight from the previous dot to the selected one; for example, going from
		// page 2 to page 3 resets dots.get(2) and focuses dots.get(3).
		vpZhuyeTupian.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				dots.get(oldPosition).setBackgroundResource(
						R.drawable.dot_normal);
				dots.get(position).setBackgroundResource(
						R.drawable.dot_focused);
				oldPosition = position;
				currentItem = position;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	//调用电话
	private void callNumber(String n){
		// ACTION_CALL dials at once with no confirmation and needs the CALL_PHONE permission; n
		// comes from Init.getHintPhone.
		startActivity(new Intent(
				Intent.ACTION_CALL,
				Uri.parse("tel:" + n)));
	}


	/**
	 * Out menu.
	 */
	private void outMenu() {
		// The sheet cannot be dismissed by back or by an outside touch, and each of its two items
		// starts one screen.
		ActionSheetDialog dialog = new ActionSheetDialog(getActivity())
				.builder().setTitle("请选择").setCancelable(false)
				.setCanceledOnTouchOutside(false);
		dialog.addSheetItem("设置", ActionSheetDialog.SheetItemColor.Blue,
				new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						startActivity(new Intent(getActivity(),
								SettingActivity.class));
					}
				});
		dialog.addSheetItem("查询反馈", ActionSheetDialog.SheetItemColor.Blue,
				new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						startActivity(new Intent(getActivity(),
								RecivedListActivity.class));
					}
				});
		dialog.show();
	}
}
