/*
 * Handles the detail request's reply. On "0000" it stores the KNOWEDGEPAGE list on the screen and
 * posts 1001 so the handler fills in the page; on "0001" it shows the server's description as a
 * toast.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class KnowledgeInfoLoadListener implements ServerDao.RequestListener {
	final DecorationKnowledgeInfo owner;

	KnowledgeInfoLoadListener(DecorationKnowledgeInfo owner) {
		this.owner = owner;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			owner.knowledgePage = (ArrayList) map.get("KNOWEDGEPAGE");
			owner.handler.sendEmptyMessage(1001);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			String msg = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(owner, msg, Toast.LENGTH_SHORT);
		}
	}
}
