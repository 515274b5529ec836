/*
 * Handles a page of designer users. On ERRORCODE "0000" it appends the USERLISTINFO rows to
 * fragment.itemList and adds one 0 click flag per new row, so clickFlags keeps pace with itemList,
 * then posts 1002. On "0001" it posts 1001, so the list still stops its refresh and load-more
 * spinners.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DesignerUserListListener implements ServerDao.RequestListener {
    final DesignerOneLevelInterface fragment;
    DesignerUserListListener(DesignerOneLevelInterface fragment)
    {
        this.fragment=fragment;

    }
    @Override
    public void requestListener(Map res) {
        if(res!=null&&(res).get("ERRORCODE").equals("0000"))
        {
            ArrayList<List<String>> list=(ArrayList<List<String>>)(res).get("USERLISTINFO");
             fragment.itemList.addAll(list);
            for(int i=0;i< list.size();i++)
            {
                fragment.clickFlags.add(0);
            }

            fragment.handler.sendEmptyMessage(1002);

        }
        else if(res!=null&&(res).get("ERRORCODE").equals("0001"))
        {
            String errordes = (String)(res).get("ERRORDESTRIPTION");
            fragment.handler.sendEmptyMessage(1001);
        }
    }
}
