/*
 * Feeds the image pager one ImageDetailFragment per entry in a raw URL list, each built from the
 * URL at its position.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

class ImagePagerAdapter2 extends FragmentPagerAdapter {

    final ImagePagerActivity activity;
    public ArrayList urls;

    public ImagePagerAdapter2(ImagePagerActivity activity, FragmentManager fm, ArrayList urls) {
        super(fm);
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each element must be a String, or this cast throws.
        return ImageDetailFragment.newInstance((String) urls.get(position));
    }

}
