/*
 * On message 1001 from GoodsInfoListener, fills GoodsInfoActivity's views through fillProductInfo;
 * other message codes are ignored.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.os.Handler;
import android.os.Message;

class GoodsInfoHandler extends Handler {
	final GoodsInfoActivity activity;

	GoodsInfoHandler(GoodsInfoActivity productinfoactivity) {
		activity = productinfoactivity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 1001:
			activity.fillProductInfo();
			break;
		}
	}
}
