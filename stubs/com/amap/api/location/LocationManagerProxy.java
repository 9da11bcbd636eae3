package com.amap.api.location;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the AMap location SDK: hands on Android's own location fixes and Geocoder.
 * The provider name the callers pass ("lbs") is not an Android one; GPS is used when the
 * device has it, else the network provider, else whichever provider exists. Each fix is
 * resolved on the main thread by the application's one Geocoder (getGeocoder), so a test can
 * give that Geocoder its results.
 */
public class LocationManagerProxy {
	private static final String TAG = "LocationManagerProxy";

	private static Context geocoderContext;
	private static Geocoder geocoder;

	private Context context;
	private LocationManager locationManager;
	private Map<AMapLocationListener, LocationListener> listeners = new HashMap<AMapLocationListener, LocationListener>();

	private LocationManagerProxy(Context context) {
		this.context = context;
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	/** The Geocoder that resolves the fixes of this application (one per application). */
	public static synchronized Geocoder getGeocoder(Context context) {
		Context app = context.getApplicationContext();
		if (geocoder == null || geocoderContext != app) {
			geocoder = new Geocoder(app);
			geocoderContext = app;
		}
		return geocoder;
	}

	public void requestLocationData(String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		removeUpdates(listener);
		List<String> providers = locationManager.getAllProviders();
		String name = null;
		if (providers.contains(LocationManager.GPS_PROVIDER)) {
			name = LocationManager.GPS_PROVIDER;
		} else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
			name = LocationManager.NETWORK_PROVIDER;
		} else if (!providers.isEmpty()) {
			name = providers.get(0);
		}
		if (name == null) {
			Log.e(TAG, "没有可用的定位方式");
			return;
		}
		LocationListener forward = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(toAMapLocation(location));
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
				listener.onStatusChanged(provider, status, extras);
			}

			@Override
			public void onProviderEnabled(String provider) {
				listener.onProviderEnabled(provider);
			}

			@Override
			public void onProviderDisabled(String provider) {
				listener.onProviderDisabled(provider);
			}
		};
		try {
			locationManager.requestLocationUpdates(name, minTime, minDistance, forward,
					Looper.getMainLooper());
			listeners.put(listener, forward);
		} catch (SecurityException e) {
			Log.e(TAG, "没有定位权限", e);
		}
	}

	public void removeUpdates(AMapLocationListener listener) {
		LocationListener forward = listeners.remove(listener);
		if (forward != null) {
			locationManager.removeUpdates(forward);
		}
	}

	public void destroy() {
		for (LocationListener forward : listeners.values()) {
			locationManager.removeUpdates(forward);
		}
		listeners.clear();
	}

	private AMapLocation toAMapLocation(Location location) {
		AMapLocation fix = new AMapLocation(location);
		Address a = null;
		try {
			List<Address> found = getGeocoder(context).getFromLocation(
					location.getLatitude(), location.getLongitude(), 1);
			if (found != null && !found.isEmpty()) {
				a = found.get(0);
			}
		} catch (IOException e) {
			Log.e(TAG, "地址解析失败", e);
		} catch (IllegalArgumentException e) {
			Log.e(TAG, "地址解析失败", e);
		}
		if (a == null) {
			return fix;
		}
		fix.province = orEmpty(a.getAdminArea());
		fix.city = orEmpty(a.getLocality());
		fix.district = orEmpty(a.getSubLocality());
		fix.street = orEmpty(a.getThoroughfare());
		fix.address = orEmpty(a.getAddressLine(0));
		fix.cityCode = code(a, "citycode");
		fix.adCode = code(a, "adcode");
		return fix;
	}

	/** A code from the Address's extras under the given key, else its postal code, else "". */
	private static String code(Address a, String key) {
		Bundle extras = a.getExtras();
		if (extras != null && extras.getString(key) != null) {
			return extras.getString(key);
		}
		return orEmpty(a.getPostalCode());
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}
}
