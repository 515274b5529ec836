/*
 * Opens the advert display screen for one in-list advert block. It passes the block's image URLs,
 * caption strings, title, id and comment count from bannerTitleList as intent extras.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.ArrayList;
import java.util.List;

class MyPropertyOneLevelAdBlockClickListener implements View.OnClickListener {
	 /**
	  * This is the index into bannerTitleList, meaning the block index and not the list row.
	  */
	 private int position;
	 final MyPropertyOneLevelInterface anInterface;
	 
	 public MyPropertyOneLevelAdBlockClickListener(MyPropertyOneLevelInterface anInterface,int position) {
	    this.position = position;
	    this.anInterface = anInterface;
	 }
	 @Override
	 public void onClick(View v) {
	    switch (v.getId()) {
	        case R.id.ad_block_row:
    			ArrayList<String> bannerList = new ArrayList<String>();//轮播图图片列表
    			ArrayList<String> recordList = new ArrayList<String>();
    			
    			// Fields 3 and 4 each hold values joined by "&::&"; for example, "a&::&b&::&c"
    			// becomes three list entries.
    			String[] imgUrls = ((String) ((List) anInterface.bannerTitleList.get(position)).get(3)).split("&::&");
    			for (int i = 0; i < imgUrls.length; i++){
    			    bannerList.add(imgUrls[i]);
    			}
    			String[] titleListUrls = ((String) ((List) anInterface.bannerTitleList.get(position)).get(4)).split("&::&");
    			for (int i = 0; i < titleListUrls.length; i++){
    				recordList.add(titleListUrls[i]);
    			}
    			// The intent object is shared on the interface, so each click overwrites the same
    			// extras before starting ADDisplay.
    			anInterface.intent.setClass(anInterface.getActivity(), ADDisplay.class);
    			anInterface.intent.putExtra("image_urls", bannerList);
    			anInterface.intent.putExtra("stringlist", recordList);
    			
    			// The block fields used here are 0 for the id, 1 for the title and 5 for the
    			// comment count.
    			anInterface.intent.putExtra("title", (String)((List) anInterface.bannerTitleList.get(position)).get(1));
    			anInterface.intent.putExtra("ADID", (String)((List) anInterface.bannerTitleList.get(position)).get(0));
    			anInterface.intent.putExtra("commentnum", (String)((List) anInterface.bannerTitleList.get(position)).get(5));
    			
    			anInterface.startActivity(anInterface.intent);
	            break;
	        default:
	            break;
	    }
	  }
}
