/*
 * Opens ADDisplay when a banner ad is tapped. The image URLs come from the fragment's bannerData
 * and the titles from its advertList, while the id, title and comment count come from the first
 * row of sectionList.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;
import com.lorvaren.xuanr_decorationapp.view.AdClickCallback;

class DesignerAdClickListener implements AdClickCallback{
    final DesignerOneLevelInterface fragment;
    DesignerAdClickListener(DesignerOneLevelInterface fragment)
    {
        this.fragment=fragment;

    }

    /**
     * The tapped index is not read, so every banner tap opens the first section entry, whose lists
     * DesignerMessageHandler filled on message 1003.
     */
    @Override
    public void onAdClick(int index) {
        fragment.intent.setClass(fragment.getActivity(), ADDisplay.class);
        fragment.intent.putExtra("image_urls", fragment.bannerData);
        fragment.intent.putExtra("stringlist", fragment.advertList);
        fragment.intent.putExtra("ADID", fragment.sectionList.get(0).get(0));
        fragment.intent.putExtra("title", fragment.sectionList.get(0).get(1));
        fragment.intent.putExtra("commentnum", fragment.sectionList.get(0).get(5));
        fragment.startActivity(fragment.intent);

    }
}
