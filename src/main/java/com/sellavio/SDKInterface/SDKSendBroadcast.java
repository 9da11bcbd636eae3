/*
 * Sends a video play state string as an Android broadcast through a Context kept in a static
 * field. setContext must have stored a non-null Context before sendVideoPlayState is called.
 * Otherwise the intent is built but only an error is logged.
 */
package com.sellavio.SDKInterface;

import android.content.Context;
import android.content.Intent;

import com.anxinnet.lib360net.Util.UtilYF;

public class SDKSendBroadcast {

	private static Context mContext = null;
	private static String TAG = "SDKSendBroadcast";
	private static SDKSendBroadcast mInstance = null;
	/**
	 * Creates the instance on first call and returns the same one afterwards; the Context lives in
	 * a static field, not in the instance.
	 */
	public static SDKSendBroadcast getInstance(){
		if(mInstance == null){
			mInstance = new SDKSendBroadcast();
		}
		return mInstance;
	}
	
	/**
	 * Returns 0 when the context is stored and -1 for null; a null argument leaves any earlier
	 * context in place.
	 */
	public static int setContext(Context context){
		int ret = -1;
		if(context != null){
			UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " context context  setContext ");
			mContext = context;
			ret = 0;
		}
		return ret;
	}
	
	
	/**
	 * The string goes into the intent as the I_ReportVideoPlayState extra, under the
	 * B_ReportVideoPlayState_REQ action.
	 */
	public void sendVideoPlayState(String connet){
		Intent intent = new Intent();
		intent.setAction(SDKBroadcastType.B_ReportVideoPlayState_REQ);
		intent.putExtra(SDKBroadcastType.I_ReportVideoPlayState, connet);

		if(mContext != null){
			UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " PPPPPPPPPPPPPPPPPPPPP SSSSSSSSSSSS  sendVideoPlayState " + SDKBroadcastType.B_ReportVideoPlayState_REQ);
			mContext.sendBroadcast(intent);
		}else{
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "mcontext is null");
		}
	}

}
