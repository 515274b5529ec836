/*
 * Runs on the handler's thread and turns the fetched info list into image URLs. For message 1001
 * it reads entries from index 4 on, keeps those starting with "1", drops their first two
 * characters, then shows the pager.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.os.Handler;
import android.os.Message;

class TuKuInfoHandler extends Handler {
	final TuKuInfo info;

	TuKuInfoHandler(TuKuInfo info) {
		super();
		this.info = info;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			for (int i = 4; i < info.infoList.size(); i++) {
				// For example, an entry "1:abc" passes the check and adds "abc", while "0:abc" is
				// skipped.
				String path = info.infoList.get(i).substring(0, 1);

				if ("1".equals(path)) {
					info.imageUrls.add(info.infoList.get(i).substring(2));
				}

			}
			info.showImagePager();
			break;

		default:
			break;
		}
	}
}
