/*
 * Lazily builds a single shared BitmapUtils on first request and returns that same instance to
 * every later caller.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

public class BitmapUtilsHolder {

	private static BitmapUtils bitmapUtils;

	public static BitmapUtils getBitmapUtils(Context context){
		if(bitmapUtils == null)
			bitmapUtils = new BitmapUtils(context);
		return bitmapUtils;
	}

}
