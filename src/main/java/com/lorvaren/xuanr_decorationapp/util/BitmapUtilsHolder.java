package com.lorvaren.xuanr_decorationapp.util;

import android.content.Context;

import com.lidroid.xutils.a_2;

public class BitmapUtilsHolder {

	private static a_2 bitmapUtils;

	/**
	 * Lazily creates one shared instance from the first context passed in; later contexts are
	 * ignored.
	 */
	public static a_2 getBitmapUtils(Context context){
		if(bitmapUtils == null)
			bitmapUtils = new a_2(context);
		return bitmapUtils;
	}

}
