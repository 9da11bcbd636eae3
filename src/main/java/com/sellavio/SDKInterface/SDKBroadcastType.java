/*
 * Defines the text names under which SDK components exchange Android broadcast requests, replies
 * and index keys, plus a few shared directory paths, flag strings and port bases. Most actions are
 * built as a triple from one segment: Project + segment + "Req" for the request, Project + segment
 * + "Resp" for the reply, and "Key_" + Project + segment for the index key. Each member is static,
 * and the getInstance singleton carries no state of its own. The triples are put together when the
 * class is initialised, so the helper fields they read must stay declared above them.
 */
package com.sellavio.SDKInterface;

/**
 * 类描述：广播类型 命名规则 [B_消息_REQ] 请求广播 [B_消息_RESP] 请求返回广播 [I_消息] 索引
 */
public class SDKBroadcastType {
	private static String TAG = "BroadcastType";
	/**
	 * Stays null until the first getInstance call fills it.
	 */
	private static SDKBroadcastType instance = null;

	/**
	 * Bare segment names like this one hold the same text as the segment inside the matching B_
	 * and I_ strings further down. Those strings repeat the literal instead of reading this field,
	 * so renaming or changing one does not change the other.
	 */
	public static final String MirrorControl = "MirrorControl";
	public static final String AddSmartDevice = "AddSmartDevice";
	public static final String AddUDPAliveDev = "AddUDPAliveDev";
	public static final String DelSmartDevice = "DelSmartDevice";
	public static final String UpdateSmartDevice = "UpdateSmartDevice";
	/**
	 * Mutable, but read only once, when currentDevImageDir below is built during class
	 * initialisation. Assigning a new value later leaves currentDevImageDir unchanged.
	 */
	public static String ImageRecordDir = "CameraFamily";
	/**
	 * With the default above this evaluates to "/sdcard/CameraFamily/". It is not final, so any
	 * code may overwrite it directly.
	 */
	public static String currentDevImageDir = "/sdcard/" + ImageRecordDir + "/";
	public static final String SetDeviceName = "SetDeviceName";
	public static final String GET_IR_SEND_OK = "GET_IR_SEND_OK";
	/**
	 * Flag values are compared as text. "true" and "false" are lower case while "YES" and "NO" are
	 * upper case, and String.equals is case-sensitive, so a receiver must compare against the same
	 * constant the sender used.
	 */
	public static final String FALSE = "false";
	public static final String TRUE = "true";
	public static final String YES = "YES";
	public static final String NO = "NO";
	public static final String RF_IR_QUIT_ACTIVITY = "RF_IR_QUIT_ACTIVITY";
	public static final String FRAGMENT1_REFRESH = "FRAGMENT1_REFRESH";
	public static final String REFRESH_IR_SEND_OK = "REFRESH_IR_SEND_OK";

	public static final String LOCK_RECORD_RENAME = "LOCK_RECORD_RENAME";

	public static final String PhoneVirtualityRemote = "PhoneVirtualityRemote";

	/**
	 * The full path is written out rather than built from ImageRecordDir, so changing
	 * ImageRecordDir does not move this directory.
	 */
	public static String recentChatDir = "/mnt/sdcard/CameraFamily/RecentChat/";
	public static String recentChatTail = ".jpg";
	/**
	 * These are the digits 0 to 7 as String objects. Comparing one with an int needs a parse
	 * first, because "3".equals(3) is false.
	 */
	public static final String _NUMBER0 = "0";
	public static final String _NUMBER1 = "1";
	public static final String _NUMBER2 = "2";
	public static final String _NUMBER3 = "3";
	public static final String _NUMBER4 = "4";
	public static final String _NUMBER5 = "5";
	public static final String _NUMBER6 = "6";
	public static final String _NUMBER7 = "7";
	
	/**
	 * These hold the same text as the segments of the StartUDPService, NotifyDeviceUDPHole,
	 * StartUDPAlive, NotifyUpdateUDPInfo and TestUDPPort triples below. Those triples again write
	 * their segments as separate literals.
	 */
	public static final String StartUDPService = "StartUDPService";
	public static final String NotifyDeviceUDPHole = "NotifyDeviceUDPHole";
	public static final String StartUDPAlive = "StartUDPAlive";
	public static final String NotifyUpdateUDPInfo = "NotifyUpdateUDPInfo";
	public static final String TestUDPPort = "TestUDPPort";
	/**
	 * Mutable port bases. Nothing in this class resets them, so any assignment changes the value
	 * that every later reader sees.
	 */
	public static int defupnpportbase = 10000;
	public static int defupnpuserportbase = 0;

