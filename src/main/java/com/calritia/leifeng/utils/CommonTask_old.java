/*
 * Adds no behavior: the old names simply subclass the current request task and extend its
 * callback.
 */
package com.calritia.leifeng.utils;

import com.calritia.leifeng.net.CommonTask;

/**
 * 旧名称，与 CommonTask 相同
 */
public class CommonTask_old extends CommonTask {

	public interface CommonTaskHandler_old extends CommonTask.CommonTaskHandler {
	}
}
