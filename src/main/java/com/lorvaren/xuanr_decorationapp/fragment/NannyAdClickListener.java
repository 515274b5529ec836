package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.view.AdClickCallback;

import java.util.List;

/**
 * Opens ADDisplay when the banner is tapped.
 */
class NannyAdClickListener implements AdClickCallback {
    final NannyOneLevelInterface owner;

    NannyAdClickListener(NannyOneLevelInterface nannyonelevelinterface) {
        owner = nannyonelevelinterface;
    }

    @Override
    public void onAdClick(int i) {
        owner.intent.setClass(owner.getActivity(), ADDisplay.class);
        owner.intent.putExtra("image_urls", owner.bannerList);
        owner.intent.putExtra("stringlist", owner.titleList);
        // These extras come from the first hotList entry, with field 0 as id, 1 as title and 5 as
        // comment count. The tapped position i is not read, so hotList must not be empty.
        owner.intent.putExtra("ADID", (String)((List)owner.hotList.get(0)).get(0));
        owner.intent.putExtra("title", (String)((List)owner.hotList.get(0)).get(1));
        owner.intent.putExtra("commentnum", (String)((List)owner.hotList.get(0)).get(5));
        owner.startActivity(owner.intent);
    }
}