	/**
	 * Prefix used by every B_ and I_ string below. It is read when each of those final fields is
	 * initialised, so a later assignment to Project leaves them all holding "AnxinSDK"; for
	 * example, B_SystemInit_REQ stays "AnxinSDKSystemInitReq". Because Project is not final, none
	 * of the built strings is a compile-time constant, so none can serve as a case label in a
	 * switch.
	 */
	public static String Project = "AnxinSDK";
	/**
	 * These three parts and Project must stay declared above the first field that uses them. Java
	 * rejects a forward reference by simple name to a static field inside a static initialiser.
	 */
	private static String reqTail = "Req";
	private static String respTail = "Resp";
	private static String keyHead = "Key_";
	private static String Debuge = "Debuge";
	/**
	 * Unlike the SDK actions, this is the platform's own connectivity-change action string with no
	 * Project prefix. A receiver registered for it hears system network changes rather than SDK
	 * traffic.
	 */
	final public static String NetWorkState = "android.net.conn.CONNECTIVITY_CHANGE";

	// [15]测试广播
	public static final String B_TestBroadcast_REQ = Project + "TestBroadcast"
			+ reqTail;
	/**
	 * Here "Key_" comes before Project, giving "Key_AnxinSDKTestBroadcast". The B_ names instead
	 * put Project first and the tail last.
	 */
	public static final String I_TestBroadcast = keyHead + Project
			+ "TestBroadcast";
	/**
	 * Reply action "AnxinSDKTestBroadcastResp". It differs from the request only in its tail,
	 * "Resp" versus "Req", so a receiver matching exact action text must list each one it wants.
	 */
	public static final String B_TestBroadcast_RESP = Project
			+ "TestBroadcast" + respTail;

	// 录音录像类
	// [9]录音文件参数
	public static final String B_RecordFlieState_REQ = Project
			+ "RecordFlieState" + reqTail;
	/**
	 * The segment text must match character for character between sender and receiver. Use these
	 * fields instead of retyping the name.
	 */
	public static final String I_RecordFlieState = keyHead + Project
			+ "RecordFlieState";
	public static final String B_RecordFlieState_RESP = Project
			+ "RecordFlieState" + respTail;

	// [1]系统
	// [1]系统初始化完毕
	public static final String B_SystemInit_REQ = Project + "SystemInit"
			+ reqTail;
	public static final String I_SystemInit = keyHead + Project + "SystemInit";
	public static final String B_SystemInit_RESP = Project + "SystemInit"
			+ respTail;

	// [3]设备网络
	// [5]上报局域网设备源列表状态
	public static final String B_ReportLanDevListState_REQ = Project
			+ "ReportLanDevListState" + reqTail;
	public static final String I_ReportLanDevListState = keyHead + Project
			+ "ReportLanDevListState";
	public static final String B_ReportLanDevListState_RESP = Project
			+ "ReportLanDevListState" + respTail;
	// [6]上报互联网设备源列表状态
	public static final String B_ReportWanDevListState_REQ = Project
			+ "ReportWanDevListState" + reqTail;
	public static final String I_ReportWanDevListState = keyHead + Project
			+ "ReportWanDevListState";
	public static final String B_ReportWanDevListState_RESP = Project
			+ "ReportWanDevListState" + respTail;
	// [7]Wan方式刷新设备列表
	public static final String B_WanRefreDevList_REQ = Project
			+ "WanRefreDevList" + reqTail;
	public static final String I_WanRefreDevList = keyHead + Project
			+ "WanRefreDevList";
	public static final String B_WanRefreDevList_RESP = Project
			+ "WanRefreDevList" + respTail;

