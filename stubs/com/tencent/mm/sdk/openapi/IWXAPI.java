package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat app interface: open the app, register the app id, send a pay
 * request. Each answers whether it worked.
 */
public interface IWXAPI {
	boolean openWXApp();

	boolean registerApp(String appId);

	boolean sendReq(PayReq req);
}
