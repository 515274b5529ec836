/*
 * Keeps CompanyBoWen's input tabs in step with the pager: each selected page shows its own tab and
 * hides the other.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.support.v4.view.ViewPager;
import android.view.View;

class CompanyBoWenPageChangeListener implements ViewPager.OnPageChangeListener{

	final CompanyBoWen activity;
	
	CompanyBoWenPageChangeListener(CompanyBoWen activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Only pages 0 and 1 are handled; selecting any other position leaves both tabs as they
		// were.
		switch(position){
		case 0:
			activity.hotTab.setVisibility(View.GONE);
			activity.commentTab.setVisibility(View.VISIBLE);
			break;
		case 1:
			activity.commentTab.setVisibility(View.GONE);
			activity.hotTab.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}