	// [5]视频呼叫控制
	// [1]连接视频通道
	public static final String B_ConnectDeviceStream_REQ = Project
			+ "ConnectDeviceStream" + reqTail;
	/**
	 * Every full triple below follows the same three patterns. For this one the request is
	 * "AnxinSDKConnectDeviceStreamReq", the key is "Key_AnxinSDKConnectDeviceStream" and the reply
	 * is "AnxinSDKConnectDeviceStreamResp".
	 */
	public static final String I_ConnectDeviceStream = keyHead + Project
			+ "ConnectDeviceStream";
	public static final String B_ConnectDeviceStream_RESP = Project
			+ "ConnectDeviceStream" + respTail;
	// [2]上报视频呼叫连接状态
	public static final String B_ReportVideoConnectState_REQ = Project
			+ "ReportVideoConnectState" + reqTail;
	public static final String I_ReportVideoConnectState = keyHead + Project
			+ "ReportVideoConnectState";
	public static final String B_ReportVideoConnectState_RESP = Project
			+ "ReportVideoConnectState" + respTail;
	// [4]上报视频播放状态
	public static final String B_ReportVideoPlayState_REQ = Project
			+ "ReportVideoPlayState" + reqTail;
	public static final String I_ReportVideoPlayState = keyHead + Project
			+ "ReportVideoPlayState";
	public static final String B_ReportVideoPlayState_RESP = Project
			+ "ReportVideoPlayState" + respTail;
	// [9]上报SD回放视频播放状态
	public static final String B_ReportSDVideoPlayState_REQ = Project
			+ "ReportSDVideoPlayState" + reqTail;
	public static final String I_ReportSDVideoPlayState = keyHead + Project
			+ "ReportSDVideoPlayState";
	public static final String B_ReportSDVideoPlayState_RESP = Project
			+ "ReportSDVideoPlayState" + respTail;

	// [10]上报码流
	public static final String B_ReportBitrate_REQ = Project + "ReportBitrate"
			+ reqTail;
	public static final String I_ReportBitrate = keyHead + Project
			+ "ReportBitrate";
	public static final String B_ReportBitrate_RESP = Project
			+ "ReportBitrate" + respTail;
	// [11]视频质量切换
	public static final String B_SwitchVideoQuality_REQ = Project
			+ "SwitchVideoQuality" + reqTail;
	public static final String I_SwitchVideoQuality = keyHead + Project
			+ "SwitchVideoQuality";
	public static final String B_SwitchVideoQuality_RESP = Project
			+ "SwitchVideoQuality" + respTail;
	// [12]外网视频质量切换
	public static final String B_InternetSwitchVideoQuality_REQ = Project
			+ "InternetSwitchVideoQuality" + reqTail;
	public static final String I_InternetSwitchVideoQuality = keyHead + Project
			+ "InternetSwitchVideoQuality";
	public static final String B_InternetSwitchVideoQuality_RESP = Project
			+ "InternetSwitchVideoQuality" + respTail;
	// [13]连接模式
	public static final String B_ReprotConnectMode_REQ = Project
			+ "ReprotConnectMode" + reqTail;
	/**
	 * The segment is used exactly as written, so the request is "AnxinSDKReprotConnectModeReq".
	 * Senders and receivers only need to reference the field.
	 */
	public static final String I_ReprotConnectMode = keyHead + Project
			+ "ReprotConnectMode";
	public static final String B_ReprotConnectMode_RESP = Project
			+ "ReprotConnectMode" + respTail;
	// [18]启动UDP服务
	public static final String B_StartUDPService_REQ = Project
			+ "StartUDPService" + reqTail;
	/**
	 * This evaluates to "Key_AnxinSDKStartUDPService", while the bare StartUDPService field near
	 * the top is just "StartUDPService". The bare field cannot stand in for this key or for the
	 * actions beside it.
	 */
	public static final String I_StartUDPService = keyHead + Project
			+ "StartUDPService";
	public static final String B_StartUDPService_RESP = Project
			+ "StartUDPService" + respTail;
	// [15]通知设备UDP打洞
	public static final String B_NotifyDeviceUDPHole_REQ = Project
			+ "NotifyDeviceUDPHole" + reqTail;
	public static final String I_NotifyDeviceUDPHole = keyHead + Project
			+ "NotifyDeviceUDPHole";
	public static final String B_NotifyDeviceUDPHole_RESP = Project
			+ "NotifyDeviceUDPHole" + respTail;

