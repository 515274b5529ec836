/*
 * Keeps ZhuanTiInfo's two tab views in step with the ViewPager. Selecting page 0 shows tabOne and
 * hides tabTwo, and page 1 does the reverse.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.support.v4.view.ViewPager;
import android.view.View;

/*********** 滑动页改变监听器 开始 ***********/
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ZhuanTiInfo activity;

	PageChangeListener(ZhuanTiInfo zhuanTiInfo) {
		this.activity = zhuanTiInfo;
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			activity.tabTwo.setVisibility(View.GONE);
			activity.tabOne.setVisibility(View.VISIBLE);
			return;
		case 1:
			activity.tabOne.setVisibility(View.GONE);
			activity.tabTwo.setVisibility(View.VISIBLE);
			return;
		// Any other index leaves both tabs as they are; initPages gives the pager exactly two
		// pages.
		default:
			return;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
/*********** 滑动页改变监听器 结束 ***********/
