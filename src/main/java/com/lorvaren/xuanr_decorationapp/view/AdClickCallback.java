package com.lorvaren.xuanr_decorationapp.view;

/**
 * BannerView 的点击回调，index 为被点中的广告图序号
 */
public interface AdClickCallback {
	void onAdClick(int index);
}
