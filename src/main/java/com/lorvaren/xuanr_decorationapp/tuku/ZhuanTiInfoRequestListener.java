/*
 * Handles the topic detail reply. On code "0000" it stores the "PICTUREPAGE" list and posts
 * message 1001 to fill the header. On "0001" it shows the error description.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class ZhuanTiInfoRequestListener implements RequestListener {
	final ZhuanTiInfo info;

	ZhuanTiInfoRequestListener(ZhuanTiInfo info) {
		super();
		this.info = info;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			// The list is stored before posting, because the handler reads it right away.
			info.itemList = (ArrayList<String>) map.get("PICTUREPAGE");
			info.uiHandler.sendEmptyMessage(1001);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) { // 请求数据失败
			String errorDesc = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(info, errorDesc, Toast.LENGTH_SHORT);
		}

	}
}
