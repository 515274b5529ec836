/*
 * Serves a fixed list of prebuilt views to a ViewPager. The page at each position is that view
 * itself, added and removed directly.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TuKuPagerAdapter extends PagerAdapter {
	final TuKuInfo info;

	public TuKuPagerAdapter(TuKuInfo info, ArrayList<View> views) {
		super();
		this.info = info;
		// The field initializer runs before this body, so the passed list replaces the empty
		// default list.
		this.views = views;
	}

	/** 界面列表 */
	List<View> views = new ArrayList<View>();

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key.
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		// Returning null means no pager state is saved, and restoreState below ignores whatever it
		// is given.
		return null;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

}
