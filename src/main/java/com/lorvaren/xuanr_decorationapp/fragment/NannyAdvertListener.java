/*
 * On "0000" stores the ADVERTLISTINFO list as the owner's advertList, which NannyListAdapter reads
 * for its picture rows, and posts 1004 to the owner's handler. Code "0001" and every other code
 * leave the owner unchanged.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

class NannyAdvertListener implements RequestListener {
    final NannyOneLevelInterface owner;

    NannyAdvertListener(NannyOneLevelInterface nannyonelevelinterface) {
        owner = nannyonelevelinterface;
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