	// [23]启动UDP保活模式
	public static final String B_StartUDPAlive_REQ = Project + "StartUDPAlive"
			+ reqTail;
	public static final String I_StartUDPAlive = keyHead + Project
			+ "StartUDPAlive";
	public static final String B_StartUDPAlive_RESP = Project + "StartUDPAlive"
			+ respTail;
	// [24]添加UDP保活设备到列表
	public static final String B_AddUDPAliveDev_REQ = Project + "AddUDPAliveDev"
			+ reqTail;
	/**
	 * This key is "Key_AnxinSDKAddUDPAliveDev". Its request and reply sit on either side and are
	 * built from the segment that the bare AddUDPAliveDev field also holds.
	 */
	public static final String I_AddUDPAliveDev = keyHead + Project
			+ "AddUDPAliveDev";
	public static final String B_AddUDPAliveDev_RESP = Project + "AddUDPAliveDev"
			+ respTail;
	// [25]更新UDP映射信息
	public static final String B_NotifyUpdateUDPInfo_REQ = Project + "NotifyUpdateUDPInfo"
			+ reqTail;
	public static final String I_NotifyUpdateUDPInfo = keyHead + Project
			+ "NotifyUpdateUDPInfo";
	public static final String B_NotifyUpdateUDPInfo_RESP = Project
			+ "NotifyUpdateUDPInfo" + respTail;
	// [26]测试UDP端口可用性
	public static final String B_TestUDPPort_REQ = Project + "TestUDPPort"
			+ reqTail;
	public static final String I_TestUDPPort = keyHead + Project + "TestUDPPort";
	public static final String B_TestUDPPort_RESP = Project + "TestUDPPort"
			+ respTail;

	// [14]中断静默环境线程
	public static final String B_PUAInteruptENVThread_REQ = Project
			+ "PUAInteruptENVThread" + reqTail;
	public static final String I_PUAInteruptENVThread = keyHead + Project
			+ "PUAInteruptENVThread";
	public static final String B_PUAInteruptENVThread_RESP = Project
			+ "PUAInteruptENVThread" + respTail;
	// [10]停止pua线程刷新设备外网信息
	public static final String B_StopPUANetInfoUpdate_REQ = Project
			+ "StopPUANetInfoUpdate" + reqTail;
	public static final String I_StopPUANetInfoUpdate = keyHead + Project
			+ "StopPUANetInfoUpdate";
	public static final String B_StopPUANetInfoUpdate_RESP = Project
			+ "StopPUANetInfoUpdate" + respTail;
	// [8]将内存的录像文件名丢入任务列表
	public static final String B_CurrentRecRecordUpdate_REQ = Project
			+ "CurrentRecRecordUpdate" + reqTail;
	public static final String I_CurrentRecRecordUpdate = keyHead + Project
			+ "CurrentRecRecordUpdate";
	public static final String B_CurrentRecRecordUpdate_RESP = Project
			+ "CurrentRecRecordUpdate" + respTail;
	// [9]向现有的录像文件名列表添加或者修改某个录像
	public static final String B_AddRecRecordUpdate_REQ = Project
			+ "AddRecRecordUpdate" + reqTail;
	public static final String I_AddRecRecordUpdate = keyHead + Project
			+ "AddRecRecordUpdate";
	public static final String B_AddRecRecordUpdate_RESP = Project
			+ "AddRecRecordUpdate" + respTail;
	// [10]删除内存的录像文件名并且删除对应任务
	public static final String B_DelRecRecordUpdate_REQ = Project
			+ "DelRecRecordUpdate" + reqTail;
	public static final String I_DelRecRecordUpdate = keyHead + Project
			+ "DelRecRecordUpdate";
	public static final String B_DelRecRecordUpdate_RESP = Project
			+ "DelRecRecordUpdate" + respTail;
	// [11]SD卡连接中断
	public static final String B_SDLinkDisconnected_REQ = Project
			+ "SDLinkDisconnected" + reqTail;
	public static final String I_SDLinkDisconnected = keyHead + Project
			+ "SDLinkDisconnected";
	public static final String B_SDLinkDisconnected_RESP = Project
			+ "SDLinkDisconnected" + respTail;
	// [12]即时视频中断
	public static final String B_RTVideoDisconnect_REQ = Project
			+ "RTVideoDisconnect" + reqTail;
	public static final String I_RTVideoDisconnect = keyHead + Project
			+ "RTVideoDisconnect";
	public static final String B_RTVideoDisconnect_RESP = Project
			+ "RTVideoDisconnect" + respTail;
	// [13]连接SD回放
	public static final String B_ConnectSDLink_REQ = Project + "ConnectSDLink"
			+ reqTail;
	public static final String I_ConnectSDLink = keyHead + Project
			+ "ConnectSDLink";
	public static final String B_ConnectSDLink_RESP = Project + "ConnectSDLink"
			+ respTail;

