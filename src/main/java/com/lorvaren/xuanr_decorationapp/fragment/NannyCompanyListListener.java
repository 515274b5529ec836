package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * Appends one page of companies to the owner's itemList, keeps clickedFlags the same length, then posts 1002.
 */
class NannyCompanyListListener implements RequestListener {
    final NannyOneLevelInterface owner;

    NannyCompanyListListener(NannyOneLevelInterface nannyonelevelinterface) {
        owner = nannyonelevelinterface;
    }

    @Override
    public void requestListener(Map map) {
        if(null != map && map.get("ERRORCODE").equals("0000")) {
            ArrayList arraylist = (ArrayList)map.get("COMPANYLISTINFO");
            owner.itemList.addAll(arraylist);
            // One flag of 0 per new row keeps clickedFlags index-aligned with itemList. The adapter
            // draws the price in another colour only for flag 1.
            for(int i = 0; i < arraylist.size(); i++)
                owner.clickedFlags.add(Integer.valueOf(0));

            owner.handler.sendEmptyMessage(1002);
        } else
        if(null != map && map.get("ERRORCODE").equals("0001")) {
            String s = (String)map.get("ERRORDESTRIPTION");
            // Error code "0001" posts 1001 instead of 1002.
            owner.handler.sendEmptyMessage(1001);
        }
    }
}
