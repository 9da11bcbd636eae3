package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK: an Android location fix with the address parts that
 * Android's Geocoder found for it (empty strings when it found nothing).
 */
public class AMapLocation extends Location {
	AMapLocException exception = new AMapLocException(0);
	String province = "";
	String city = "";
	String district = "";
	String street = "";
	String address = "";
	String cityCode = "";
	String adCode = "";

	AMapLocation(Location location) {
		super(location);
	}

	public AMapLocException getAMapException() {
		return exception;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getStreet() {
		return street;
	}

	public String getAddress() {
		return address;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getAdCode() {
		return adCode;
	}
}
