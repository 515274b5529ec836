/*
 * A singleton, created on first use, through which one picture list passes from writer to reader.
 * getPictureList returns the stored reference itself, so callers can see and alter it in place.
 * setPictureList replaces the list as a whole.
 */
package com.lorvaren.xuanr_decorationapp.waterfall;

import java.util.ArrayList;

/**
 * 图库页显示的图片列表，由 MapStorage 收到图片列表后存入，TuKuFragment 读取
 */
public class WaterfallManager {

	private static WaterfallManager instance;

	private ArrayList pictureList = new ArrayList();

	private WaterfallManager() {
	}

	public static synchronized WaterfallManager getInstance() {
		if (instance == null) {
			instance = new WaterfallManager();
		}
		return instance;
	}

	public ArrayList getPictureList() {
		return pictureList;
	}

	public void setPictureList(ArrayList pictureList) {
		this.pictureList = pictureList;
	}
}
