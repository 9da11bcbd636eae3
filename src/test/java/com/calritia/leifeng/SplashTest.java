/*
 * Robolectric tests that run the splash activity through its timer and check which page it opens
 * next and what it stores. A fresh install or a refused login opens the guide pager; otherwise the
 * main activity opens, and its loginSuccess extra tells whether the login went through. Each test
 * sets up stored credentials, network state or the server address before calling start().
 */
package com.calritia.leifeng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.calritia.leifeng.guide.ViewPagerActivity;
import com.calritia.leifeng.splash.Splash;
import com.calritia.leifeng.utils.Init;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 任务 1、2：启动页与启动时登录 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestBase {
	/**
	 * Assigned inside the waitFor lambda, because a lambda cannot assign a local variable.
	 */
	private Intent next;

	/** 打开启动页，走完定时器，等它打开下一个页面 */
	private Intent start() throws Exception {
		Robolectric.buildActivity(Splash.class).setup();
		// Moves the paused main looper's clock two seconds ahead so work the splash posted with a
		// delay gets run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// getNextStartedActivity removes the intent it returns, so each polled result is kept in
		// next rather than fetched a second time.
		waitFor(() -> (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next;
	}

	private static String page(Intent i) {
		return i.getComponent().getClassName();
	}

	@Test
	public void freshInstallOpensGuide() throws Exception {
		Init.setIP("", ctx);
		Init.setPort("", ctx);
		assertEquals(ViewPagerActivity.class.getName(), page(start()));
		assertEquals("127.0.0.1", Init.getIP(ctx));
		assertEquals("8181", Init.getPort(ctx));
		assertEquals("1", Init.getAPPVersion(ctx));
		assertFalse(Init.getRegistrationID(ctx).isEmpty());
		assertEquals(JPushInterface.getRegistrationID(ctx), Init.getRegistrationID(ctx));
	}

	@Test
	public void offlineOpensMainWithBanner() throws Exception {
		register("13800000001", "123456");
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Intent i = start();
		assertEquals(MainActivity.class.getName(), page(i));
		// A default of true makes the assert fail when the extra is missing, not only when it is
		// true.
		assertFalse(i.getBooleanExtra("loginSuccess", true));
		MainActivity m = Robolectric.buildActivity(MainActivity.class, i).setup().get();
		assertTrue(m.gettv_net_state().isShown());
	}

	@Test
	public void loginStoresUserAndOpensMain() throws Exception {
		register("13800000001", "123456");
		Intent i = start();
		assertEquals(MainActivity.class.getName(), page(i));
		assertTrue(i.getBooleanExtra("loginSuccess", false));
		SharedPreferences sp = ctx.getSharedPreferences("leifeng_init", Context.MODE_PRIVATE);
		assertEquals("张三", sp.getString("RealName", ""));
		assertEquals("GF1001", Init.getPromotionCode(ctx));
		assertEquals("1", Init.getPromotionCodeType(ctx));
		assertEquals("5", Init.getRat(ctx));
		assertEquals("北京市东城区东直门南大街5号", sp.getString("PresetPosition", ""));
	}

	@Test
	public void loginRefusedOpensGuide() throws Exception {
		register("13800000001", "000000");
		assertEquals(ViewPagerActivity.class.getName(), page(start()));
		assertEquals("帐号或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("", Init.getPromotionCode(ctx));
	}

	@Test
	public void noServerOpensMainOffline() throws Exception {
		Splash.serverIP = "127.0.0.2";
		register("13800000001", "123456");
		Intent i = start();
		assertEquals("访问失败，请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), page(i));
		assertFalse(i.getBooleanExtra("loginSuccess", true));
	}
}
