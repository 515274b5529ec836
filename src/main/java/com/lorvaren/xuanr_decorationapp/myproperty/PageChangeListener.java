/*
 * Swaps HotPlan's bottom tabs as its ViewPager changes page, so the visible tab matches the page.
 * SearchTextWatcher reads these visibilities to know which tab to restore.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

class PageChangeListener implements OnPageChangeListener {
	final HotPlan hotPlan;

	PageChangeListener(HotPlan hotPlan) {
		super();
		this.hotPlan = hotPlan;
	}

	@Override
	public void onPageSelected(int arg0) {
		// Page 0 shows commentTab and page 1 shows planTab, each hiding the other; any other page
		// leaves both unchanged.
		switch (arg0) {
		case 0:
			hotPlan.planTab.setVisibility(View.GONE);
			hotPlan.commentTab.setVisibility(View.VISIBLE);
			break;
		case 1:
			hotPlan.commentTab.setVisibility(View.GONE);
			hotPlan.planTab.setVisibility(View.VISIBLE);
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
