/*
 * Starts the advert display screen when the top banner is tapped, using the banner URL and caption
 * lists the handler built from advertList.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.view.AdClickCallback;

import java.util.List;

class MyPropertyOneLevelAdClickListener implements AdClickCallback{
	final MyPropertyOneLevelInterface anInterface;
	MyPropertyOneLevelAdClickListener(MyPropertyOneLevelInterface anInterface){
		this.anInterface = anInterface;
	}
	@Override
	public void onAdClick(int route) {
		// route is not read. Every tap sends the first advert's id, title and comment count
		// (fields 0, 1 and 5) through the shared intent.
		anInterface.intent.setClass(anInterface.getActivity(), ADDisplay.class);
		anInterface.intent.putExtra("image_urls", anInterface.bannerList);
		anInterface.intent.putExtra("stringlist", anInterface.recordList);
		
		anInterface.intent.putExtra("ADID", (String)((List) anInterface.advertList.get(0)).get(0));
		anInterface.intent.putExtra("title", (String)((List) anInterface.advertList.get(0)).get(1));
		anInterface.intent.putExtra("commentnum", (String)((List) anInterface.advertList.get(0)).get(5));
		anInterface.startActivity(anInterface.intent);
	}

}
