/*
 * Adds one page of companies for CompanyOneLevelInterface. On "0000" it appends COMPANYLISTINFO to
 * worksList, adds one 0 flag per new row to flags, and posts 1002 to redraw. On "0001" it posts
 * 1001, which only ends the refresh or load-more state.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

class CompanyListListener implements RequestListener {
    final CompanyOneLevelInterface owner;

    CompanyListListener(CompanyOneLevelInterface companyonelevelinterface) {
        owner = companyonelevelinterface;
    }

    @Override
    public void requestListener(Map map) {
        if(null != map && map.get("ERRORCODE").equals("0000")) {
            ArrayList arraylist = (ArrayList)map.get("COMPANYLISTINFO");
            owner.worksList.addAll(arraylist);
            for(int i = 0; i < arraylist.size(); i++)
                owner.flags.add(Integer.valueOf(0));

            owner.handler.sendEmptyMessage(1002);
        } else
        if(null != map && map.get("ERRORCODE").equals("0001"))
            owner.handler.sendEmptyMessage(1001);
    }
}
