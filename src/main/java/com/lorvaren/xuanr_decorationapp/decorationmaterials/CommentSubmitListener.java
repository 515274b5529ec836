/*
 * Handles the server reply to a comment submission. Code "0000" posts message 1001 to the
 * activity's handler, and any non-null reply, success or not, shows its ERRORDESTRIPTION as a
 * toast.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class CommentSubmitListener implements RequestListener {
	final ProductDetailsActivity activity;

	CommentSubmitListener(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestListener(Map resultMap) {

		if (resultMap != null && resultMap.get("ERRORCODE").equals("0000")) {

			activity.handler.sendEmptyMessage(1001);
		}
		// A null reply returns here, with no message and no toast.
		if (resultMap == null) {
			return;
		}
		String msg = (String) resultMap.get("ERRORDESTRIPTION");
		MainThreadToast.show(activity, msg, Toast.LENGTH_SHORT);

	}

}
