/*
 * Holds one order record: a set of string fields plus a list of attached images.
 * AdapterReceiveList reads six of them per row (person_name, dct, cte, address, time and distance)
 * and no others. Every field is null until set, and the setters store values without checks.
 */
package com.calritia.leifeng.bean;

import java.util.ArrayList;

/**
 * 一条接单信息
 */
public class ReceiveBean {
	/**
	 * Kept as text, so it is shown exactly as received, with no unit conversion or rounding.
	 */
	private String distance;
	private String image_head;
	/**
	 * The setter stores the given list object itself, so later changes the caller makes to it show
	 * through getFl.
	 */
	private ArrayList<Image_flbean> fl;
	private String gln;
	private String le;
	private String ts;
	private String person_name;
	private String glt;
	private String ac;
	private String address;
	private String time;
	private String user_xingxi;
	private String cid;
	private String cte;
	private String dcdt;
	private String dct;
	private String da;
	private String ds;

	/**
	 * Leaves every field null; nothing here fills in defaults before the adapter reads them.
	 */
	public ReceiveBean() {
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getImage_head() {
		return image_head;
	}

	public void setImage_head(String image_head) {
		this.image_head = image_head;
	}

	/**
	 * Returns the stored list, which may be null, rather than a copy, so callers that add or
	 * remove images change this bean.
	 */
	public ArrayList<Image_flbean> getFl() {
		return fl;
	}

	public void setFl(ArrayList<Image_flbean> fl) {
		this.fl = fl;
	}

	public String getGln() {
		return gln;
	}

	public void setGln(String gln) {
		this.gln = gln;
	}

	public String getLe() {
		return le;
	}

	public void setLe(String le) {
		this.le = le;
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	/**
	 * Read by AdapterReceiveList into the name text view of each row.
	 */
	public String getPerson_name() {
		return person_name;
	}

	public void setPerson_name(String person_name) {
		this.person_name = person_name;
	}

	public String getGlt() {
		return glt;
	}

	public void setGlt(String glt) {
		this.glt = glt;
	}

	public String getAc() {
		return ac;
	}

	public void setAc(String ac) {
		this.ac = ac;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUser_xingxi() {
		return user_xingxi;
	}

	public void setUser_xingxi(String user_xingxi) {
		this.user_xingxi = user_xingxi;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCte() {
		return cte;
	}

	public void setCte(String cte) {
		this.cte = cte;
	}

	public String getDcdt() {
		return dcdt;
	}

	public void setDcdt(String dcdt) {
		this.dcdt = dcdt;
	}

	public String getDct() {
		return dct;
	}

	public void setDct(String dct) {
		this.dct = dct;
	}

	public String getDa() {
		return da;
	}

	public void setDa(String da) {
		this.da = da;
	}

	public String getDs() {
		return ds;
	}

	public void setDs(String ds) {
		this.ds = ds;
	}
}
