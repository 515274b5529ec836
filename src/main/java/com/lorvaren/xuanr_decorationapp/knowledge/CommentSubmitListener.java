/*
 * Handles the server's reply to a comment post from the detail screen. A success code posts
 * message 1002 so the handler clears the box and raises the count, and any non-null reply then has
 * its description shown as a short toast.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

/**
 * 发表评论的监听器
 *
 */
class CommentSubmitListener implements ServerDao.RequestListener {
	final DecorationKnowledgeInfo owner;

	CommentSubmitListener(DecorationKnowledgeInfo owner) {
		this.owner = owner;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			owner.handler.sendEmptyMessage(1002);
		}
		if (map == null) {
			return;
		}
		// This is reached on success as well as failure, so a successful post also shows the
		// server's description.
		String msg = (String) map.get("ERRORDESTRIPTION");
		MainThreadToast.show(owner, msg, Toast.LENGTH_SHORT);
	}
}
