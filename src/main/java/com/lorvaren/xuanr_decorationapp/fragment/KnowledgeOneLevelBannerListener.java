package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.view.AdClickCallback;

import java.util.List;

/**
 * Opens the advert screen when the banner is tapped. It passes the banner image list and
 * advertList, plus the id, title and comment count from fields 0, 1 and 5 of the first sectionList
 * row.
 */
class KnowledgeOneLevelBannerListener implements AdClickCallback {

	final KnowledgeOneLevelInterface f;

	KnowledgeOneLevelBannerListener(KnowledgeOneLevelInterface knowledgeOneLevelInterface) {
		f = knowledgeOneLevelInterface;
	}

	@Override
	public void onAdClick(int index) {
		// The fragment's single intent is reused, so keys set here overwrite those left by earlier
		// launches, and any other extras stay on it.
		f.intent.setClass(f.getActivity(), ADDisplay.class);
		f.intent.putExtra("image_urls", f.bannerData);
		f.intent.putExtra("stringlist", f.advertList);
		f.intent.putExtra("ADID", (String) ((List) f.sectionList.get(0)).get(0));
		f.intent.putExtra("title", (String) ((List) f.sectionList.get(0)).get(1));
		f.intent.putExtra("commentnum", (String) ((List) f.sectionList.get(0)).get(5));
		f.startActivity(f.intent);
	}
}
