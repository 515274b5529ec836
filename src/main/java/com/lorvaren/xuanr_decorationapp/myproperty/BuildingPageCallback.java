/*
 * Handles the page header reply for ResidentialQuarterInfo. On "0000" it replaces headerInfo with
 * BUILDINGTWOPAGEUP and sends 1003, which makes the handler call fillHeader. On "0001" it shows
 * ERRORDESTRIPTION as a short toast and sends no message.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class BuildingPageCallback implements RequestListener {
final ResidentialQuarterInfo quarterInfo;
	BuildingPageCallback(ResidentialQuarterInfo paramResidentialQuarterInfo) {

	quarterInfo = paramResidentialQuarterInfo;
	}
    public void requestListener(Map paramMap) {
        if ((paramMap != null)
                && (paramMap.get("ERRORCODE").equals("0000"))) {
        	quarterInfo.headerInfo = ((ArrayList) paramMap.get("BUILDINGTWOPAGEUP"));
        	quarterInfo.handler.sendEmptyMessage(1003);
        } else if ((paramMap != null)
                && (paramMap.get("ERRORCODE").equals("0001"))) {
            String s = (String) paramMap.get("ERRORDESTRIPTION");
            MainThreadToast.show(quarterInfo, s, Toast.LENGTH_SHORT);
        }
    }
}
