/*
 * On code "0000" stores the ADVERTLISTINFO list as the owner's bannerAds and posts 1003, which
 * makes CompanyOneLevelHandler split the first entry into banner images and links. Code "0001" and
 * every other code leave the owner unchanged.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

class CompanyAdvertListener implements RequestListener {
    final CompanyOneLevelInterface owner;

    CompanyAdvertListener(CompanyOneLevelInterface companyonelevelinterface) {
        owner = companyonelevelinterface;
    }

    @Override
    public void requestListener(Map map) {
        if(null != map && map.get("ERRORCODE").equals("0000")) {
            owner.bannerAds = (ArrayList)map.get("ADVERTLISTINFO");
            owner.handler.sendEmptyMessage(1003);
        } else
        if(null != map && map.get("ERRORCODE").equals("0001")) {
            String s = (String)map.get("ERRORDESTRIPTION");
        }
    }
}
