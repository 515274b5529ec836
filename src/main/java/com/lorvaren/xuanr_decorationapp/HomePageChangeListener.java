/*
 * Keeps the banner indicators in step with the pager. Each selected page is saved in
 * activity.currentPage, which HomeHandler's case 1002 later reads.
 */
package com.lorvaren.xuanr_decorationapp;

import android.support.v4.view.ViewPager;

/**********************************************************
 * 用以设置广告页面改变指示器
 **********************************************************/
class HomePageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeActivity activity;
	HomePageChangeListener(HomeActivity activity) {
		this.activity = activity;
		currentIndex = 0;
	}

	/**
	 * Index of the indicator that is lit now, starting at 0, so the previous one can be reset.
	 */
	private int currentIndex = 0;
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	// 页面选中时更新指示器
	@Override
	public void onPageSelected(int arg0) {
		activity.currentPage = arg0;
		// 得到位于page中第几个位置的view
		arg0 = (arg0) % activity.bannerViews.size();
		// The page number can run past the banner count, so it is taken modulo bannerViews.size():
		// page 7 with 3 banners maps to indicator 1. The old indicator is reset before the new one
		// is lit.
		activity.indicatorViews.get(currentIndex).setBackgroundResource(R.drawable.ic_banner_indicator_normal);
		activity.indicatorViews.get(arg0).setBackgroundResource(R.drawable.ic_banner_indicator_on);
		currentIndex = arg0;
	}

}
