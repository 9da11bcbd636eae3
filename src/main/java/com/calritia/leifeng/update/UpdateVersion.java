/*
 * Holds only the download address that UpdateManager opens when the user agrees to update.
 */
package com.calritia.leifeng.update;

/**
 * 新版本信息
 */
public class UpdateVersion {
	private String downloadUrl;

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
}
