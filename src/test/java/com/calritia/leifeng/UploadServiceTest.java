/*
 * Robolectric tests of the alarm upload. The test subscribes itself to the EventBus, posts
 * Record_over and waits for the service to post UploadService_up_over, then checks the toast and
 * the service's static mUploadData.
 */
package com.calritia.leifeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calritia.leifeng.bean.UploadData;
import com.calritia.leifeng.eventbus.EventBusClass;
import com.calritia.leifeng.service.UploadService;
import com.calritia.leifeng.utils.Init;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 报警上传（任务 14） */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest extends AppTestBase {
	private final List<String> overs = new ArrayList<String>();
	private UploadData sent;

	/**
	 * EventBus 2 finds subscriber methods by the name onEvent, so renaming this method stops
	 * delivery.
	 */
	public void onEvent(EventBusClass e) {
		if (e.getTAG().equals("UploadService_up_over")) {
			overs.add(e.getTAG());
		}
	}

	@Before
	public void start() {
		// 再次启动不重复注册
		Robolectric.buildService(UploadService.class).create().startCommand(0, 1).startCommand(0, 2);
		EventBus.getDefault().register(this);
		// 如一键报警页 110 按钮那样填写
		sent = UploadService.mUploadData;
		sent.setDp("");
		sent.setAt("1");
		sent.setDn("2");
		sent.setRt("1");
	}

	private void recordOver() {
		EventBusClass e = EventBusClass.getInstance();
		e.setTAG("Record_over");
		EventBus.getDefault().post(e);
	}

	@Test
	public void uploads() throws Exception {
		recordOver();
		waitFor(() -> overs.size() == 1);
		assertEquals("报警信息上传成功", ShadowToast.getTextOfLatestToast());
		// A successful upload leaves a new UploadData in place of the one filled in start().
		assertNotSame(sent, UploadService.mUploadData);
		assertEquals("", UploadService.mUploadData.getRt());
	}

	@Test
	public void retriesOnce() throws Exception {
		Init.setIP("127.0.0.2", ctx);
		recordOver();
		waitFor(() -> overs.size() == 1);
		assertNull(ShadowToast.getTextOfLatestToast());

		// 失败的数据仍在；这次第一次失败后服务器恢复，重传成功
		overs.clear();
		recordOver();
		while (shadowOf(Looper.getMainLooper()).isIdle()) {
			Thread.sleep(20);
		}
		Init.setIP("127.0.0.1", ctx);
		waitFor(() -> overs.size() == 1);
		assertEquals("报警信息上传成功", ShadowToast.getTextOfLatestToast());
	}
}
