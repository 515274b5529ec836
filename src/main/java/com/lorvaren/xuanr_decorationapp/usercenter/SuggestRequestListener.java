/*
 * Handles the suggestion submit reply: code "0000" closes the screen, and the server's description
 * is shown either way.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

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
		// The toast is shown after finish() as well, so a success message still appears as the
		// screen closes.
		String str1 = (String) map.get("ERRORDESTRIPTION");
		MainThreadToast.show(activity, str1, Toast.LENGTH_SHORT);
	}
}