	// [14]更新设备密码
	public static final String B_UpdatePassword_REQ = Project + "UpdatePassword"
			+ reqTail;
	public static final String I_UpdatePassword = keyHead + Project
			+ "UpdatePassword";
	public static final String B_UpdatePassword_RESP = Project + "UpdatePassword"
			+ respTail;
	// [15]停止更新设备密码
	public static final String B_StopUpdatePassword_REQ = Project + "StopUpdatePassword"
			+ reqTail;
	public static final String I_StopUpdatePassword = keyHead + Project
			+ "StopUpdatePassword";
	public static final String B_StopUpdatePassword_RESP = Project + "StopUpdatePassword"
			+ respTail;
	// [16]调试用重连视频界面
	public static final String B_DebugReConnectRTVideo_REQ = Project
			+ "DebugReConnectRTVideo" + reqTail;
	public static final String I_DebugReConnectRTVideo = keyHead + Project
			+ "DebugReConnectRTVideo";
	public static final String B_DebugReConnectRTVideo_RESP = Project
			+ "DebugReConnectRTVideo" + respTail;
	// [17]重连视频界面
	public static final String B_ReConnectRTVideo_REQ = Project
			+ "ReConnectRTVideo" + reqTail;
	public static final String I_ReConnectRTVideo = keyHead + Project
			+ "ReConnectRTVideo";
	public static final String B_ReConnectRTVideo_RESP = Project
			+ "ReConnectRTVideo" + respTail;
	// [18]系统开始运行
	public static final String B_SystemStartRun_REQ = Project + "SystemStartRun"
			+ reqTail;
	public static final String I_SystemStartRun = keyHead + Project
			+ "SystemStartRun";
	public static final String B_SystemStartRun_RESP = Project + "SystemStartRun"
			+ respTail;
	// [16]刷新当前连接的站点名称
	public static final String B_RefreshDevName_REQ = Project + "RefreshDevName"
			+ reqTail;
	// [18]刷新设备列表
	public static final String B_DevListRefresh_REQ = Project + "DevListRefresh"
			+ reqTail;

	// [7]退出程序
	public static final String B_GoOUT_REQ = Project
			+ "Mainactivity_goout" + reqTail;

	// [17]获取流
	public static final String AXV2GetStream = "AXV2GetStream";
	/**
	 * The bare AXV2GetStream field just above holds only the segment. The request action wraps it
	 * as "AnxinSDKAXV2GetStreamReq", so broadcasting the bare field does not match a receiver of
	 * this request; the same holds for the AXV2 groups that follow.
	 */
	public static final String B_AXV2GetStream_REQ = Project + "AXV2GetStream"
			+ reqTail;
	public static final String I_AXV2GetStream = keyHead + Project
			+ "AXV2GetStream";
	public static final String B_AXV2GetStream_RESP = Project + "AXV2GetStream"
			+ respTail;
	// [18]获取当前显示流码率
	public static final String AXV2StreamRate = "AXV2StreamRate";
	public static final String B_AXV2StreamRate_REQ = Project + "AXV2StreamRate"
			+ reqTail;
	public static final String I_AXV2StreamRate = keyHead + Project
			+ "AXV2StreamRate";
	public static final String B_AXV2StreamRate_RESP = Project + "AXV2StreamRate"
			+ respTail;
	// [19]停止流
	public static final String AXV2StopStream = "AXV2StopStream";
	public static final String B_AXV2StopStream_REQ = Project + "AXV2StopStream"
			+ reqTail;
	public static final String I_AXV2StopStream = keyHead + Project
			+ "AXV2StopStream";
	public static final String B_AXV2StopStream_RESP = Project + "AXV2StopStream"
			+ respTail;
	// [20]启动某个流监控
	public static final String StartAXV2StreamMonitor = "StartAXV2StreamMonitor";
	public static final String B_StartAXV2StreamMonitor_REQ = Project
			+ "StartAXV2StreamMonitor" + reqTail;
	public static final String I_StartAXV2StreamMonitor = keyHead + Project
			+ "StartAXV2StreamMonitor";
	public static final String B_StartAXV2StreamMonitor_RESP = Project
			+ "StartAXV2StreamMonitor" + respTail;
	// [21]停止流监控
	public static final String StopAXV2StreamMonitor = "StopAXV2StreamMonitor";
	public static final String B_StopAXV2StreamMonitor_REQ = Project
			+ "StopAXV2StreamMonitor" + reqTail;
	public static final String I_StopAXV2StreamMonitor = keyHead + Project
			+ "StopAXV2StreamMonitor";
	public static final String B_StopAXV2StreamMonitor_RESP = Project
			+ "StopAXV2StreamMonitor" + respTail;
	// [22]切换流
	public static final String SwtichAXV2Stream = "SwtichAXV2Stream";
	public static final String B_SwtichAXV2Stream_REQ = Project
			+ "SwtichAXV2Stream" + reqTail;
	public static final String I_SwtichAXV2Stream = keyHead + Project
			+ "SwtichAXV2Stream";
	public static final String B_SwtichAXV2Stream_RESP = Project
			+ "SwtichAXV2Stream" + respTail;

