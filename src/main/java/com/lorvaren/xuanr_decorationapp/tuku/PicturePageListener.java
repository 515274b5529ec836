/*
 * Receives the work's page data for ZhuanTiInfoFragment. On "0000" it stores PICTUREPAGE as
 * pictureInfo, appends the items from index 4 onward to pictureList and sends 1001 to uiHandler;
 * on "0001" it toasts the error description.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class PicturePageListener implements ServerDao.RequestListener {
	final ZhuanTiInfoFragment fragment;

	PicturePageListener(ZhuanTiInfoFragment zhuanTiInfoFragment) {
		this.fragment = zhuanTiInfoFragment;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void requestListener(Map map) {
		if (map == null || !map.get("ERRORCODE").equals("0000")) {
			if (map != null && map.get("ERRORCODE").equals("0001")) {
				String error = (String) map.get("ERRORDESTRIPTION");
				MainThreadToast.show(fragment.getActivity(), error,
						Toast.LENGTH_SHORT);
			}
			return;
		}
		this.fragment.pictureInfo = (ArrayList) map.get("PICTUREPAGE");
		// Indexes 0 to 3 are header fields read by InfoUpdateHandler, so a 7-item page adds 3
		// content entries, from indexes 4, 5 and 6.
		for (int i = 4; i < fragment.pictureInfo.size(); i++) {
			this.fragment.pictureList.add((String) fragment.pictureInfo.get(i));
		}
		this.fragment.uiHandler.sendEmptyMessage(1001);
	}
}
