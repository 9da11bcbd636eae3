/*
 * Holds only public static final boolean constants, with no methods or state. Because they are
 * compile-time constants, Java inlines them into every class that reads them. Changing a value
 * therefore needs the classes that read it to be recompiled as well.
 */
package com.sellavio.SDKInterface;

public class FounctionControl {

    /**
     * Each feature flag is declared next to a Debug flag of the same stem, and the two are set
     * independently. For example, enbaleAlarm is true while enbaleAlarmDebug is false, and
     * enbaleLanDeviceList is false while its Debug flag is true.
     */
    public static final boolean enbaleRegisgter = true;
    public static final boolean enbaleRegisgterDebug = false;

    public static final boolean enbaleLanDeviceList = false;
    public static final boolean enbaleLanDeviceListDebug = true;
    public static final boolean enbaleAlarm = true;

    public static final boolean enbaleAlarmDebug = false;

    public static final boolean enbalePTZ = true;
    public static final boolean enbalePTZDebug = false;

    public static final boolean enbaleGetSvrInfo = false;
    public static final boolean enbaleGetSvrInfoDebug = false;
    public static final boolean enbaleSetDeviceName = false;
    public static final boolean enbaleSetDeviceNameDebug = true;

    public static final boolean enbaleAddDevice = false;
    public static final boolean enbaleAddDeviceDebug = true;
    public static final boolean enbaleDelDevice = false;
    public static final boolean enbaleDelDeviceDebug = true;
    public static final boolean enbaleTakePicture = false;
    public static final boolean enbaleTakePictureDebug = false;
    public static final boolean enbaleUpdteAlarmPlan = false;
    public static final boolean enbaleUpdteAlarmPlanDebug = true;
    public static final boolean enbaleUpdteRecordPlan = false;
    public static final boolean enbaleUpdteRecordPlanDebug = true;

    public static final boolean enbaleSetX03Wifi = false;
    public static final boolean enbaleSetX03WifiDebug = true;

    /**
     * This is the only pair here in which both the feature flag and its Debug flag are true.
     */
    public static final boolean enbaleVoiceSetWifi = true;
    public static final boolean enbaleVoiceSetWifiDebug = true;


    public static final boolean enbaleSmartDeviceAdd = false;
    public static final boolean enbaleSmartDeviceAddDebug = false;
    public static final boolean enbaleSmartDeviceUpdate = false;
    public static final boolean enbaleSmartDeviceUpdateDebug = false;
    public static final boolean enbaleSmartDeviceDel = false;
    public static final boolean enbaleSmartDeviceDelDebug = false;

    public static final boolean enbaleMirror = false;
    public static final boolean enbaleMirrorDebug = false;

}
