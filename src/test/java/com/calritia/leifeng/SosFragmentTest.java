/*
 * Tests the first tab of MainActivity: the carousel's auto-paging and page clicks, the 110, 120
 * and 12345 alarm buttons in registered, unregistered, offline and camera-failure cases, and the
 * remaining shortcut buttons. Before each test UploadService is started, and its static
 * mUploadData is read after alarm clicks. MainActivity is then built. click() and opens() press a
 * view and read the next started activity from the shadow application.
 */
package com.calritia.leifeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calritia.leifeng.service.UploadService;
import com.calritia.leifeng.utils.Init;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** 一键报警页（任务 11、12、13），经 MainActivity 的第一个 Tab */
@RunWith(RobolectricTestRunner.class)
public class SosFragmentTest extends AppTestBase {
	/**
	 * Rebuilt by open() before each test.
	 */
	private MainActivity a;

	@Before
	public void open() {
		Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private Intent click(int id) {
		a.findViewById(id).performClick();
		// Returns null when the click starts no activity, as in the camera-failure test.
		return next();
	}

	private String opens(int id) {
		return click(id).getComponent().getShortClassName();
	}

	private int dot(int id) {
		// Returns the drawable resource a carousel indicator dot was built from.
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void carousel() {
		ViewPager vp = a.findViewById(R.id.vp_zhuye_tupian);
		// After 3 s of looper time the carousel has moved once, from page 0 to 1, and the dots
		// follow.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, vp.getCurrentItem());
		assertEquals(R.drawable.dot_normal, dot(R.id.dot_zhuye_1));
		assertEquals(R.drawable.dot_focused, dot(R.id.dot_zhuye_2));
		int[] text = { R.string.lf_page_china_onekey, R.string.lf_page_tianshi, R.string.lf_page_didi_safe };
		String[] opened = { ".ChinaOneKeyActivity", ".LeiFengAboutActivity", ".LeifengContactActivity" };
		for (int p = 0; p < 3; p++) {
			for (int i = 0; i < vp.getChildCount(); i++) {
				ViewGroup page = (ViewGroup) vp.getChildAt(i);
				// Pages are matched by the text of their second child, because the pager's child
				// order need not follow page order.
				if (((TextView) page.getChildAt(1)).getText().toString().equals(a.getString(text[p]))) {
					page.performClick();
				}
			}
			// Each page click must start its own activity, read back in the same order.
			assertEquals(opened[p], next().getComponent().getShortClassName());
		}
		// 翻页动画让每步略晚于 3 秒，所以每步多等 0.1 秒
		for (int step = 2; step <= 4; step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		}
		// Three steps from page 1 pass pages 2 and 3 and wrap to 0, so dot 1 regains focus and dot
		// 4 loses it.
		assertEquals(0, vp.getCurrentItem());
		assertEquals(R.drawable.dot_focused, dot(R.id.dot_zhuye_1));
		assertEquals(R.drawable.dot_normal, dot(R.id.dot_zhuye_4));

		// 视图重建不重复注册；页面销毁后不再翻页
		FragmentManager fm = a.getSupportFragmentManager();
		Fragment f = fm.findFragmentByTag("一键报警");
		// Detach then attach recreates the fragment's view. The ViewPager is taken again from that
		// new view so later checks look at the live one.
		fm.beginTransaction().detach(f).commit();
		fm.executePendingTransactions();
		fm.beginTransaction().attach(f).commit();
		shadowOf(Looper.getMainLooper()).idle();
		vp = f.getView().findViewById(R.id.vp_zhuye_tupian);
		// After the fragment is removed, another 3.1 s must leave the pager at item 0.
		fm.beginTransaction().remove(f).commit();
		fm.executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertEquals(0, vp.getCurrentItem());
	}

	@Test
	public void alarmOnlineRegistered() {
		register("13800000001", "123456");
		// A registered user with no DataType stored is sent to TakePicActivity. The click sets rt
		// and at to "1" and from to "110".
		assertEquals(".TakePicActivity", opens(R.id.ln_110));
		assertEquals("1", UploadService.mUploadData.getRt());
		assertEquals("1", UploadService.mUploadData.getAt());
		assertEquals("110", TakePicActivity.from);
		// With DataType "1" stored, alarms open GatherActivity instead. 120 sets rt to 2, and
		// 12345 sets rt to 22 with from "1234".
		ctx.getSharedPreferences("leifeng_init", Context.MODE_PRIVATE).edit().putString("DataType", "1").commit();
		assertEquals(".GatherActivity", opens(R.id.ln_110));
		assertEquals("110", GatherActivity.from);
		assertEquals(".GatherActivity", opens(R.id.ln_120));
		assertEquals("2", UploadService.mUploadData.getRt());
		assertEquals("120", GatherActivity.from);
		assertEquals(".GatherActivity", opens(R.id.iv_12345));
		assertEquals("22", UploadService.mUploadData.getRt());
		assertEquals("1234", GatherActivity.from);
	}

	@Test
	public void alarmUnregisteredOrOffline() {
		// Without saved registration the alarm opens the register screen.
		assertEquals(".RegisteActivity", opens(R.id.ln_110));
		register("13800000001", "123456");
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 有网络但未连上：提示并直接拨号
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// A Wi-Fi network that exists but is disconnected counts as offline, so the app toasts and
		// dials 110 directly with ACTION_CALL.
		Intent call = click(R.id.ln_110);
		assertEquals(a.getString(R.string.toast_no_net_call), ShadowToast.getTextOfLatestToast());
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:110", call.getDataString());
		// 完全没有网络
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("tel:110", click(R.id.ln_110).getDataString());
		assertEquals("tel:120", click(R.id.ln_120).getDataString());
		Init.setCityCode("010", ctx);
		// Once a city code is stored, 120 dials the city code followed by 999, so 010 gives
		// tel:010999. Without one it dials plain 120.
		assertEquals("tel:010999", click(R.id.ln_120).getDataString());
		assertEquals("tel:12345", click(R.id.iv_12345).getDataString());
	}

	@Test
	public void otherButtons() {
		assertEquals(".PersonSafeActivity", opens(R.id.ln_person));
		assertEquals(".CommunityAdsActivity", opens(R.id.ln_home_safe));
		assertEquals(".VolunteerDealActivity", opens(R.id.ln_leifeng_service));
		assertEquals(".RegisteActivity", opens(R.id.btn_volunteer));
		register("13800000001", "123456");
		// type is set to -1 first, so reading 0 afterwards proves the click set it.
		VolunteerActivity.type = -1;
		assertEquals(".VolunteerActivity", opens(R.id.btn_volunteer));
		assertEquals(0, VolunteerActivity.type);
		assertEquals("志愿者申请表", VolunteerActivity.title);
		String[] items = { "设置", "查询反馈" };
		String[] opened = { ".SettingActivity", ".RecivedListActivity" };
		for (int i = 0; i < 2; i++) {
			// The menu opens a sheet dialog whose item i is child i of ln_sheet_items, and
			// clicking it must start the matching activity.
			a.findViewById(R.id.btn_menu).performClick();
			TextView item = (TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ln_sheet_items)).getChildAt(i);
			assertEquals(items[i], item.getText().toString());
			item.performClick();
			assertEquals(opened[i], next().getComponent().getShortClassName());
		}
	}

	/** 打不开的摄像头 */
	@Implements(Camera.class)
	public static class BrokenCamera {
		/**
		 * Every Camera.open call under this shadow throws a RuntimeException.
		 */
		@Implementation
		protected static Camera open(int cameraId) {
			throw new RuntimeException("摄像头被占用");
		}
	}

	@Test
	@Config(shadows = BrokenCamera.class)
	public void cameraUnusableShowsDialog() {
		register("13800000001", "123456");
		// When the camera cannot open, no activity starts and an alert asks the user to allow
		// camera access.
		assertNull(click(R.id.ln_110));
		assertEquals("摄像头已被禁用！\n请放开相关权限",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
