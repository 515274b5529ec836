/*
 * Handles search results for SearchPropertyActivity. On "0000" it appends BUILDINGLISTINFO to
 * resultCache, so pages accumulate, adds matching read flags and sends 1002 for the handler to
 * show the list. On "0001" it sends 1001, so the handler ends loading and may show the empty view.
 * Null maps and other codes are ignored.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

class SearchResultCallback implements RequestListener {
    final SearchPropertyActivity activity;

    SearchResultCallback(SearchPropertyActivity paramSearchPropertyActivity) {
    	activity = paramSearchPropertyActivity;
    }

    public void requestListener(Map paramMap) {
        if ((paramMap != null) && (paramMap.get("ERRORCODE").equals("0000"))) {
            ArrayList localArrayList = (ArrayList) paramMap.get("BUILDINGLISTINFO");
            activity.resultCache.addAll(localArrayList);
            // One read flag of 0 per new result keeps readFlags index-aligned with resultCache.
            for (int i = 0; i < localArrayList.size(); i++)
                activity.readFlags.add(Integer.valueOf(0));
            activity.uiHandler.sendEmptyMessage(1002);
            // Prints the size of each received page to standard output.
            System.out.println("~~~~~~~~~~~~~~" + localArrayList.size() + "~~~~~~~~~~~~~~~~");
        } else if ((paramMap != null) && (paramMap.get("ERRORCODE").equals("0001"))) {
            String s = (String) paramMap.get("ERRORDESTRIPTION");
            activity.uiHandler.sendEmptyMessage(1001);
        }
    }
}
