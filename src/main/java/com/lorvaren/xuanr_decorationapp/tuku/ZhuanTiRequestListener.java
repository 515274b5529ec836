/*
 * Handles the topic list reply. On code "0000" it appends the "PICTURELISTINFO" rows to the
 * fragment's itemList and posts message 1002. On "0001" it posts 1001 to stop the refresh and
 * shows the error.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ZhuanTiRequestListener implements RequestListener {
	final ZhuanTiFragment fragment;

	ZhuanTiRequestListener(ZhuanTiFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			ArrayList<List<String>> infoList = (ArrayList<List<String>>) map
					.get("PICTURELISTINFO");
			// Rows are appended, not replaced, so each loaded page adds to the earlier ones.
			// Message 1002 then hands the whole list to the adapter.
			fragment.itemList.addAll(infoList);

			fragment.handler.sendEmptyMessage(1002);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) { // 请求数据失败

			// The error message is posted before the toast, so refresh and load-more stop either
			// way.
			fragment.handler.sendEmptyMessage(1001); // 发送错误消息

			String errorDesc = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(fragment.getActivity(), errorDesc,
					Toast.LENGTH_SHORT);
		}

	}
}
