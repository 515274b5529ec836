/*
 * Opens the ad detail screen when the ad block of a list row is tapped, reading that row's fields
 * by index from companyInfo.listItems. Index 0 is the ad id, 1 the title, 3 and 4 "&::&"-joined
 * strings, and 5 the comment count.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.ArrayList;
import java.util.List;

class AdClickListener implements View.OnClickListener {
	final ResidentialCompanyInfo companyInfo;
	/**
	 * Row index into companyInfo.listItems, fixed when the listener is made; the row is looked up
	 * in whatever list is current at click time.
	 */
	private int position;
	
	public AdClickListener(ResidentialCompanyInfo companyInfo, int position) {
		super();
		this.companyInfo = companyInfo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Only clicks on the ad block act. Other views are ignored.
		switch (v.getId()) {
		case R.id.ad_layout:
			ArrayList<String> image_urls = new ArrayList<String>();
			ArrayList<String> stringlist = new ArrayList<String>();
			// Splitting turns "a&::&b" into two list entries; a value with no separator gives a
			// one-entry list.
			String[] urls = ((String) ((List) companyInfo.listItems.get(position)).get(3)).split("&::&");
			for(int i = 0;i < urls.length;i++){
				image_urls.add(urls[i]);
			}
			String[] goaluls = ((String) ((List) companyInfo.listItems.get(position)).get(4)).split("&::&");
			for(int i = 0;i < goaluls.length;i++){
				stringlist.add(goaluls[i]);
			}
			// Reuses the activity's own intent, so each click overwrites the same extras before
			// starting ADDisplay.
			companyInfo.intent.setClass(companyInfo, ADDisplay.class);
			companyInfo.intent.putExtra("image_urls",image_urls);
			companyInfo.intent.putExtra("stringlist",stringlist);
			companyInfo.intent.putExtra("title", (String) ((List) companyInfo.listItems.get(position)).get(1));
			companyInfo.intent.putExtra("ADID", (String) ((List) companyInfo.listItems.get(position)).get(0));
			companyInfo.intent.putExtra("commentnum", (String) ((List) companyInfo.listItems.get(position)).get(5));
			companyInfo.startActivity(companyInfo.intent);
			break;

		default:
			break;
		}
	}
}
