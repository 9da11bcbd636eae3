/*
 * Package-private fields for a device's ids, addresses, transport, login and message port, with no
 * methods.
 */
package com.sellavio.common;

/**
 * 设备连接信息
 */
public class SvrInfo {

	String devID;
	String localIp;
	String transIP;
	String transport;
	String user;
	String mode;
	String password;
	int msgPort;
}
