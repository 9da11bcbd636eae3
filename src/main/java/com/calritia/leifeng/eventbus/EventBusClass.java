/*
 * Mutable event object posted on EventBus. TAG names the kind of event, sdata carries a payload
 * string, and the other string fields hold a location: address parts, coordinates, and city and
 * area codes. Fields the sender does not set stay null.
 */
package com.calritia.leifeng.eventbus;

/**
 * EventBus 事件，TAG 标明事件来源，sdata 为附带数据
 */
public class EventBusClass {
	private String TAG;
	private String sdata;
	private String address;
	private String province;
	private String city;
	private String district;
	private String street;
	/**
	 * Coordinates are stored as text, so the sender's formatting passes through unchanged.
	 */
	private String lat;
	private String lon;
	private String cityCode;
	private String adCode;

	/** 每次返回一个新的事件 */
	public static EventBusClass getInstance() {
		return new EventBusClass();
	}

	public String getTAG() {
		return TAG;
	}

	public void setTAG(String TAG) {
		this.TAG = TAG;
	}

	public String getSdata() {
		return sdata;
	}

	public void setSdata(String sdata) {
		this.sdata = sdata;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAdCode() {
		return adCode;
	}

	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}
}
