/*
 * Mutable pair of doubles, latitude then longitude; both are 0.0 when built with the empty
 * constructor.
 */
package com.calritia.leifeng.bean;

/**
 * 一个坐标点（纬度、经度）
 */
public class Gps {
	private double wgLat;
	private double wgLon;

	public Gps() {
	}

	/**
	 * The latitude argument comes first.
	 */
	public Gps(double wgLat, double wgLon) {
		this.wgLat = wgLat;
		this.wgLon = wgLon;
	}

	public double getWgLat() {
		return wgLat;
	}

	public void setWgLat(double wgLat) {
		this.wgLat = wgLat;
	}

	public double getWgLon() {
		return wgLon;
	}

	public void setWgLon(double wgLon) {
		this.wgLon = wgLon;
	}
}
