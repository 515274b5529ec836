/*
 * Handles the two codes AdvertListener posts. On 1001 it splits fields 3 and 4 of the first advert
 * into bannerItems and categoryItems, loads the first banner URL into splashImage and binds the
 * splash click. On 1002 it calls navigateAfterSplash().
 */
package com.lorvaren.xuanr_decorationapp;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

class MainActivityHandler extends Handler {
	final MainActivity activity;

	MainActivityHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			// Fields 3 and 4 of the first advert hold values joined by "&::&".
			String splashUrl = (String) ((List) activity.advertItems.get(0)).get(3);
			// split takes a regex, but "&::&" contains no special characters, so it splits
			// literally. For example "a.jpg&::&b.jpg" gives two entries, and the first of them is
			// the image shown below.
			String image_urls[] = splashUrl.split("&::&");
			for (int i = 0; i < image_urls.length; i++) {
				activity.bannerItems.add(image_urls[i]);
			}
			String catelists = (String) ((List) activity.advertItems.get(0)).get(4);
			String catelist[] = catelists.split("&::&");
			for (int i = 0; i < catelist.length; i++) {
				activity.categoryItems.add(catelist[i]);
			}
			BitmapUtils bitmapUtils = new BitmapUtils(activity);
			bitmapUtils.configDefaultLoadingImage(R.drawable.splashdefault);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.splashdefault);
			bitmapUtils
					.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
			bitmapUtils.configMemoryCacheEnabled(true);
			bitmapUtils.configDiskCacheEnabled(true);
			// Shows only the first banner, with splashdefault used both while loading and on
			// failure; bindSplashClick is reached only on this path.
			bitmapUtils.display(activity.splashImage,
					image_urls[0]);
			activity.bindSplashClick();
			break;
		case 1002:
			activity.navigateAfterSplash();
			break;
		default:
			break;
		}
	}
}