	// [23]设置报警模式
	public static final String AXV2SetAlarm = "AXV2SetAlarm";
	public static final String B_AXV2SetAlarm_REQ = Project + "AXV2SetAlarm"
			+ reqTail;
	public static final String I_AXV2SetAlarm = keyHead + Project
			+ "AXV2SetAlarm";
	public static final String B_AXV2SetAlarm_RESP = Project + "AXV2SetAlarm"
			+ respTail;

	// [24]获取报警模式
	public static final String AXV2GetAlarm = "AXV2GetAlarm";
	public static final String B_AXV2GetAlarm_REQ = Project + "AXV2GetAlarm"
			+ reqTail;
	public static final String I_AXV2GetAlarm = keyHead + Project
			+ "AXV2GetAlarm";
	public static final String B_AXV2GetAlarm_RESP = Project + "AXV2GetAlarm"
			+ respTail;

	// [25]停止获取报警模式
	public static final String AXV2StopGetAlarm = "AXV2StopGetAlarm";
	public static final String B_AXV2StopGetAlarm_REQ = Project
			+ "AXV2StopGetAlarm" + reqTail;
	public static final String I_AXV2StopGetAlarm = keyHead + Project
			+ "AXV2StopGetAlarm";
	public static final String B_AXV2StopGetAlarm_RESP = Project
			+ "AXV2StopGetAlarm" + respTail;

	// [26]摄像头云台控制
	public static final String AXV2PtzControl = "AXV2PtzControl";
	public static final String B_AXV2PtzControl_REQ = Project + "AXV2PtzControl"
			+ reqTail;
	public static final String I_AXV2PtzControl = keyHead + Project
			+ "AXV2PtzControl";
	public static final String B_AXV2PtzControl_RESP = Project + "AXV2PtzControl"
			+ respTail;

	// [27]录像锁定更名
	public static final String B_LOCK_RECORD_RENAME_REQ = Project
			+ "LOCK_RECORD_RENAME" + reqTail;
	/**
	 * This group defines only the request and the key, with no _RESP field. They evaluate to
	 * "AnxinSDKLOCK_RECORD_RENAMEReq" and "Key_AnxinSDKLOCK_RECORD_RENAME", and the bare
	 * LOCK_RECORD_RENAME at the top is the segment alone.
	 */
	public static final String I_LOCK_RECORD_RENAME = keyHead + Project
			+ "LOCK_RECORD_RENAME";

