package com.lorvaren.xuanr_decorationapp.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.m;
import android.support.v4.app.u;

import java.util.ArrayList;

class ImagePagerAdapter2 extends u {

    final ImagePagerActivity activity;
    public ArrayList urls;

    public ImagePagerAdapter2(ImagePagerActivity activity, m fm, ArrayList urls) {
        super(fm);
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public int b() {
        // A null list counts as empty.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Fragment a(int position) {
        // Entries are cast to String, so urls must hold only strings.
        return ImageDetailFragment.newInstance((String) urls.get(position));
    }

}
