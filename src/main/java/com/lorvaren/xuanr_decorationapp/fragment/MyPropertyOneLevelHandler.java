/*
 * Runs the list and advert updates posted by the request listeners: 1001 ends refresh and
 * load-more, 1002 also shows itemList, 1003 builds the top banner, and 1004 redraws the list for
 * block adverts. Every case reads and writes fields on the shared interface object.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Applies results from the list and advert listeners on this handler's looper.
 */
class MyPropertyOneLevelHandler extends Handler{
	final MyPropertyOneLevelInterface anInterface;
	MyPropertyOneLevelHandler(MyPropertyOneLevelInterface anInterface){
		this.anInterface = anInterface;
	}
	 @Override
	    public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        switch (msg.what) {
	            case 1001:
	            	anInterface.listView.stopRefresh();
					anInterface.listView.stopLoadMore();
					// loadState returns to "normal" on both the failure path and the success path.
					anInterface.loadState = "normal";
	                break;
	            case 1002:
	            	 anInterface.adapter.setItems(anInterface.itemList);
 					
					anInterface.listView.stopRefresh();
					anInterface.listView.stopLoadMore();
					
					anInterface.loadState = "normal";
	            	
	            	break;
	            case 1003:
					// Only the first advert is used. Its fields 3 and 4 are split on "&::&" and
					// appended, so entries from an earlier 1003 message stay in bannerList and
					// recordList.
					String[] imgUrls = ((String) ((List) anInterface.advertList.get(0)).get(3)).split("&::&");
					for (int index = 0; index < imgUrls.length; index++){
					    anInterface.bannerList.add(imgUrls[index]);
					}
					String[] titleListUrls = ((String) ((List) anInterface.advertList.get(0)).get(4)).split("&::&");
					for (int index = 0; index < titleListUrls.length; index++){
					    anInterface.recordList.add(titleListUrls[index]);
					}
	            	// Exceptions from initBanner are printed and not rethrown.
	            	try {
						anInterface.initBanner();
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	break;
	            // Block adverts have arrived; redraw so the every-fifth-row blocks pick them up.
	            case 1004:
	            	anInterface.adapter.notifyDataSetChanged();
	            	break;

	            default:
	                break;
	        }
	    }
}
