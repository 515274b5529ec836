/*
 * Switches which of ADDisplay's two tab bars is visible as the user pages: page 0 shows commentTab
 * and hides adTab, and page 1 does the reverse.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ADPageChangeListener implements ViewPager.OnPageChangeListener{
	final ADDisplay display;

	public ADPageChangeListener(ADDisplay display) {
		this.display = display;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	// Shows the tab matching the selected page
	@Override
	public void onPageSelected(int position) {
		// Any position other than 0 or 1 falls through, leaving both tabs as they were.
		switch(position){
		case 0:
			display.adTab.setVisibility(View.GONE);
			display.commentTab.setVisibility(View.VISIBLE);
			break;
		case 1:
			display.commentTab.setVisibility(View.GONE);
			display.adTab.setVisibility(View.VISIBLE);
			break;
			
		}
	}
	
}
