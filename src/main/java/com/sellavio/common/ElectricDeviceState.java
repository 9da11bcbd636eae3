/*
 * Carries one reading from an electrical device, identified by smartID. It holds current and
 * temperature values for phases A, B and C, plus leftCurrent and an overall temperature. All
 * values are plain ints set through setters. print logs a subset of them, and
 * setElectricDeviceState copies from another reading.
 */
package com.sellavio.common;

import com.anxinnet.lib360net.Util.UtilYF;

public class ElectricDeviceState {

	String smartID;
	int APhaseCurrent;
	int	APhaseTemperature;
	int	BPhaseCurrent;
	int BPhaseTemperature;
	int CPhaseCurrent;
	int	CPhaseTemperature;
	int leftCurrent;
	int temperature;
	
	public String getSmartID() {
		return smartID;
	}
	public void setSmartID(String smartID) {
		this.smartID = smartID;
	}
	public int getAPhaseCurrent() {
		return APhaseCurrent;
	}
	public void setAPhaseCurrent(int aPhaseCurrent) {
		APhaseCurrent = aPhaseCurrent;
	}
	public int getAPhaseTemperature() {
		return APhaseTemperature;
	}
	public void setAPhaseTemperature(int aPhaseTemperature) {
		APhaseTemperature = aPhaseTemperature;
	}
	public int getBPhaseCurrent() {
		return BPhaseCurrent;
	}
	public void setBPhaseCurrent(int bPhaseCurrent) {
		BPhaseCurrent = bPhaseCurrent;
	}
	public int getBPhaseTemperature() {
		return BPhaseTemperature;
	}
	public void setBPhaseTemperature(int bPhaseTemperature) {
		BPhaseTemperature = bPhaseTemperature;
	}
	public int getCPhaseCurrent() {
		return CPhaseCurrent;
	}
	public void setCPhaseCurrent(int cPhaseCurrent) {
		CPhaseCurrent = cPhaseCurrent;
	}
	public int getCPhaseTemperature() {
		return CPhaseTemperature;
	}
	public void setCPhaseTemperature(int cPhaseTemperature) {
		CPhaseTemperature = cPhaseTemperature;
	}
	public int getLeftCurrent() {
		return leftCurrent;
	}
	public void setLeftCurrent(int leftCurrent) {
		this.leftCurrent = leftCurrent;
	}
	public int getTemperature() {
		return temperature;
	}
	public void setTemperature(int temperature) {
		this.temperature = temperature;
	}

	/**
	 * Logs at the SeriousError level, in order, the A and B phase values, temperature, smartID and
	 * the C phase current, separated by spaces. CPhaseTemperature and leftCurrent are not
	 * included.
	 */
	public void print(String tag){
		UtilYF.Log(UtilYF.SeriousError, tag,
				UtilYF.getLineInfo()+"       "
				+getAPhaseCurrent()+" "
				+getAPhaseTemperature()+"  "
				+getBPhaseCurrent()+"   "
				+getBPhaseTemperature()+"  "
				+getTemperature()+"  "
				+getSmartID()+"  "
				+getCPhaseCurrent()	);
	}
	/**
	 * Returns -1 and changes nothing when eds is null. Otherwise it returns 0 after copying the
	 * six phase values and smartID. leftCurrent and temperature keep their existing values, so a
	 * caller that needs them copied must set them separately.
	 */
	public int setElectricDeviceState(ElectricDeviceState eds){
		int ret= -1;
		if (eds!= null) {
			APhaseCurrent = eds.getAPhaseCurrent();
			APhaseTemperature = eds.getAPhaseTemperature();
			BPhaseCurrent = eds.getBPhaseCurrent();
			BPhaseTemperature = eds.getBPhaseTemperature();
			CPhaseCurrent = eds.getCPhaseCurrent();
			CPhaseTemperature = eds.getCPhaseTemperature();
			smartID = eds.getSmartID();
			ret = 0;
		}
		return ret;
	}
}
