/*
 * Sends JSON extras through the JPush message-received broadcast, so the receiver declared in the
 * manifest handles them as pushed messages. The tests then check how an open MainActivity or
 * ReceiveActivity reacts to several message types.
 */
package com.calritia.leifeng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.calritia.leifeng.utils.Init;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** 推送消息（任务 8）：经清单里注册的推送接收器送达 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestBase {

	private void push(String json) {
		ctx.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.putExtra(JPushInterface.EXTRA_EXTRA, json));
		// Runs the main-thread work the receiver posted, so assertions see its effect right after
		// push() returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void mainActivity() throws Exception {
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Type 13 must open LuXiangActivity with aid and tel copied into its extras.
		push("{\"type\":\"13\",\"aid\":\"7\",\"tel\":\"13800000002\"}");
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LuXiangActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("7", i.getStringExtra("aid"));
		assertEquals("13800000002", i.getStringExtra("tel"));

		// Type 20 removes every stored entry whose pid equals aid. Both "a" entries go, leaving
		// only "b".
		Init.setKeyInfoList("[{\"pid\":\"a\"},{\"pid\":\"b\"},{\"pid\":\"a\"}]", ctx);
		push("{\"type\":\"20\",\"aid\":\"a\"}");
		assertEquals("[{\"pid\":\"b\"}]", Init.getKeyInfoList(ctx));

		// 未注册时启动，未读数为空；注册后收到类型 1 即刷新
		final TextView badge = (TextView) ((ViewGroup) m.getbtn_left().getParent()).getChildAt(1);
		register("13800000001", "123456");
		push("{\"type\":\"1\"}");
		// Type 1 triggers a fresh unread-count request, and waitFor waits for the server's answer
		// of 2.
		waitFor(() -> "2".equals(badge.getText().toString()));
	}

	@Test
	public void receiveActivityReloadsAndPlays() throws Exception {
		register("13800000001", "123456");
		// Gives the raw sound resource a 1000 ms duration so ShadowMediaPlayer can prepare and
		// start it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + ctx.getPackageName()
				+ "/" + R.raw.oneclickgrabasingle), new ShadowMediaPlayer.MediaInfo(1000, 0));
		final MediaPlayer[] player = new MediaPlayer[1];
		// Captures the MediaPlayer the app creates. The one-element array is used because a lambda
		// cannot assign a local variable.
		ShadowMediaPlayer.setCreateListener((p, s) -> player[0] = p);
		ReceiveActivity r = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
		final ListView list = r.findViewById(R.id.zjl_listview_show);
		waitFor(() -> list.getAdapter() != null);
		final ListAdapter first = list.getAdapter();
		push("{\"type\":\"6\"}");
		// For type 6 the sound must already be playing when push() returns, and the list must then
		// get a new adapter after its reload.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
		waitFor(() -> list.getAdapter() != first);
	}
}
