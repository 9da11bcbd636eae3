package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK: the error carried by a fix (0 = success).
 */
public class AMapLocException {
	private int errorCode;

	AMapLocException(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
