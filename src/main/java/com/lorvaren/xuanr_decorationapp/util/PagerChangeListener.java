/*
 * Handles page changes in the image pager activity. On each selection it broadcasts the new
 * position under two action names, then refreshes the activity's caption according to adType. The
 * scroll callbacks do nothing.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;

class PagerChangeListener implements ViewPager.OnPageChangeListener {

    final ImagePagerActivity activity;

    PagerChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int v2) {
    }

    @Override
    public void onPageSelected(int pos) {

        // --test 发送广播
        Intent intent2 = new Intent("onChangePagerListener");
        intent2.putExtra("currentPosition", pos);
        Intent intent = new Intent("ONCHANGERPAGERACTIONNAME");
        // 传送当前index
        intent.putExtra("PAGE", pos);
        activity.sendBroadcast(intent);
        activity.sendBroadcast(intent2);
        // For false or tuku the counter gets position plus one and the page count; position 0 of 5
        // pages formats with 1 and 5. Any other adType except true leaves the text as it is.
        if ("false".equals(activity.adType) || "tuku".equals(activity.adType)) {
            String text = activity.getString(R.string.photoview_viewpager_text, pos + 1, activity.viewPager.getAdapter().getCount());

            activity.pageCounter.setText(text);
        } else if ("true".equals(activity.adType)) {
            // The description changes only when its layout is visible and the list has an entry at
            // pos.
            if (activity.descriptionLayout.getVisibility() == View.VISIBLE && activity.descriptions != null && activity.descriptions.size() > pos) {
            	String text=activity.getString(R.string.photoview_viewpager_ad_text, pos + 1, activity.viewPager.getAdapter().getCount(), activity.descriptions.get(pos));
            	activity.descriptionView.setText(text);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
