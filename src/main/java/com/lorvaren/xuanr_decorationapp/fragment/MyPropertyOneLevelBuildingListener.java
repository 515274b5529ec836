/*
 * Appends a page of property rows from a successful reply to itemList and posts 1002 to show them.
 * An error reply posts 1001, which only ends the refresh and load-more state.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MyPropertyOneLevelBuildingListener implements RequestListener{
	final MyPropertyOneLevelInterface anInterface;
	MyPropertyOneLevelBuildingListener(MyPropertyOneLevelInterface anInterface){
		this.anInterface = anInterface;
	}
	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
            ArrayList<List<String>> temp = (ArrayList<List<String>>)map.get("BUILDINGLISTINFO");
            anInterface.itemList.addAll(temp);
            // Adds one 0 flag per new row so that clickedFlags stays aligned with row positions;
            // for example, 10 existing rows plus a page of 10 gives 20 flags.
            for(int i=0; i<temp.size(); i++){
            	anInterface.clickedFlags.add(0);
            }
 
				anInterface.handler.sendEmptyMessage(1002);
           
        }else if(map != null && map.get("ERRORCODE").equals("0001")){
        	String errorDescription = (String)map.get("ERRORDESTRIPTION");
        	anInterface.handler.sendEmptyMessage(1001);
        }
	}

}
