/*
 * Opens ADDisplay when the banner of CompanyOneLevelInterface is tapped. It passes the banner
 * image and link lists, plus the id, title and comment count read from fields 0, 1 and 5 of the
 * first bannerAds entry. The tapped position is not read, so bannerAds must hold at least one
 * entry.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.view.AdClickCallback;

import java.util.List;

class CompanyAdClickListener implements AdClickCallback {
    final CompanyOneLevelInterface owner;

    CompanyAdClickListener(CompanyOneLevelInterface companyonelevelinterface) {
        owner = companyonelevelinterface;
    }

    @Override
    public void onAdClick(int i) {
        owner.intent.setClass(owner.getActivity(), ADDisplay.class);
        owner.intent.putExtra("image_urls", owner.bannerImages);
        owner.intent.putExtra("stringlist", owner.bannerLinks);
        owner.intent.putExtra("ADID", (String)((List)owner.bannerAds.get(0)).get(0));
        owner.intent.putExtra("title", (String)((List)owner.bannerAds.get(0)).get(1));
        owner.intent.putExtra("commentnum", (String)((List)owner.bannerAds.get(0)).get(5));
        owner.startActivity(owner.intent);
    }
}
