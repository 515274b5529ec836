/*
 * Feeds a FragmentPagerAdapter from a caller-supplied list, one page per element in list order.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
	private List fragments;
	public FragmentListAdapter(FragmentManager fm,
			List fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// Every element must be a Fragment, or this cast fails. The list is kept by reference, so
		// getCount reflects later changes to it.
		return ((Fragment) this.fragments.get(position));
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

}
