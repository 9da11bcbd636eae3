/*
 * Checks that a simulated GPS fix reaches the stored location data. A stubbed geocoder result is
 * installed before each test, and fix() pushes one location through the shadow LocationManager.
 * The tests then read back what MainActivity or LocationService saved through Init. The stored GPS
 * pair is checked by converting it back to GCJ-02 and comparing it with the fix.
 */
package com.calritia.leifeng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.LocationManagerProxy;
import com.calritia.leifeng.bean.Gps;
import com.calritia.leifeng.eventbus.EventBusClass;
import com.calritia.leifeng.service.LocationService;
import com.calritia.leifeng.utils.Init;
import com.calritia.leifeng.utils.LatLngChangeUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 定位（任务 6） */
@RunWith(RobolectricTestRunner.class)
public class LocationTest extends AppTestBase {
	private final List<EventBusClass> events = new ArrayList<EventBusClass>();

	/**
	 * Once the test registers itself, EventBus calls this method by its onEvent name, so each
	 * posted EventBusClass collects in the list.
	 */
	public void onEvent(EventBusClass e) {
		events.add(e);
	}

	@Before
	public void geocoder() {
		Address a = new Address(Locale.CHINA);
		a.setLocality("北京市");
		a.setAddressLine(0, "北京市东城区东长安街");
		a.setExtras(new android.os.Bundle());
		// The city code, area code and locality asserted below come from these extras and fields.
		a.getExtras().putString("citycode", "010");
		a.getExtras().putString("adcode", "110101");
		List<Address> found = new ArrayList<Address>();
		found.add(a);
		// setFromLocation makes reverse lookups on this geocoder answer with the one-address list
		// above.
		shadowOf(LocationManagerProxy.getGeocoder(ctx)).setFromLocation(found);
	}

	private void fix() {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(39.9087);
		l.setLongitude(116.3975);
		l.setTime(System.currentTimeMillis());
		// The shadow delivers the fix to listeners registered with the system LocationManager.
		// idle() then runs the callbacks posted to the main thread.
		shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 高德给的是 GCJ-02：存下的 GPS 坐标再转回 GCJ-02 应回到定位点 */
	private void assertGps() {
		// The stored pair goes through the WGS-84 to GCJ-02 conversion. Within 1e-5 degrees, about
		// a metre, it must land back on the fix.
		Gps g = LatLngChangeUtil.latgps84_To_Gcj02(Double.parseDouble(Init.getGpsLat(ctx)), Double.parseDouble(Init.getGpsLon(ctx)));
		assertEquals(39.9087, g.getWgLat(), 1e-5);
		assertEquals(116.3975, g.getWgLon(), 1e-5);
	}

	@Test
	public void mainActivityStoresFix() {
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		fix();
		assertEquals("010", Init.getCityCode(ctx));
		assertEquals("110101", Init.getAdCode(ctx));
		assertEquals("39.9087", Init.getLat(ctx));
		assertEquals("116.3975", Init.getLon(ctx));
		assertGps();
		assertEquals("北京市东城区东长安街", Init.getAddress(ctx));
		// The left title button shows the locality the geocoder returned.
		assertEquals("北京市", m.getbtn_left().getText().toString());
	}

	@Test
	public void locationServicePostsAndStops() {
		EventBus.getDefault().register(this);
		// startCommand(0, 1) runs onStartCommand with no flags and start id 1.
		Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
		fix();
		// Exactly one event is expected: the service posts once for the fix and then stops itself,
		// as getNextStoppedService confirms.
		assertEquals(1, events.size());
		assertEquals("LocationService_over", events.get(0).getTAG());
		assertEquals("北京市", events.get(0).getCity());
		assertGps();
		assertEquals(LocationService.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void outsideChinaUnchanged() {
		// For a point outside China the conversion returns the input unchanged. A tolerance of 0
		// demands exact equality.
		Gps g = LatLngChangeUtil.latgps84_To_Gcj02(48.8566, 2.3522);
		assertEquals(48.8566, g.getWgLat(), 0);
		assertEquals(2.3522, g.getWgLon(), 0);
	}
}
