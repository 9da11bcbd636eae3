/*
 * Checks plain SDK classes without any server. Print methods must log their fields under the
 * expected tags, copy methods must handle null, the broadcast helper must stay silent until it has
 * a Context, and two list adapters must bind and reset reused rows. Log output is read back
 * through ShadowLog, and private fields without setters here are filled through ReflectionHelpers.
 */
package com.calritia.leifeng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.anxinsdk.sdkData.SdkInternetDevice;
import com.sellavio.SDKInterface.*;
import com.sellavio.activity.LoadedImage;
import com.sellavio.adapter.*;
import com.sellavio.common.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** 摄像头 SDK 的数据类、广播与列表适配器（任务 19） */
@RunWith(RobolectricTestRunner.class)
public class SdkClassesTest {
	/**
	 * This class does not extend AppTestBase, so no stub server or static reset runs before these
	 * tests.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** 标签 tag 的日志合起来含各 parts */
	private static String logged(String tag, String... parts) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// All log items for the tag are joined through List.toString, so a part may match across
		// message boundaries. The joined text is returned for extra checks.
		String all = logs.toString();
		for (String p : parts) {
			// On failure the message shows the whole log followed by the missing part.
			assertTrue(all + " / " + p, all.contains(p));
		}
		return all;
	}

	@Test
	public void printLogsFields() {
		AlarmPlan ap = new AlarmPlan();
		setField(ap, "startAlarmTime", "08:00");
		setField(ap, "recycle", 127);
		// Two fields are set by reflection and alarmState through its setter, and print() must log
		// all three.
		ap.setAlarmState(1);
		ap.print();
		logged("AlarmPlanSDK", "08:00", "recycle 127", "alarmState 1");
		RecordPlan rp = new RecordPlan();
		setField(rp, "endAlarmTime", "18:00");
		rp.print();
		logged("RecordPlanSDK", "endAlarmTime 18:00");
		AlarmZones z = new AlarmZones();
		z.setZoneName("门口");
		z.setZoneDelay(5);
		z.print();
		logged("AlarmZonesSDK", "zoneName 门口", "zoneDelay 5");
		DevRunState s = new DevRunState();
		s.setDevID("D1");
		s.setSignal(4);
		// The argument to print is prepended to the tag, so "T" gives the tag TDevRunState.
		s.print("T");
		logged("TDevRunState", "DevID: D1", "signal 4");
		ChannelInfo c = new ChannelInfo();
		c.setChnnelName("门厅");
		c.setOnline(1);
		c.print("T");
		// For ChannelInfo the prefix follows "Asdk", giving the tag AsdkT.
		logged("AsdkT", "chnnelName 门厅", "online 1");
		DeviceBasicInfo d = new DeviceBasicInfo();
		d.setDevID("D3");
		d.setLedState(1);
		// DeviceBasicInfo.print returns 0 and writes exactly four log lines.
		assertEquals(0, d.print("T"));
		assertEquals(4, ShadowLog.getLogsForTag("TDeviceBasicInfosdk").size());
		logged("TDeviceBasicInfosdk", "devID D3", "ledState:1");
		AllParam p = new AllParam();
		setField(p, "devID", "D4");
		setField(p, "password", "secret");
		p.print("T", "X.java:1 ");
		// The password must appear masked as *** and its raw value nowhere in the log.
		assertFalse(logged("partsT", "devID D4", "password ***", "sdkdata Data").contains("secret"));
		ElectricDeviceState e = new ElectricDeviceState();
		e.setSmartID("S1");
		e.setCPhaseCurrent(13);
		e.print("E");
		logged("E", "S1  13");
		// ElectricDeviceState logs at ERROR level under the bare tag it is given, with the smart
		// ID and C-phase current on one line.
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("E").get(0).type);
	}

	@Test
	public void copiesAndNull() {
		AllParam src = new AllParam();
		setField(src, "password", "pw");
		src.setXml("<x/>");
		src.setDevType(7);
		src.setSDKData("S");
		AllParam p = new AllParam();
		// setAllParam copies password, XML, device type and SDK data from src.
		p.setAllParam(src);
		assertEquals("pw <x/> 7 S", getField(p, "password") + " " + p.getXml() + " " + p.getDevType() + " " + p.getSDKData());
		// A null source keeps the earlier values and logs "ap is null" under tag AllParam.
		p.setAllParam(null);
		assertEquals("<x/>", p.getXml());
		logged("AllParam", "ap is null");

		ElectricDeviceState es = new ElectricDeviceState();
		es.setSmartID("S");
		es.setBPhaseTemperature(2);
		es.setLeftCurrent(9);
		ElectricDeviceState e = new ElectricDeviceState();
		// Copying returns 0 and is expected to leave leftCurrent at 0 even though the source holds
		// 9. For a null source it returns -1 and the fields stay as they were.
		assertEquals(0, e.setElectricDeviceState(es));
		assertEquals("S 2 0", e.getSmartID() + " " + e.getBPhaseTemperature() + " " + e.getLeftCurrent());
		assertEquals(-1, e.setElectricDeviceState(null));
		assertEquals("S", e.getSmartID());
	}

	@Test
	public void broadcastNeedsContext() {
		assertEquals("AnxinSDKTestBroadcastReq Key_AnxinSDKTestBroadcast",
				SDKBroadcastType.B_TestBroadcast_REQ + " " + SDKBroadcastType.I_TestBroadcast);
		ReflectionHelpers.setStaticField(SDKSendBroadcast.class, "mContext", null); // 静态，清掉别处留下的
		// While no context is stored, sending records no broadcast.
		SDKSendBroadcast.getInstance().sendVideoPlayState("0");
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
		// setContext returns -1 for null and 0 once a Context is stored. After that the play state
		// goes out as a broadcast with the state in its extra.
		assertEquals(-1, SDKSendBroadcast.setContext(null));
		assertEquals(0, SDKSendBroadcast.setContext(app));
		SDKSendBroadcast.getInstance().sendVideoPlayState("1");
		Intent i = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("AnxinSDKReportVideoPlayStateReq 1",
				i.getAction() + " " + i.getStringExtra("Key_AnxinSDKReportVideoPlayState"));
	}

	@Test
	public void adaptersShowRows() {
		DevListAdapter da = new DevListAdapter(app, Arrays.asList(new SdkInternetDevice("DEV1", "", false),
				new SdkInternetDevice("DEV2", "客厅", true)));
		// Row 0 comes from the first device and shows the default picture and the offline icon as
		// backgrounds.
		View off = da.getView(0, null, null);
		assertEquals("DEV1", ((TextView) off.findViewById(R.id.Text_dev_id)).getText().toString());
		assertEquals(R.drawable.pic_default, shadowOf(off.findViewById(R.id.img).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.icon_outline, shadowOf(off.findViewById(R.id.img_online).getBackground()).getCreatedFromResId());
		// Row 1 has no background on img_online, even when it reuses the row that carried the
		// offline icon, so getView must clear it on reuse.
		assertNull(da.getView(1, null, null).findViewById(R.id.img_online).getBackground());
		assertNull(da.getView(1, off, null).findViewById(R.id.img_online).getBackground()); // 复用离线的行

		DialogListAdapter la = new DialogListAdapter(app, new ArrayList<>(Arrays.asList(
				new LoadedImage("a.mp4", new ColorDrawable(Color.RED)), new LoadedImage("b.mp4", null))), "b.mp4", R.layout.dialoglist);
		// Row 1's name equals the selected name given to the constructor, so it is coloured
		// #36C7E4 and its icon view is gone.
		View row = la.getView(1, null, null);
		TextView name = row.findViewById(R.id.tvFileName);
		assertEquals("b.mp4 " + Color.parseColor("#36C7E4"), name.getText() + " " + name.getCurrentTextColor());
		assertEquals(View.GONE, row.findViewById(R.id.ivIcon).getVisibility());
		la.getView(0, row, null); // 复用的行恢复黑色并显示图标
		assertEquals("a.mp4 " + Color.BLACK, name.getText() + " " + name.getCurrentTextColor());
		assertEquals(View.VISIBLE, row.findViewById(R.id.ivIcon).getVisibility());
	}
}
