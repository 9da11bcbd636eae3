/*
 * Drives three server-backed list screens against the stub server. Each test registers a user,
 * builds the activity, waits through next() until the list gets a fresh adapter, and checks row
 * counts and cell texts. next() compares adapter identity, so a reload is seen only when the
 * screen installs a new adapter object.
 */
package com.calritia.leifeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import com.calritia.leifeng.utils.Init;
import com.calritia.leifeng.view.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 警情反馈、开锁订单、志愿者警情三个列表（任务 15–17） */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends AppTestBase {

	/** 等列表换上新的 adapter（不同于 old），返回去掉头尾的那个 */
	static Adapter next(ListView lv, Adapter old) throws Exception {
		// With old set to null, the first non-null adapter ends the wait. With the previous
		// adapter, the wait lasts until a different object replaces it.
		waitFor(() -> rows(lv) != null && rows(lv) != old);
		return rows(lv);
	}

	static Adapter rows(ListView lv) {
		Adapter a = lv.getAdapter();
		// A ListView with header or footer views wraps the real adapter in HeaderViewListAdapter.
		// Unwrapping keeps those extra rows out of counts and positions.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static String text(View row, int id) {
		// Fails with ClassCastException if the id is not a TextView, and with NullPointerException
		// if the row lacks it.
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void reportRowsOrServerError() throws Exception {
		register("13800000001", "123456");
		RecivedListActivity a = Robolectric.buildActivity(RecivedListActivity.class).setup().get();
		Adapter rows = next(a.findViewById(R.id.listView1), null);
		assertEquals("警情查询", text(a.getWindow().getDecorView(), R.id.tv_title));
		assertEquals(2, rows.getCount());
		// Position 1 is the second report. A null convertView makes getView inflate a fresh row.
		View row = rows.getView(1, null, null);
		assertEquals("志愿者已到达现场，感谢您的求助", text(row, R.id.tv_recive_rc));
		assertEquals("2024-05-03 18:05:00", text(row, R.id.tv_recive_rdt));

		// A second account opens the same screen again, and it must end in the server-error toast
		// rather than a list.
		register("13900000000", "1");
		Robolectric.buildActivity(RecivedListActivity.class).setup();
		waitFor(() -> "服务端发生异常".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void lockOrdersPagesAndRefresh() throws Exception {
		register("13800000001", "123456");
		ReceiveActivity a = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
		ListView lv = a.findViewById(R.id.zjl_listview_show);
		Adapter page0 = next(lv, null);
		// Page 0 holds 10 orders. The footer click below appends page 1.
		assertEquals(10, page0.getCount());
		View r0 = page0.getView(0, null, null), r1 = page0.getView(1, null, null);
		assertEquals("王五 防盗门开锁 立即上门", text(r0, R.id.tv_receive_name) + " " + text(r0, R.id.tv_receive_dct) + " " + text(r0, R.id.tv_receive_cte));
		assertEquals("室内门开锁 预约上门", text(r1, R.id.tv_receive_dct) + " " + text(r1, R.id.tv_receive_cte));

		// 点底部“查看更多”：第 1 页剩下 3 条，接在第 0 页之后
		lv.findViewById(R.id.xlistview_footer_hint).performClick();
		// Page 1 adds its 3 remaining orders after page 0, giving 10 + 3 = 13 rows. Index 10 is
		// the first order of page 1.
		Adapter page1 = next(lv, page0);
		assertEquals(13, page1.getCount());
		assertEquals("机械保险柜", text(page1.getView(10, null, null), R.id.tv_receive_dct));
		// Runs the tasks scheduled within the next two seconds, after which the footer hint must
		// read its idle text again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("查看更多", text(lv, R.id.xlistview_footer_hint));

		// Refresh reloads from page 0, so the count falls back to 10 instead of growing.
		a.onRefresh();
		assertEquals(10, next(lv, page1).getCount());
	}

	@Test
	public void volunteerAlarmsLoadRefreshMore() throws Exception {
		register("13800000001", "123456");
		// The device location is stored before launch. The first row's distance must then read 0m.
		Init.setGpsLon("116.4100", ctx);
		Init.setGpsLat("39.9150", ctx);
		ReceiveVolunteerListActivity a = Robolectric.buildActivity(ReceiveVolunteerListActivity.class,
				new Intent(ctx, ReceiveVolunteerListActivity.class).putExtra("qt", "1")).setup().get();
		ListView lv = a.findViewById(R.id.xlv_volunteer_list);
		Adapter page0 = next(lv, null);
		int n = page0.getCount(); // 数据里 2 条，别的测试可能又上传了几条
		assertTrue(n >= 2 && n < 10);
		View row = page0.getView(0, null, null);
		assertEquals("2024-05-06 08:30:00 0m", text(row, R.id.tv_receive_time) + " " + text(row, R.id.tv_receive_distance));
		// onLoadMore on this partial first page still installs a new adapter, but its count stays
		// n.
		a.onLoadMore();
		Adapter page1 = next(lv, page0);
		assertEquals(n, page1.getCount());
		// Refresh also yields n rows, and row 1 is identified by its time.
		a.onRefresh();
		Adapter again = next(lv, page1);
		assertEquals(n, again.getCount());
		assertEquals("2024-05-06 11:45:00", text(again.getView(1, null, null), R.id.tv_receive_time));
	}

	@Test
	public void serverErrorClosesLoading() throws Exception {
		// The same account that caused the error toast above. For both list screens the loading
		// dialog must close after the failed request, which waitFor checks by polling isShowing().
		register("13900000000", "1");
		for (Class<? extends Activity> c : Arrays.asList(ReceiveActivity.class, ReceiveVolunteerListActivity.class)) {
			Activity a = Robolectric.buildActivity(c).setup().get();
			waitFor(() -> !LoadingDialog.getInstance(a).isShowing());
		}
	}
}
