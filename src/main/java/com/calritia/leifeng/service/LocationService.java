/*
 * Runs as an Android service that, once started, asks AMap for location fixes and acts on the
 * first fix that has no error. That fix is posted on EventBus with the tag "LocationService_over"
 * and also saved through Init: the raw and converted coordinates, city and area codes, address and
 * city name. The service then stops itself. Updates are requested in init from onStart and removed
 * in onDestroy, which the stopService call brings about.
 */
package com.calritia.leifeng.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.calritia.leifeng.bean.Gps;
import com.calritia.leifeng.eventbus.EventBusClass;
import com.calritia.leifeng.utils.Init;
import com.calritia.leifeng.utils.LatLngChangeUtil;

import de.greenrobot.event.EventBus;

public class LocationService extends Service implements AMapLocationListener {
	private LocationManagerProxy mLocationManagerProxy;
	private String TAG = "LocationService";

	@Override
	public void onStart(Intent intent, int startId) {
		// Every start call runs init again, so a second start while running requests updates
		// again.
		init();
		super.onStart(intent, startId);
	}

	private void init() {
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		// Uses the "lbs" provider with 60 * 1000 = 60000 ms between requests and 15 as the
		// minimum-distance argument, and this service as the listener.
		mLocationManagerProxy.requestLocationData("lbs", 60 * 1000,
				15, this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		// mLocationManagerProxy is only assigned in init, so teardown depends on onStart having
		// run first.
		mLocationManagerProxy.removeUpdates(this);
		mLocationManagerProxy.destroy();
		super.onDestroy();
	}

	/**
	 * The plain Android listener callbacks are left empty; AMap fixes arrive through the
	 * AMapLocation overload below.
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// The null check comes first, so the short-circuit keeps getAMapException from being
		// called on null; an error code of 0 marks a usable fix.
		if (location != null&&location.getAMapException().getErrorCode() == 0) {
			EventBusClass mConnectOverClass = EventBusClass
					.getInstance();
			// Subscribers filter on this tag, which comes out as "LocationService_over".
			mConnectOverClass.setTAG(TAG + "_" + "over");
			mConnectOverClass.setAddress(location.getAddress());
			mConnectOverClass.setProvince(location.getProvince());
			mConnectOverClass.setCity(location.getCity());
			mConnectOverClass.setDistrict(location.getDistrict());
			mConnectOverClass.setStreet(location.getStreet());
			mConnectOverClass.setLat(location.getLatitude() + "");
			mConnectOverClass.setLon(location.getLongitude() + "");
			mConnectOverClass.setCityCode(location.getCityCode());
			mConnectOverClass.setAddress(location.getAddress());
			mConnectOverClass.setAdCode(location.getAdCode());
			
			// Saved values outlive the service, and Splash.login later reads the lat, lon, GPS
			// lat/lon and address from Init.
			Init.setCityCode(location.getCityCode(), this.getBaseContext());
			Init.setAdCode(location.getAdCode(), this.getBaseContext());
			Init.setLat(location.getLatitude() + "", this.getBaseContext());
			Init.setLon(location.getLongitude() + "", this.getBaseContext());
			// Converted coordinates are kept apart from the raw ones and stored as the GPS pair.
			Gps g = LatLngChangeUtil.gcj02_To_Gps84(location.getLatitude(), location.getLongitude());
			Init.setGpsLat(g.getWgLat() + "", this.getBaseContext()); 
			Init.setGpsLon(g.getWgLon() + "", this.getBaseContext());
			Init.setAddress(location.getAddress(), this.getBaseContext());
			Init.setCityName(location.getCity(), this.getBaseContext());
			// 提交Event事件
			EventBus.getDefault().post(mConnectOverClass);
			Log.e("自动定位", "定位成功");
			Intent mService = new Intent(this.getApplicationContext(),
					LocationService.class);
			
			// Stopping after the first good fix gives one fix per start and triggers onDestroy,
			// which removes the updates.
			this.stopService(mService);

		} else {
			// On a failed or null fix the service keeps running and waits for the next update.
			Log.e("hahhahhahah", "Location ERR:"
					+ (location == null ? "null" : location.getAMapException().getErrorCode()));
		}
	}

}
