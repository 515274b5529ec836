/*
 * Handles a tap on the splash advert. It sets advertLoaded, starts Home_Page, then retargets the
 * activity's shared intent to ADDisplay with the banner URLs, the category list and fields 0, 1
 * and 5 of the first advert. It starts that screen as well and finishes the splash activity.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.List;

class AdClickListener implements View.OnClickListener {
	final MainActivity activity;

	AdClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set first so that AutoSwitchTask skips its goToHome call.
		activity.advertLoaded = true;
		activity.intent.setClass(activity, Home_Page.class);
		activity.startActivity(activity.intent);
		activity.intent.setClass(activity, ADDisplay.class);
		activity.intent.putExtra("image_urls", activity.bannerItems);
		activity.intent.putExtra("stringlist", activity.categoryItems);
		// Requires advertItems to hold at least one list of six or more entries, as filled by
		// AdvertListener on a "0000" reply.
		activity.intent.putExtra("ADID",
				(String) ((List) activity.advertItems.get(0)).get(0));
		activity.intent.putExtra("title",
				(String) ((List) activity.advertItems.get(0)).get(1));
		activity.intent.putExtra("commentnum",
				(String) ((List) activity.advertItems.get(0)).get(5));
		activity.startActivity(activity.intent);
		activity.finish();
	}
}
