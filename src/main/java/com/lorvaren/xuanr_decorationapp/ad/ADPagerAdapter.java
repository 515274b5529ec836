package com.lorvaren.xuanr_decorationapp.ad;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.x;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ADPagerAdapter extends x{
	List items = new ArrayList();
	final ADDisplay display;
	
	public ADPagerAdapter(ADDisplay display,ArrayList items) {
		this.display = display;
		// Uses the caller's list itself in place of the empty default list.
		this.items = items;
	}

	@Override
	public void a(View container) {
	}

	@Override
	public Object a(View container, int position) {
		 ((ViewPager) container).addView( (View) items.get(position)); 
		 // Returns the same view that was just added, so the identity check in a(View, Object)
		 // matches it.
		 return items.get(position);
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		 ((ViewPager) container).removeView((View) items.get(position));
	}

	@Override
	public boolean a(View view, Object object) {
		return view == object;
	}

	@Override
	public Parcelable a() {
		return null;
	}

	@Override
	public void a(Parcelable state, ClassLoader loader) {
	}

	@Override
	public int b() {
		return items.size();
	}
}
