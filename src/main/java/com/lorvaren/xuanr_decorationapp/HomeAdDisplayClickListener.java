/*
 * Opens ADDisplay through the activity's shared intent. It passes advertUrls and advertList, and
 * from the first row of tempList it passes fields 0, 1 and 5 as ADID, title and commentnum, so
 * tempList must be loaded before the click.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

class HomeAdDisplayClickListener implements View.OnClickListener{
	final HomeActivity activity;
	HomeAdDisplayClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.intent.setClass(activity, ADDisplay.class);
		activity.intent.putExtra("image_urls", activity.advertUrls);
		activity.intent.putExtra("stringlist", activity.advertList);
		activity.intent.putExtra("ADID", (String) activity.tempList.get(0).get(0));
		activity.intent.putExtra("title", (String)activity.tempList.get(0).get(1));
		activity.intent.putExtra("commentnum", (String)activity.tempList.get(0).get(5));
		activity.startActivity(activity.intent);
	}
}
