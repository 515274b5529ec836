/*
 * A PagerAdapter over a list of ready-made Views. instantiateItem adds the view at a position to
 * the pager and returns that same view as the page key. destroyItem removes it again, and no
 * adapter state is saved or restored.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter
{
	private List items;
    public ImagePagerAdapter(List list)
    {
        // Kept by reference; every element must be a View, because instantiateItem and destroyItem
        // cast to View.
        items = list;
    }

    @Override
    public Parcelable saveState()
    {
        // Returning null means the pager keeps no adapter state across recreation.
        return null;
    }

    @Override
    public Object instantiateItem(View view, int i)
    {
        ((ViewPager)view).addView((View)items.get(i));
        // The returned key is the view just added, which destroyItem later removes and
        // isViewFromObject compares.
        return items.get(i);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classloader)
    {
    }

    @Override
    public void startUpdate(View view)
    {
    }

    @Override
    public void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        // Works only because instantiateItem returns the page view itself as its key.
        return view == obj;
    }

    @Override
    public int getCount()
    {
        // Read from the list each time, so it follows changes made to the caller's list.
        return items.size();
    }

    @Override
    public void finishUpdate(View view)
    {
    }
}
