/*
 * Holds an arming schedule, adding an integer alarm state to the start time, end time and recycle
 * values inherited from DevPlan.
 */
package com.sellavio.SDKInterface;

import com.anxinnet.lib360net.Util.UtilYF;

/*****************
 * 布防计划类
 *****************/
public class AlarmPlan extends DevPlan {
    private static String Tag = "AlarmPlanSDK";

    int alarmState;

    public int getAlarmState() {
        return alarmState;
    }

    public void setAlarmState(int alarmState) {
        this.alarmState = alarmState;
    }


    /**
     * Logs the three inherited schedule fields and then alarmState on one line under the
     * AlarmPlanSDK tag.
     */
    public void print() {
        UtilYF.Log(UtilYF.KeyProcess, Tag, UtilYF.getLineInfo() + "  startAlarmTime    " + startAlarmTime
                + " endAlarmTime " + endAlarmTime
                + " recycle " + recycle
                + " alarmState " + alarmState);
    }

}
