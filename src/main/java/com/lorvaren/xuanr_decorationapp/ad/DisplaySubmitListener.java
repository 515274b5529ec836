/*
 * Handles the reply to a text comment sent from ADDisplay. On "0000" it posts 1001 to uiHandler,
 * and for any reply code it shows the server's ERRORDESTRIPTION as a toast.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class DisplaySubmitListener implements ServerDao.RequestListener {
	final ADDisplay display;

	DisplaySubmitListener(ADDisplay display) {
		this.display = display;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			display.uiHandler.sendEmptyMessage(1001);
		}
		String error = (String) map.get("ERRORDESTRIPTION");
		MainThreadToast.show(display, error, Toast.LENGTH_SHORT);
	}
}
