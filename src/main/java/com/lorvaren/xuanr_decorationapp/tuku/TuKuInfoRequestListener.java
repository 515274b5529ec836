/*
 * Handles the picture-detail server reply. On code "0000" it stores the "PICTUREPAGE" list and
 * posts message 1001 so the handler builds the image URLs. On "0001" it shows the server's error
 * text.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class TuKuInfoRequestListener implements RequestListener {
	final TuKuInfo info;

	TuKuInfoRequestListener(TuKuInfo info) {
		super();
		this.info = info;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			// The list is stored before the message is sent, so the handler always reads the new
			// data.
			info.infoList = (ArrayList<String>) map.get("PICTUREPAGE");
			info.handler.sendEmptyMessage(1001);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) { // 请求数据失败
			String errorDesc = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(info, errorDesc, Toast.LENGTH_SHORT);
		}

	}

}
