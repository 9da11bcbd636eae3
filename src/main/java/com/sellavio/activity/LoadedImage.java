/*
 * Holds one list entry's file name and icon Drawable, set in the constructor and read through
 * getters; there are no setters.
 */
package com.sellavio.activity;

import android.graphics.drawable.Drawable;

/**
 * 列表中的一个文件：文件名和图标
 */
public class LoadedImage {

	private String fileName;
	private Drawable ivIcon;

	public LoadedImage(String fileName, Drawable ivIcon) {
		this.fileName = fileName;
		this.ivIcon = ivIcon;
	}

	public String getFileName() {
		return fileName;
	}

	public Drawable getIvIcon() {
		return ivIcon;
	}
}
