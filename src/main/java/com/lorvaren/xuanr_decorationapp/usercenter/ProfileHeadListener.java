package com.lorvaren.xuanr_decorationapp.usercenter;

import android.os.Looper;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.Map;

class ProfileHeadListener implements ServerDao.RequestListener {
	final PersonalProfileActivity activity;

	ProfileHeadListener(PersonalProfileActivity paramProfile) {
		activity = paramProfile;
	}

	@SuppressWarnings("unchecked")
	public void requestListener(Map paramMap) {
		if ((paramMap != null) && ((paramMap.get("ERRORCODE")).equals("0000"))) {
			activity.handler.sendEmptyMessage(1003);
		}
		String str = ((String) paramMap.get("ERRORDESTRIPTION"));
		if (str != null) {
			Looper.prepare();
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
            Looper.loop();
		}
	}
}
