package com.lorvaren.xuanr_decorationapp;

/**
 * 广告条轮播：前进到下一页，由 HomeHandler 的 1002 切换页面
 */
class PageRotator implements Runnable {
	final HomeActivity activity;

	PageRotator(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Nothing to rotate until initBanner has built the pages.
		if (activity.bannerViews == null || activity.bannerViews.isEmpty()) {
			return;
		}
		activity.currentPage = (activity.currentPage + 1) % activity.bannerViews.size();
		activity.bannerHandler.sendEmptyMessage(1002);
	}
}
