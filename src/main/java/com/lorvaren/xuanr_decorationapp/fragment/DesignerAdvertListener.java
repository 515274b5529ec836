/*
 * Handles the server reply for the designer ads. On ERRORCODE "0000" it stores the ADVERTLISTINFO
 * list as fragment.sectionList and posts message 1003, which makes DesignerMessageHandler build
 * the banner from it.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DesignerAdvertListener implements ServerDao.RequestListener {
    final DesignerOneLevelInterface fragment;
    DesignerAdvertListener(DesignerOneLevelInterface fragment)
    {
        this.fragment=fragment;

    }
    @Override
    public void requestListener(Map res) {
        if(res!=null&&(res).get("ERRORCODE").equals("0000"))
        {
            fragment.sectionList =(ArrayList<List<String>>)(res).get("ADVERTLISTINFO");
            fragment.handler.sendEmptyMessage(1003);
        }
        else if(res!=null&&(res).get("ERRORCODE").equals("0001"))
        {
            String errordes = (String)(res).get("ERRORDESTRIPTION");

        }
    }
}
