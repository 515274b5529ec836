/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each page object is the view itself,
 * added to the pager when instantiated and removed when destroyed. This is why isViewFromObject
 * compares by identity.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ProductPagerAdapter extends PagerAdapter {
	List items = new ArrayList();
	final ProductDetailsActivity activity;

	public ProductPagerAdapter(ProductDetailsActivity activity, ArrayList items) {
		super();
		this.activity = activity;
		// The passed list replaces the empty default by reference, so the adapter and its caller
		// share one list.
		this.items = items;
	}

	@Override
	public Parcelable saveState() {
		// No state is saved, and restoreState ignores whatever it is given.
		return null;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView((View) items.get(position));
		return items.get(position);
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) items.get(position));
	}

}
