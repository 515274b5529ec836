/*
 * Handles the comment-times reply. Code "0000" stores the COMMENTTIMES list as the fragment's
 * dataList and posts 1002 so the handler can use it. Code "0001" shows ERRORDESTRIPTION as a
 * toast, and any other code is ignored.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class CommentTimesListener implements RequestListener {
    final CommentFrangment owner;

    CommentTimesListener(CommentFrangment commentfrangment) {
        owner = commentfrangment;
    }

    @Override
    public void requestListener(Map map) {
        if(null != map && map.get("ERRORCODE").equals("0000")) {
            owner.dataList = (ArrayList)map.get("COMMENTTIMES");
            owner.handler.sendEmptyMessage(1002);
        } else
        if(null != map && map.get("ERRORCODE").equals("0001")) {
            String s = (String)map.get("ERRORDESTRIPTION");
            MainThreadToast.show(owner.getActivity(), s, Toast.LENGTH_SHORT);
        }
    }
}
