package com.anxinnet.lib360net.Data;

/**
 * Stand-in for the camera SDK's device constants: the one version control code the app uses.
 */
public class DevUtil {
	public enum VersionControlCode {
		AppAnxin
	}
}
