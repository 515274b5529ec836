/*
 * Handles the server reply for a product's comment count. ERRORCODE "0000" stores COMMENTTEXTNUMS
 * in the activity and posts message 1002, while "0001" posts 1003 and toasts ERRORDESTRIPTION.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class CommentCountListener implements RequestListener {

	final ProductDetailsActivity activity;
	
	CommentCountListener(ProductDetailsActivity activity){
		this.activity = activity;
	}
	@Override
	public void requestListener(Map resultMap) {
		// A null map or any other code posts nothing, so the count view and the pager stay
		// untouched.
		if (resultMap != null && resultMap.get("ERRORCODE").equals("0000")) {
			// The count is stored before the message is sent so the handler reads the new value.
			activity.commentNum = (String) resultMap.get("COMMENTTEXTNUMS");
			activity.handler.sendEmptyMessage(1002);
		} else if (resultMap != null
				&& resultMap.get("ERRORCODE").equals("0001")) {
			activity.handler.sendEmptyMessage(1003);
			String msg = (String) resultMap.get("ERRORDESTRIPTION");
			MainThreadToast.show(activity, msg, Toast.LENGTH_SHORT);
		}
	}

}
