/*
 * Holds a recording schedule using only the start time, end time and recycle values inherited from
 * DevPlan.
 */
package com.sellavio.SDKInterface;

import com.anxinnet.lib360net.Util.UtilYF;

/*****************
 * 录像计划类
 *****************/
public class RecordPlan extends DevPlan {
    private static String Tag = "RecordPlanSDK";

    /**
     * The label "RecordPlanSDK" is printed in front of the startAlarmTime value.
     */
    public void print() {
        UtilYF.Log(UtilYF.KeyProcess, Tag, UtilYF.getLineInfo() + "  RecordPlanSDK    " + startAlarmTime
                + " endAlarmTime " + endAlarmTime
                + " recycle " + recycle);
    }
}
