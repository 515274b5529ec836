/*
 * Handles a page of building companies. On "0000" it appends BUILDINGCOMPANYLISTINFO to
 * quarterList and adds one unread flag (0) per new row, so readFlags stays aligned by index, then
 * sends 1002. On "0001" it sends 1001 to end the refresh spinners and shows ERRORDESTRIPTION as a
 * short toast.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class BuildingCompanyCallback implements RequestListener {
    final ResidentialQuarterInfo quarterInfo;

    BuildingCompanyCallback(ResidentialQuarterInfo paramResidentialQuarterInfo) {
    	quarterInfo = paramResidentialQuarterInfo;
    }

    public void requestListener(Map paramMap) {
        if ((paramMap != null) && (paramMap.get("ERRORCODE").equals("0000"))) {
            ArrayList localArrayList = (ArrayList) paramMap.get("BUILDINGCOMPANYLISTINFO");
            // Appends rather than replaces, so each load-more page extends the list.
            quarterInfo.quarterList.addAll(localArrayList);
            for (int i = 0; i < localArrayList.size(); i++)
            	quarterInfo.readFlags.add(Integer.valueOf(0));
            quarterInfo.handler.sendEmptyMessage(1002);
        } else if ((paramMap != null) && (paramMap.get("ERRORCODE").equals("0001"))) {
            String s = (String) paramMap.get("ERRORDESTRIPTION");
            quarterInfo.handler.sendEmptyMessage(1001);
            MainThreadToast.show(quarterInfo, s, Toast.LENGTH_SHORT);
        }
    }
}
