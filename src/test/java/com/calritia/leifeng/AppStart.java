/*
 * Robolectric test that walks the app from Splash onward. For each page it builds the activity,
 * runs any services started, and advances the main looper until another activity is started. It
 * then prints the page's class name, its visible texts and any new toasts. The walk stops at the
 * first page that starts no activity within the wait. If a phone system property is given,
 * register from the base class runs first with it and the password property.
 */
package com.calritia.leifeng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calritia.leifeng.splash.Splash;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 启动命令（宿主的部分）：从启动页 Splash 打开应用，让定时器走完，跟随它打开的页面和服务，
 * 并打印每个页面显示的内容。用 -Dphone= -Dpassword= 以已注册用户启动。
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		String phone = System.getProperty("phone", "");
		if (!phone.isEmpty()) {
			register(phone, System.getProperty("password", ""));
		}
		Application app = (Application) ctx;
		Intent next = new Intent(ctx, Splash.class);
		int toasts = 0;
		while (next != null) {
			// setup() drives the activity through creation to a resumed, visible state, so its
			// views exist before their texts are read.
			Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			Intent service;
			// Drains every service started so far; each one is created and given one start command
			// with start id 1.
			while ((service = shadowOf(app).getNextStartedService()) != null) {
				Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
						.create().startCommand(0, 1);
			}
			next = null;
			// Up to 50 rounds of 100 ms looper time plus a 20 ms real sleep, about 5 s simulated
			// in all, so timers and work posted from other threads can run.
			for (int i = 0; i < 50 && next == null; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
				next = shadowOf(app).getNextStartedActivity();
			}
			System.out.println("== 页面 " + a.getClass().getSimpleName());
			StringBuilder texts = new StringBuilder();
			collect(a.getWindow().getDecorView(), texts);
			System.out.println("   显示：" + texts);
			// toasts counts what was already printed, so each page lists only toasts shown since
			// the previous page.
			for (; toasts < ShadowToast.shownToastCount(); toasts++) {
				System.out.println("   提示：" + ShadowToast.getTextOfLatestToast());
			}
		}
	}

	private static void collect(View v, StringBuilder out) {
		// Hidden views and their whole subtree are skipped; texts are gathered depth-first in
		// child order.
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append('[').append(((TextView) v).getText()).append("] ");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
