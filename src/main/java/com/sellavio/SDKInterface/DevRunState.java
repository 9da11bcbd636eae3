/*
 * Carries a device's runtime state as integer alarm, record, secret and signal values keyed by
 * device ID, with getters, setters and a tagged log dump.
 */
package com.sellavio.SDKInterface;

import com.anxinnet.lib360net.Util.UtilYF;

public class DevRunState {
    String DevID; //设备ID
    int alarm;

    int record;

    int secret;

    int signal;//信号格数

    public String getDevID() {
        return DevID;
    }

    /**
     * The field is capitalised and the parameter is not, so no this. prefix is needed to assign
     * it.
     */
    public void setDevID(String devID) {
        DevID = devID;
    }

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public int getSecret() {
        return secret;
    }

    public void setSecret(int secret) {
        this.secret = secret;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    /**
     * Only DevID, alarm and signal are logged, so record and secret never show up here. The tag is
     * tag1 followed by "DevRunState".
     */
    public void print(String tag1) {
        UtilYF.Log(UtilYF.KeyProcess, tag1 + "DevRunState", UtilYF.getLineInfo() + " DevID: " + DevID
                + " alarm " + alarm
                + " signal " + signal

        );
    }


}
