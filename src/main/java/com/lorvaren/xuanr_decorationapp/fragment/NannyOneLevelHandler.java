/*
 * Applies list and banner results to the nanny list screen on the handler's looper: 1001 ends
 * refresh and load-more, 1002 also passes itemList to the adapter, 1003 builds the banner from
 * hotList, and 1004 redraws the list.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class NannyOneLevelHandler extends Handler{
	final NannyOneLevelInterface oneLevelFragment;
	NannyOneLevelHandler(NannyOneLevelInterface oneLevelFragment){
		this.oneLevelFragment = oneLevelFragment;
	}
	 @Override
	    public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        switch (msg.what) {
	        	case 1001:
					oneLevelFragment.listView.stopRefresh();
					oneLevelFragment.listView.stopLoadMore();
					oneLevelFragment.loadState = "normal";
	                break;
	            case 1002:
	            	 oneLevelFragment.adapter.setItems(oneLevelFragment.itemList);
 					
					oneLevelFragment.listView.stopRefresh();
					oneLevelFragment.listView.stopLoadMore();
					
					oneLevelFragment.loadState = "normal";
	            	
	            	break;
	            case 1003:
					// Fields 3 and 4 of the first advert are split on "&::&"; for example,
					// "u1&::&u2" adds two URLs, appended after any earlier entries.
					String[] imgUrls = ((String) ((List) oneLevelFragment.hotList.get(0)).get(3)).split("&::&");
					for (int index = 0; index < imgUrls.length; index++){
					    oneLevelFragment.bannerList.add(imgUrls[index]);
					}
					String[] titleListUrls = ((String) ((List) oneLevelFragment.hotList.get(0)).get(4)).split("&::&");
					for (int index = 0; index < titleListUrls.length; index++){
					    oneLevelFragment.titleList.add(titleListUrls[index]);
					}
	            	// Exceptions from initBanner are printed and not rethrown.
	            	try {
						oneLevelFragment.initBanner();
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	break;
	            case 1004:
					// Redraws the list with the current rows without copying itemList again.
					oneLevelFragment.adapter.notifyDataSetChanged();
	            	
	            	break;
	            default:
	                break;
	        }
	    }
}
