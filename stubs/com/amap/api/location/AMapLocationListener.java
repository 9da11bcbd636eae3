package com.amap.api.location;

import android.location.LocationListener;

/**
 * Stand-in for the AMap location SDK: Android's LocationListener plus the callback for an
 * address-resolved fix.
 */
public interface AMapLocationListener extends LocationListener {
	void onLocationChanged(AMapLocation location);
}
