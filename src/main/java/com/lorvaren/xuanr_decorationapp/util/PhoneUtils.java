/*
 * Two static checks. Null or empty input fails before the regex runs; otherwise 11 digits starting
 * with 1 and then 3 to 9 pass, so a number starting 12 fails. The second check compares the
 * external storage state with MEDIA_MOUNTED.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.os.Environment;
import android.text.TextUtils;

/**
 * 手机号校验与存储卡检查
 */
public class PhoneUtils {

	/**
	 * 是否为 11 位大陆手机号（1 开头，第二位 3-9）
	 */
	public static boolean isMobileNumber(String phone) {
		return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 外部存储是否已挂载
	 */
	public static boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
