/*
 * Parses the COMPANYTHREEPAGE reply for CompanyHotFragment. On "0000" it keeps the whole list as
 * worksList, appends the body entries to dataList and posts 1001 so the handler fills the header.
 * On "0001" it shows ERRORDESTRIPTION as a toast.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class CompanyHotListener implements RequestListener {
    final CompanyHotFragment owner;

    CompanyHotListener(CompanyHotFragment companyhotfragment) {
        owner = companyhotfragment;
    }

    @Override
    public void requestListener(Map map) {
        if(null != map && map.get("ERRORCODE").equals("0000")) {
            owner.worksList = (ArrayList)map.get("COMPANYTHREEPAGE");
            // Indices 0 to 3 are header fields. For a list of 7 elements, indices 4, 5 and 6 are
            // appended, giving three body entries; with four or fewer elements nothing is added.
            for(int i = 4; i < owner.worksList.size(); i++)
                owner.dataList.add((String)owner.worksList.get(i));

            owner.handler.sendEmptyMessage(1001);
        } else
        if(null != map && map.get("ERRORCODE").equals("0001")) {
            String s = (String)map.get("ERRORDESTRIPTION");
            MainThreadToast.show(owner.getActivity(), s, Toast.LENGTH_SHORT);
        }
    }
}
