/*
 * Holds a device's basic description and recording and alarm settings: ID, name, channel count,
 * type, app and ROM versions, alarm enable, pre-record and record times, alarm interval and
 * duration, and LED state. Strings start as empty strings and ints as 0. As a result, a fresh
 * instance prints empty values rather than null unless a setter is later given null. Values flow
 * in through the setters, and print writes them out as four log lines.
 */
package com.sellavio.SDKInterface;

import com.anxinnet.lib360net.Util.UtilYF;

public class DeviceBasicInfo {
    /**
     * An instance field, not static, appended to the caller's tag in every print line, giving
     * "DeviceBasicInfosdk".
     */
    private String tag = "DeviceBasicInfo" + "sdk";

    String devID = "";
    String devName = "";
    int nch = 0;
    String devType = "";
    String devAppVersion = "";
    String devROMVersion = "";
    int alarmEnable = 0;

    int preRecTime = 0;//预录时间
    int recTime = 0;//录像时间
    int alarmTerval = 0;//报警间隔
    int alarmContinuedTime = 0;//报警持续时间
    /**
     * This field has no initializer, but as a Java int field it still starts at 0 like the others.
     */
    int ledState;  //LED状态

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getNch() {
        return nch;
    }

    public void setNch(int nch) {
        this.nch = nch;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getDevAppVersion() {
        return devAppVersion;
    }

    public void setDevAppVersion(String devAppVersion) {
        this.devAppVersion = devAppVersion;
    }

    public String getDevROMVersion() {
        return devROMVersion;
    }

    public void setDevROMVersion(String devROMVersion) {
        this.devROMVersion = devROMVersion;
    }

    public int getAlarmEnable() {
        return alarmEnable;
    }

    public void setAlarmEnable(int alarmEnable) {
        this.alarmEnable = alarmEnable;
    }

    public int getPreRecTime() {
        return preRecTime;
    }

    public void setPreRecTime(int preRecTime) {
        this.preRecTime = preRecTime;
    }

    public int getRecTime() {
        return recTime;
    }

    public void setRecTime(int recTime) {
        this.recTime = recTime;
    }

    public int getAlarmTerval() {
        return alarmTerval;
    }

    public void setAlarmTerval(int alarmTerval) {
        this.alarmTerval = alarmTerval;
    }

    public int getAlarmContinuedTime() {
        return alarmContinuedTime;
    }

    public void setAlarmContinuedTime(int alarmContinuedTime) {
        this.alarmContinuedTime = alarmContinuedTime;
    }

    public int getLedState() {
        return ledState;
    }

    public void setLedState(int ledState) {
        this.ledState = ledState;
    }

    /**
     * Writes four lines, three fields each, all tagged tag1 + tag; for example, tag1 "Main" gives
     * "MainDeviceBasicInfosdk". It always returns 0, so the return value carries no status.
     */
    public int print(String tag1) {
        UtilYF.Log(UtilYF.KeyProcess, tag1 + tag, UtilYF.getLineInfo() + "devID " + devID + " devname  " + devName + " nch: " + nch);
        UtilYF.Log(UtilYF.KeyProcess, tag1 + tag, UtilYF.getLineInfo() + "devType " + devType + " devAppVersion  " + devAppVersion + "devROMVersion:" + devROMVersion);
        UtilYF.Log(UtilYF.KeyProcess, tag1 + tag, UtilYF.getLineInfo() + "alarmEnable " + alarmEnable + " preRecTime  " + preRecTime + "recTime:" + recTime);
        UtilYF.Log(UtilYF.KeyProcess, tag1 + tag, UtilYF.getLineInfo() + "alarmTerval " + alarmTerval + " alarmContinuedTime  " + alarmContinuedTime + "ledState:" + ledState);
        return 0;
    }


}
