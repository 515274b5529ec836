package com.lorvaren.xuanr_decorationapp.util;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.x;
import android.view.View;

import java.util.List;

/**
 * Pages over a list of ready-made views, and every item must be a View. The item itself serves as
 * the page key.
 */
public class ImagePagerAdapter extends x
{
	private List items;
    public ImagePagerAdapter(List list)
    {
        items = list;
    }

    @Override
    public Parcelable a()
    {
        // No state is saved, and restoring ignores whatever it is given.
        return null;
    }

    @Override
    public Object a(View view, int i)
    {
        ((ViewPager)view).addView((View)items.get(i));
        return items.get(i);
    }

    @Override
    public void a(Parcelable parcelable, ClassLoader classloader)
    {
    }

    @Override
    public void a(View view)
    {
    }

    @Override
    public void a(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)obj);
    }

    @Override
    public boolean a(View view, Object obj)
    {
        // Works only because a(View, int) returns the page view itself as its key.
        return view == obj;
    }

    @Override
    public int b()
    {
        return items.size();
    }

    @Override
    public void b(View view)
    {
    }
}
