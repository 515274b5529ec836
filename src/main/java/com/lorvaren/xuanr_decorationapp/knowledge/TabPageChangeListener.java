/*
 * Keeps the detail screen's tab views in step with the pager: page 0 (content) shows tabOneView
 * and page 1 (comments) shows tabTwoView, hiding the other each time.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final DecorationKnowledgeInfo owner;

	TabPageChangeListener(DecorationKnowledgeInfo owner) {
		this.owner = owner;
	}

	/**
	 * 页面切换监听
	 */
	@Override
	public void onPageSelected(int arg0) {
		// The pager has only these two pages, so other indexes leave both views unchanged.
		switch (arg0) {
		case 0:
			owner.tabTwoView.setVisibility(View.GONE);
			owner.tabOneView.setVisibility(View.VISIBLE);
			break;
		case 1:
			owner.tabOneView.setVisibility(View.GONE);
			owner.tabTwoView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
