/*
 * Handles the reply to a comment request. On code "0000" it posts message 1004 to the fragment's
 * handler. On any non-null reply it then shows the server's description text.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class ZhuanTiCommentRequestListener implements RequestListener {
	final ZhuanTiCommentFragment fragment;

	ZhuanTiCommentRequestListener(ZhuanTiCommentFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void requestListener(Map map) {
		// A null reply returns early, before any map lookup.
		if (map == null) {
			return;
		}
		if (map != null && map.get("ERRORCODE").equals("0000")) { // 请求数据完成
			fragment.handler.sendEmptyMessage(1004);
		}
		// This runs for both success and failure, so the description is shown either way.
		String errorDes = (String) map.get("ERRORDESTRIPTION");
		MainThreadToast.show(fragment.getActivity(), errorDes, Toast.LENGTH_SHORT);
	}
}
