/*
 * Takes the goods detail reply for GoodsInfoActivity. On "0000" it stores the base info, parameter
 * and picture lists, logs the base info and sends 1001 so GoodsInfoHandler calls fillProductInfo;
 * on "0001" it toasts the server's error text.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.util.Log;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class GoodsInfoListener implements RequestListener {
	final GoodsInfoActivity activity;

	GoodsInfoListener(GoodsInfoActivity productinfoactivity) {
		activity = productinfoactivity;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			activity.productInfo = (ArrayList) map.get("GOODSBASEINFO");
			activity.specs = (ArrayList) map.get("GOODSBASEPARAM");
			// switchTitles is later passed as the image_urls extra by PictureClickListener.
			activity.switchTitles = (ArrayList) map.get("GOODSMANYPICTURE");
			Log.i("INFO", (new StringBuilder("infoList:")).append(
					activity.productInfo).toString());
			activity.handler.sendEmptyMessage(1001);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			String s = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(activity, s, Toast.LENGTH_SHORT);
		}
	}

}
