/*
 * Opens the advert screen from the materials banner. bannerData goes in as the images and itemList
 * as the text list, filled from field 4 by the handler. The id, title and comment count come from
 * fields 0, 1 and 5 of the first advertList row.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.view.AdClickCallback;

import java.util.List;

class MaterialsOneLevelBannerListener implements AdClickCallback {

	final MaterialsOneLevelInterface f;

	MaterialsOneLevelBannerListener(MaterialsOneLevelInterface materialsOneLevelInterface) {
		f = materialsOneLevelInterface;
	}

	@Override
	public void onAdClick(int index) {
		// The fragment's single intent is reused, so these keys overwrite the values from any
		// earlier launch.
		f.intent.setClass(f.getActivity(), ADDisplay.class);
		f.intent.putExtra("image_urls", f.bannerData);
		f.intent.putExtra("stringlist", f.itemList);
		f.intent.putExtra("ADID", (String) ((List) f.advertList.get(0)).get(0));
		f.intent.putExtra("title", (String) ((List) f.advertList.get(0)).get(1));
		f.intent.putExtra("commentnum", (String) ((List) f.advertList.get(0)).get(5));
		f.startActivity(f.intent);
	}
}
