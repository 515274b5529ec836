/*
 * Keeps the banner adverts from a successful reply in hotList and posts 1003, where the handler
 * splits the first entry into banner URLs and captions. An error reply posts nothing.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class NannyOneLevelAdRequestListener implements RequestListener{
    final NannyOneLevelInterface anInterface;
    NannyOneLevelAdRequestListener(NannyOneLevelInterface anInterface){
    	this.anInterface = anInterface;
    }
    @Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
            // Replaces hotList; the handler reads only its entry 0.
            anInterface.hotList= (ArrayList<List<String>>)map.get("ADVERTLISTINFO");
            anInterface.handler.sendEmptyMessage(1003);
        }else if(map != null && map.get("ERRORCODE").equals("0001")){
        	String errorDescription = (String)map.get("ERRORDESTRIPTION");
        }
		
	}

}
