/*
 * On code "0000" stores the ADVERTLISTINFO list as the owner's advertList and posts 1004, which
 * only makes CompanyOneLevelHandler redraw the adapter. Code "0001" and every other code leave the
 * owner unchanged.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

class CompanyBannerListener implements RequestListener {
    final CompanyOneLevelInterface owner;

    CompanyBannerListener(CompanyOneLevelInterface companyonelevelinterface) {
        owner = companyonelevelinterface;
    }

    @Override
    public void requestListener(Map map) {
        if(null != map && map.get("ERRORCODE").equals("0000")) {
            owner.advertList = (ArrayList)map.get("ADVERTLISTINFO");
            owner.handler.sendEmptyMessage(1004);
        } else
        if(null != map && map.get("ERRORCODE").equals("0001")) {
            String s = (String)map.get("ERRORDESTRIPTION");
        }
    }
}
