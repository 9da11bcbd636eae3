/*
 * Exercises the main screen as a logged-in user. main() saves credentials and launches
 * MainActivity with loginSuccess set. The tests then drive the static TabHost, title-bar buttons,
 * password dialog, unread badge, network banner, back-key exit and share action. started() takes
 * one intent from the shadow application's queue of started activities, so each call consumes one
 * launch.
 */
package com.calritia.leifeng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calritia.leifeng.eventbus.EventBusClass;
import com.calritia.leifeng.guide.ViewPagerActivity;
import com.calritia.leifeng.utils.Init;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 任务 3、4、5、7、9、10：主界面 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

	private MainActivity main() {
		register("13800000001", "123456");
		Intent i = new Intent(ctx, MainActivity.class).putExtra("loginSuccess", true);
		// setup() runs create, start, resume and visible, so views and listeners exist when the
		// test begins.
		return Robolectric.buildActivity(MainActivity.class, i).setup().get();
	}

	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static View tab(int i) {
		// Child i of the tab widget is the indicator view of tab i.
		return MainActivity.mTabHost.getTabWidget().getChildAt(i);
	}

	private void assertTabColors(int selected) {
		for (int i = 0; i < 3; i++) {
			int c = ((TextView) tab(i).findViewById(R.id.textview)).getCurrentTextColor();
			// The selected tab's label must use maincolor2 and the other two white.
			assertEquals(ctx.getColor(i == selected ? R.color.maincolor2 : R.color.white), c);
		}
	}

	@Test
	public void tabsSetTitleBar() {
		MainActivity m = main();
		String[] names = { "一键报警", "地图", "我的" };
		int[] icons = { R.drawable.tab_order_btn, R.drawable.tab_home_btn, R.drawable.tab_mine_btn };
		assertEquals(3, MainActivity.mTabHost.getTabWidget().getChildCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], ((TextView) tab(i).findViewById(R.id.textview)).getText().toString());
			// getCreatedFromResId tells which drawable resource the icon was built from.
			assertEquals(icons[i], shadowOf(((ImageView) tab(i).findViewById(R.id.imageview)).getDrawable()).getCreatedFromResId());
		}
		assertTabColors(0);
		// Switching to tab 1 rewrites the title bar: the left button opens the contact list, the
		// right button appears and the share icon hides.
		MainActivity.mTabHost.setCurrentTab(1);
		assertTabColors(1);
		assertEquals("联系人", m.getbtn_left().getText().toString());
		assertEquals("历史警情", m.getbtn_right().getText().toString());
		assertTrue(m.getbtn_right().isShown());
		assertFalse(m.getiv_share().isShown());
		m.getbtn_left().performClick();
		assertEquals(PersonListActivity.class.getName(), started().getComponent().getClassName());
		MainActivity.mTabHost.setCurrentTab(0);
		assertTabColors(0);
		// On tab 0 the left button shows the locating placeholder, the right button hides and
		// share returns.
		assertEquals("正在定位", m.getbtn_left().getText().toString());
		assertFalse(m.getbtn_right().isShown());
		assertTrue(m.getiv_share().isShown());
	}

	private void enterPassword(MainActivity m, String pw) {
		// The right button opens a password dialog, and its input field and OK button are looked
		// up in the latest dialog shown.
		m.getbtn_right().performClick();
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		((TextView) d.findViewById(R.id.et_input)).setText(pw);
		d.findViewById(R.id.btn_input_ok).performClick();
	}

	@Test
	public void historyNeedsPassword() {
		MainActivity m = main();
		MainActivity.mTabHost.setCurrentTab(1);
		enterPassword(m, "123456");
		// The saved password opens SOSListActivity. A different one starts nothing and shows the
		// error toast.
		assertEquals(SOSListActivity.class.getName(), started().getComponent().getClassName());
		enterPassword(m, "654321");
		assertNull(started());
		assertEquals("输入密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void badgeShowsPendingRequestsOnMapTab() throws Exception {
		MainActivity m = main();
		// The badge is the second child of the left button's parent.
		TextView badge = (TextView) ((ViewGroup) m.getbtn_left().getParent()).getChildAt(1);
		// The count arrives asynchronously and is set even while the badge is hidden. Only the map
		// tab, index 1, shows it.
		waitFor(() -> "2".contentEquals(badge.getText()));
		assertFalse(badge.isShown());
		MainActivity.mTabHost.setCurrentTab(1);
		assertTrue(badge.isShown());
		MainActivity.mTabHost.setCurrentTab(2);
		assertFalse(badge.isShown());
	}

	@Test
	public void networkLostAndBack() throws Exception {
		MainActivity m = main();
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The original network info is kept so connectivity can be restored later.
		NetworkInfo on = cm.getActiveNetworkInfo();
		Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
		assertFalse(m.gettv_net_state().isShown());
		shadowOf(cm).setActiveNetworkInfo(null);
		// With the active network cleared, this connectivity broadcast must reveal the banner and
		// toast the disconnect.
		ctx.sendBroadcast(change);
		waitFor(() -> m.gettv_net_state().isShown());
		assertEquals("网络已断开", ShadowToast.getTextOfLatestToast());
		shadowOf(cm).setActiveNetworkInfo(on);
		ctx.sendBroadcast(change);
		waitFor(() -> "网络已连接".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> !m.gettv_net_state().isShown());
	}

	@Test
	public void backTwiceExitsAndLogoutOpensGuide() {
		MainActivity m = main();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only shows a warning toast. A second press right after it finishes
		// the activity.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(m.isFinishing());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(m.isFinishing());
		// A second activity is built because the first one is finishing. The SetActivity_exit
		// event must open the guide pager and finish it.
		MainActivity m2 = main();
		EventBusClass exit = new EventBusClass();
		exit.setTAG("SetActivity_exit");
		EventBus.getDefault().post(exit);
		assertEquals(ViewPagerActivity.class.getName(), started().getComponent().getClassName());
		assertTrue(m2.isFinishing());
	}

	@Test
	public void shareSendsPromotionUrl() {
		MainActivity m = main();
		// The code is saved after launch, so it is read at click time. The share goes through a
		// chooser wrapping a SEND intent whose text carries the registration link.
		Init.setPromotionCode("GF1001", ctx);
		m.getiv_share().performClick();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("reg?promotionCode=GF1001"));
	}
}
