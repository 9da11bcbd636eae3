/*
 * Holds a plan's start and end alarm time strings and an int recycle value.
 */
package com.sellavio.SDKInterface;

/*****************
 * 设备计划基类（布防计划、录像计划）
 *****************/
public class DevPlan {

	String startAlarmTime;
	String endAlarmTime;
	int recycle;
}
