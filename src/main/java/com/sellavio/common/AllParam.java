/*
 * Holds one set of device connection parameters on top of the fields it inherits from SvrInfo. It
 * adds an XML payload, an instruction ID, a flag, a state, a remote state, a device type and two
 * extra data strings. setAllParam copies the listed connection and state fields from another
 * instance. print writes those fields to the log for tracing.
 */
package com.sellavio.common;

import com.anxinnet.lib360net.Util.UtilYF;

public class AllParam extends SvrInfo{

	private static final String TAG = "AllParam";
	/**
	 * Field initializers run before this body, so a new instance starts with xml and instructID
	 * empty, flage false and state 255. It then receives these defaults.
	 */
	public AllParam(){
		msgPort = 0;
		remoteState= 0;
		additionalDada = "Test";
		SDKData= "Data";
	}

	String xml="";
	String instructID = "";
	/**
	 * A null argument is only logged and leaves this object unchanged. Otherwise values are
	 * assigned field by field, so string fields end up referring to the same objects as ap's.
	 */
	public void setAllParam(AllParam ap){
		if (ap==null) {
			UtilYF.Log(UtilYF.KeyProcess, TAG,
					UtilYF.getLineInfo()+"AllParam  ap is null");
		}else {
			xml = ap.xml;
			devID = ap.devID;
			localIp = ap.localIp;
			transIP = ap.transIP;
			transport = ap.transport;
			user = ap.user;
			mode = ap.mode;
			password = ap.password;
			instructID = ap.instructID;
			flage = ap.flage;
			state = ap.state;
			msgPort = ap.msgPort;
			remoteState = ap.remoteState;
			devType = ap.getDevType();
			additionalDada = ap.getAdditionalDada();
			SDKData = ap.getSDKData();
		}
		
	}

	public String getXml() {
		return xml;
	}
	public void setXml(String xml) {
		this.xml = xml;
	}

	public String getInstructID() {
		return instructID;
	}

	public void setInstructID(String instructID) {
		this.instructID = instructID;
	}

	public boolean isFlage() {
		return flage;
	}
	public void setFlage(boolean flage) {
		this.flage = flage;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
	
	boolean flage= false;
	int state=255;
	int remoteState;
	long devType;

	private String additionalDada;
	private String SDKData;

	/**
	 * The password is written as *** so its value never reaches the log. Every other value goes
	 * out as it stands, prefixed by its name.
	 */
	public void print(String tag,String Line){
		UtilYF.Log(UtilYF.KeyProcess, "parts"+tag,Line+""
			+" instructID  "+instructID
			+" additionalDada "+additionalDada
			+" devID "+devID
			+" mode "+mode			
			+" user "+user
			+" password "+"***"
			+" transport "+transport
			+" transIP "+transIP
			+" localIp "+localIp
			+" msgPort "+msgPort
			+" remote "+remoteState	
			+" flage "+flage
			+" xml "+xml
			+" sdkdata "+SDKData
				);
	}
	public int getRemoteState() {
		return remoteState;
	}
	public void setRemoteState(int remoteState) {
		this.remoteState = remoteState;
	}

	public long getDevType() {
		return devType;
	}

	public void setDevType(long devType) {
		this.devType = devType;
	}

	public String getAdditionalDada() {
		return additionalDada;
	}

	public void setAdditionalDada(String additionalDada) {
		this.additionalDada = additionalDada;
	}

	public String getSDKData() {
		return SDKData;
	}

	public void setSDKData(String sDKData) {
		SDKData = sDKData;
	}

}