	// [28]退出红外遥控发送页面
	public static final String B_RF_IR_QUIT_ACTIVITY_REQ = Project
			+ "RF_IR_QUIT_ACTIVITY" + reqTail;
	/**
	 * Request and key only, like the group above. It yields "AnxinSDKRF_IR_QUIT_ACTIVITYReq".
	 */
	public static final String I_RF_IR_QUIT_ACTIVITY = keyHead + Project
			+ "RF_IR_QUIT_ACTIVITY";
	// [29]第一页Fragment刷新
	public static final String B_FRAGMENT1_REFRESH_REQ = Project
			+ "FRAGMENT1_REFRESH" + reqTail;
	public static final String I_FRAGMENT1_REFRESH = keyHead + Project
			+ "FRAGMENT1_REFRESH";
	// [30]红外遥控码发送完标志位
	public static final String B_REFRESH_IR_SEND_OK_REQ = Project
			+ "REFRESH_IR_SEND_OK" + reqTail;
	public static final String I_REFRESH_IR_SEND_OK = keyHead + Project
			+ "REFRESH_IR_SEND_OK";
	// [31]获取红外遥控码发送完标志位
	public static final String B_GET_IR_SEND_OK_REQ = Project
			+ "GET_IR_SEND_OK" + reqTail;
	/**
	 * These groups have the same request-and-key-only shape. GET_IR_SEND_OK and REFRESH_IR_SEND_OK
	 * are separate segments, so their request actions never match each other.
	 */
	public static final String I_GET_IR_SEND_OK = keyHead + Project
			+ "GET_IR_SEND_OK";
	// [38]手机虚拟遥控器广播
	public static final String B_PhoneVirtualityRemote_REQ = Project
			+ "PhoneVirtualityRemote" + reqTail;
	/**
	 * This group again defines all three strings; for example, the reply is
	 * "AnxinSDKPhoneVirtualityRemoteResp".
	 */
	public static final String I_PhoneVirtualityRemote = keyHead + Project
			+ "PhoneVirtualityRemote";
	public static final String B_PhoneVirtualityRemote_RESP = Project
			+ "PhoneVirtualityRemote" + respTail;

	// [39]摄像头镜像控制
	public static final String B_MirrorControl_REQ = Project + "MirrorControl"
			+ reqTail;
	public static final String I_MirrorControl = keyHead + Project
			+ "MirrorControl";
	public static final String B_MirrorControl_RESP = Project + "MirrorControl"
			+ respTail;

	// ===========================================
	// [16] 智能设备控制
	// [1] 添加智能设备
	public static final String B_AddSmartDevice_REQ = Project + "AddSmartDevice"
			+ reqTail;
	/**
	 * The smart-device triples reuse the segment text of the bare AddSmartDevice, DelSmartDevice,
	 * UpdateSmartDevice and SetDeviceName fields at the top, each written as its own literal. This
	 * key is "Key_AnxinSDKAddSmartDevice".
	 */
	public static final String I_AddSmartDevice = keyHead + Project
			+ "AddSmartDevice";
	public static final String B_AddSmartDevice_RESP = Project + "AddSmartDevice"
			+ respTail;

	// [2] 删除智能设备
	public static final String B_DelSmartDevice_REQ = Project + "DelSmartDevice"
			+ reqTail;
	public static final String I_DelSmartDevice = keyHead + Project
			+ "DelSmartDevice";
	public static final String B_DelSmartDevice_RESP = Project + "DelSmartDevice"
			+ respTail;

	// [3] 更新智能设备
	public static final String B_UpdateSmartDevice_REQ = Project
			+ "UpdateSmartDevice" + reqTail;
	public static final String I_UpdateSmartDevice = keyHead + Project
			+ "UpdateSmartDevice";
	public static final String B_UpdateSmartDevice_RESP = Project
			+ "UpdateSmartDevice" + respTail;

	// [4] 设置智能设备名称
	public static final String B_SetDeviceName_REQ = Project + "SetDeviceName"
			+ reqTail;
	/**
	 * This key evaluates to "Key_AnxinSDKSetDeviceName". It is distinct from the bare
	 * SetDeviceName field, which holds only "SetDeviceName".
	 */
	public static final String I_SetDeviceName = keyHead + Project
			+ "SetDeviceName";
	public static final String B_SetDeviceName_RESP = Project + "SetDeviceName"
			+ respTail;

	/**
	 * Creates the instance on the first call, when the field is still null, and returns that same
	 * object on later calls. The class has no instance fields, so the object only gives access to
	 * the static members.
	 */
	public static SDKBroadcastType getInstance() {
		if (instance == null)
			instance = new SDKBroadcastType();
		return instance;
	}
}
