/*
 * A process-wide singleton, created on first use, that holds two raw lists. getInstance is
 * synchronized, so concurrent first calls share one instance. Each setter stores the caller's list
 * reference itself instead of copying it.
 */
package com.lorvaren.xuanr_decorationapp.waterfall;

import java.util.ArrayList;

/**
 * 图库页的标签名和文件夹名列表，由 MapStorage 收到图片列表后存入
 */
public class WaterfallData {

	private static WaterfallData instance;

	private ArrayList tagList = new ArrayList();
	private ArrayList folderList = new ArrayList();

	private WaterfallData() {
	}

	public static synchronized WaterfallData getInstance() {
		if (instance == null) {
			instance = new WaterfallData();
		}
		return instance;
	}

	public void setTagList(ArrayList tagList) {
		this.tagList = tagList;
	}

	public void setFolderList(ArrayList folderList) {
		this.folderList = folderList;
	}
}
