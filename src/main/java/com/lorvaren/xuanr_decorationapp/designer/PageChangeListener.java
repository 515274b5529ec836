/*
 * Switches DesignerBoWen's tabs when the pager settles on a page: page 0 shows commentTab and
 * hides hotTab, page 1 does the reverse, and other pages change nothing. SearchTextWatcher reads
 * these visibilities to decide which tab the send button replaces.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageChangeListener implements ViewPager.OnPageChangeListener{

	final DesignerBoWen designer;

	PageChangeListener(DesignerBoWen designerBoWen) {
		designer = designerBoWen;
	}

	@Override
	public void onPageScrollStateChanged(int pageIndex) {
		
	}

	@Override
	public void onPageScrolled(int pageIndex, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int pageIndex) {
		switch(pageIndex){
		case 0:
            designer.hotTab.setVisibility(View.GONE);//热评
            designer.commentTab.setVisibility(View.VISIBLE);//回复
			break;
		case 1:
            designer.commentTab.setVisibility(View.GONE);//回复
            designer.hotTab.setVisibility(View.VISIBLE);//热评
			break;
		default:
			break;
		}
	}

}
