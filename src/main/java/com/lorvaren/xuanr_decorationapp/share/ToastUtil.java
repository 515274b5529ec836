/*
 * Shows text as a short toast; ShareMenuPopup calls it only inside runOnUiThread.
 */
package com.lorvaren.xuanr_decorationapp.share;

import android.content.Context;
import android.widget.Toast;

/**
 * 分享结果提示
 */
public class ToastUtil {
	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
