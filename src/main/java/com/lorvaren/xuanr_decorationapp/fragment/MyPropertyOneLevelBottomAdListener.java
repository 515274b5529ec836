/*
 * Stores the in-list advert blocks from a successful reply in bannerTitleList and posts 1004 so
 * that the list redraws with them. An error reply only reads its description and posts nothing.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MyPropertyOneLevelBottomAdListener implements RequestListener{
	final MyPropertyOneLevelInterface anInterface;
	MyPropertyOneLevelBottomAdListener(MyPropertyOneLevelInterface anInterface){
		this.anInterface = anInterface;
	}
	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			// Replaces the whole block list rather than appending to it.
			anInterface.bannerTitleList = (ArrayList<List<String>>)map.get("ADVERTLISTINFO");
        	anInterface.handler.sendEmptyMessage(1004);
        }else if(map != null && map.get("ERRORCODE").equals("0001")){
        	String errorDescription = (String)map.get("ERRORDESTRIPTION");
        }
	}

}
