/*
 * Handles the server reply for the designer hot list. On ERRORCODE "0000" it replaces
 * fragment.hotList with the ADVERTLISTINFO list and posts message 1004, so the handler refreshes
 * the adapter on the handler's thread.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DesignerListListener implements ServerDao.RequestListener {
    final DesignerOneLevelInterface fragment;
    DesignerListListener(DesignerOneLevelInterface fragment)
    {
        this.fragment=fragment;

    }
    @Override
    public void requestListener(Map res) {
        if(res!=null&&(res).get("ERRORCODE").equals("0000"))
        {
            fragment.hotList =(ArrayList<List<String>>)(res).get("ADVERTLISTINFO");
            fragment.handler.sendEmptyMessage(1004);

        }
        else if(res!=null&&(res).get("ERRORCODE").equals("0001"))
        {
            String errordes = (String)(res).get("ERRORDESTRIPTION");

        }
    }
}
