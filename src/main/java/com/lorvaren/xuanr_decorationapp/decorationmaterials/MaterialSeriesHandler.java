/*
 * Updates MaterialSeries after MaterialSeriesListener replies. 1001 only stops the list's refresh
 * and load-more indicators; 1002 also loads the header picture when hasMore allows it and hands
 * productList to productAdapter.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.os.Handler;
import android.os.Message;

import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

class MaterialSeriesHandler extends Handler {
	final MaterialSeries activity;
	
	MaterialSeriesHandler(MaterialSeries game) {
		activity = game;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			break;
		case 1002:
			// 头部图片只加载一次
			if (activity.hasMore) {
				BitmapUtilsHolder.getBitmapUtils(activity)
				.display(activity.headerImage,
						activity.seriesCode);
				// This branch runs only while hasMore is true, so the flip sets it to false and
				// later 1002 messages skip the header picture.
				activity.hasMore = !activity.hasMore;
			}
			
			activity.productAdapter.setData(activity.productList); 
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();

			break;
		}
	}

}
