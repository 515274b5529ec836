/*
 * Handles a field update reply. Code "0000" posts 1002, and the handler refreshes the field picked
 * by fieldIndex. Any server description is shown as a toast.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class ProfileUpdateListener implements ServerDao.RequestListener {
	final PersonalProfileActivity activity;

	ProfileUpdateListener(PersonalProfileActivity paramProfile) {
		activity = paramProfile;
	}

	@SuppressWarnings("unchecked")
	public void requestListener(Map paramMap) {
		if ((paramMap != null) && ((paramMap.get("ERRORCODE")).equals("0000"))) {
			activity.handler.sendEmptyMessage(1002);
		}
		String str = ((String) paramMap.get("ERRORDESTRIPTION"));
		if (str != null) {
			MainThreadToast.show(activity, str, Toast.LENGTH_SHORT);
		}
	}
}
