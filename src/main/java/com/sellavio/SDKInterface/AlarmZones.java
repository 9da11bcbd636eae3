/*
 * Holds one alarm zone's ID, name, action, delay and type, with plain getters and setters and a
 * print method that writes every field to the log. The setters do no checking, so any value, null
 * included, is stored as given.
 */
package com.sellavio.SDKInterface;

import com.anxinnet.lib360net.Util.UtilYF;

public class AlarmZones {
    private static String Tag = "AlarmZonesSDK";

    /**
     * Fields have no access modifier, so other classes in this package can read or write them
     * directly without going through the setters.
     */
    String zoneID;    //区域ID
    String zoneName;//区域名称
    String zoneAction;
    int zoneDelay;  //延迟时间
    int zoneType;         //报警器布防类型

    /**
     * The log order differs from the declaration order: zoneType comes right after zoneID.
     */
    public void print() {
        UtilYF.Log(UtilYF.KeyProcess, Tag, UtilYF.getLineInfo() + "  zoneID " + zoneID
                + " zoneType " + zoneType
                + " zoneName " + zoneName
                + "zoneAction" + zoneAction
                + " zoneDelay " + zoneDelay);

    }

    public String getZoneID() {
        return zoneID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneAction() {
        return zoneAction;
    }

    public void setZoneAction(String zoneAction) {
        this.zoneAction = zoneAction;
    }

    public int getZoneDelay() {
        return zoneDelay;
    }

    public void setZoneDelay(int zoneDelay) {
        this.zoneDelay = zoneDelay;
    }

    public int getZoneType() {
        return zoneType;
    }

    public void setZoneType(int zoneType) {
        this.zoneType = zoneType;
    }
}
