/*
 * Keeps the product page's tabs in step with its pager. Selecting page 0 shows detailTab and hides
 * infoTab, and page 1 does the reverse.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.support.v4.view.ViewPager;
import android.view.View;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ProductDetailsActivity activity;

	public PageChangeListener(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Other positions leave both tabs as they are, and the two scroll callbacks do nothing.
		switch (position) {
		case 0:
			activity.infoTab.setVisibility(View.GONE);
			activity.detailTab.setVisibility(View.VISIBLE);
			break;
		case 1:
			activity.detailTab.setVisibility(View.GONE);
			activity.infoTab.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

}
