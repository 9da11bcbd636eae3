package com.calritia.leifeng;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.calritia.leifeng.splash.Splash;
import com.calritia.leifeng.utils.Init;

import com.calritia.leifeng.utils.NetworkChangeReceiver;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/** 测试公共部分：启动服务器替身，把服务器地址指向本机，等待异步结果。 */
public abstract class AppTestBase {
	protected Context ctx;

	@Before
	public void startServer() throws Exception {
		// 每个测试如同新进程：清掉上一个测试留下的事件订阅者、网络监听者和选中的 Tab
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		// Nulling the cached default instance makes the next EventBus.getDefault() build a fresh
		// bus, so subscribers from earlier tests get no events here.
		bus.set(null, null);
		Field listeners = NetworkChangeReceiver.class.getDeclaredField("listeners");
		listeners.setAccessible(true);
		((List<?>) listeners.get(null)).clear();
		// Static tab indices survive between tests in the same JVM, so they go back to the first
		// tab.
		MainActivity.tab_en = 0;
		MainActivity.tab_selected = 0;
		AppServer.start();
		Splash.serverIP = "127.0.0.1";
		// The sign URL uses the same host and port that are given to Init below.
		VipBuyServiceActivity.signUrl = "http://127.0.0.1:8181/test/alipay/SignInfo";
		ctx = RuntimeEnvironment.getApplication();
		Init.setIP("127.0.0.1", ctx);
		Init.setPort("8181", ctx);
	}

	/** 如注册页那样存下手机号与密码 */
	protected void register(String phone, String password) {
		// commit() writes synchronously, unlike apply(), so an activity built right after this
		// call already sees the values.
		ctx.getSharedPreferences("leifeng_init", Context.MODE_PRIVATE).edit()
				.putString("PhoneNumber", phone).putString("PassWord", password)
				.putString("IsRegisted", "1").commit();
	}

	/** 让主线程处理消息，直到条件成立（最多 10 秒） */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		// Polls against a 10 s wall-clock deadline. Each round runs all due main-looper messages
		// and sleeps 20 ms so background threads can post their results.
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("等待超时");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
