package com.anxinsdk.sdkData;

/**
 * Stand-in for the camera SDK's device record: a device id, its location name and whether
 * it is online.
 */
public class SdkInternetDevice {
	private String devID;
	private String location;
	private boolean online;

	public SdkInternetDevice(String devID, String location, boolean online) {
		this.devID = devID;
		this.location = location;
		this.online = online;
	}

	public String getDevID() {
		return devID;
	}

	public String getLocation() {
		return location;
	}

	public boolean isOnline() {
		return online;
	}
}
