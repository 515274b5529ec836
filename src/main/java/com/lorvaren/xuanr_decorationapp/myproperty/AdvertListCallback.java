/*
 * Receives the advert list reply. On ERRORCODE "0000" it replaces the activity's extraList with
 * ADVERTLISTINFO and sends message 1004 so the handler redraws the rows. A null map or any other
 * code changes nothing.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

class AdvertListCallback implements RequestListener {
    final ResidentialQuarterInfo quarterInfo;

    AdvertListCallback(ResidentialQuarterInfo paramResidentialQuarterInfo) {
    	quarterInfo = paramResidentialQuarterInfo;
    }

    public void requestListener(Map paramMap) {
        if ((paramMap != null) && (paramMap.get("ERRORCODE").equals("0000"))) {
        	quarterInfo.extraList = ((ArrayList) paramMap.get("ADVERTLISTINFO"));
            quarterInfo.handler.sendEmptyMessage(1004);
        } else if ((paramMap != null) && (paramMap.get("ERRORCODE").equals("0001"))) {
            String s = (String) paramMap.get("ERRORDESTRIPTION");
        }
    }
}
