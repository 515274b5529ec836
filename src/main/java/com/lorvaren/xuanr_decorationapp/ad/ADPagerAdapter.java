/*
 * Pages through a list of prebuilt Views. Each page adds its View to the ViewPager when it is
 * created and removes it when it is destroyed, and the page object is the View itself.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ADPagerAdapter extends PagerAdapter{
	List items = new ArrayList();
	final ADDisplay display;
	
	public ADPagerAdapter(ADDisplay display,ArrayList items) {
		this.display = display;
		// The adapter keeps the caller's list rather than a copy, so getCount follows that list's
		// size.
		this.items = items;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		 ((ViewPager) container).addView( (View) items.get(position)); 
		 // Returns the same view that was just added, so the identity check in isViewFromObject
		 // matches it.
		 return items.get(position);
	}

	/**
	 * Removes the View stored at position rather than the passed object; the two are the same View
	 * when instantiateItem created the page.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		 ((ViewPager) container).removeView((View) items.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		// Returning null saves no page state, so restoreState has nothing to read.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public int getCount() {
		return items.size();
	}
}
