/*
 * Handles the picture list reply for MapStorage. On "0000" it keeps PICTURELISTINFO as
 * pictureList, rebuilds tagList and folderList from its rows and sends 1001 to the storage's
 * handler. On "0001" it toasts the error description if there is one, and any other reply is
 * dropped.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** PictureList请求监听器 */
class PictureListListener implements ServerDao.RequestListener {
	final MapStorage storage;

	PictureListListener(MapStorage mapStorage) {
		this.storage = mapStorage;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void requestListener(Map map) {
		if (map == null || !map.get("ERRORCODE").equals("0000")) {
			if (map != null && map.get("ERRORCODE").equals("0001")) {
				String error = (String) map.get("ERRORDESTRIPTION");
				if (error != null) {
					MainThreadToast.show(this.storage, error, Toast.LENGTH_SHORT);
					return;
				}
				return;
			}
			return;
		}
		this.storage.pictureList = (ArrayList) map.get("PICTURELISTINFO");
		// Clearing both lists first keeps tagList[i] and folderList[i] matched to row i of the new
		// pictureList.
		this.storage.tagList.clear();
		this.storage.folderList.clear();
		for (int i = 0; i < this.storage.pictureList.size(); i++) {
			/** 标签名 */
			this.storage.tagList.add((String) ((List) this.storage.pictureList
					.get(i)).get(0));
			/** 文件夹名 */
			this.storage.folderList.add((String) ((List) this.storage.pictureList
					.get(i)).get(1));

		}
		// 1001 makes MapStorageHandler publish the tags, folders and pictures, then show the
		// gallery fragment.
		this.storage.handler.sendEmptyMessage(1001);
	}
}
