package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * items holds prebuilt page views, and each view serves as its own page key.
 */
public class ProductPagerAdapter extends android.support.v4.view.x {
	List items = new ArrayList();
	final ProductDetailsActivity activity;

	public ProductPagerAdapter(ProductDetailsActivity activity, ArrayList items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	@Override
	public Parcelable a() {
		return null;
	}

	@Override
	public Object a(View view, int position) {
		((ViewPager) view).addView((View) items.get(position));
		// The key returned is the view itself, which the identity check below relies on.
		return items.get(position);
	}

	@Override
	public void a(View container) {

	}

	@Override
	public boolean a(View view, Object object) {
		// Matches only when the key is the same view instance.
		return view == object;
	}

	@Override
	public void a(Parcelable state, ClassLoader loader) {
	}

	@Override
	public int b() {
		return items.size();
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) items.get(position));
	}

}
