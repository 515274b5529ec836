package com.lorvaren.xuanr_decorationapp.usercenter;

import android.os.Looper;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.Map;

class SuggestRequestListener implements
		ServerDao.RequestListener {
	final SuggestActivity activity;

	SuggestRequestListener(SuggestActivity paramSuggest) {
		activity = paramSuggest;
	}

	public void requestListener(Map map) {
		if ((map != null)
				&& (map.get("ERRORCODE").equals("0000"))) {
            activity.finish();
        }
		String str1 = (String) map.get("ERRORDESTRIPTION");
		Looper.prepare();
		Toast localToast = Toast.makeText(activity, str1, Toast.LENGTH_SHORT);
		localToast.show();
		Looper.loop();
	}
}
