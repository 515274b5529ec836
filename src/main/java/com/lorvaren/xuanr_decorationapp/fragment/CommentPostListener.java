/*
 * Handles the server reply to posting a comment. On code "0000" it posts message 1004 to the
 * owning fragment's handler, and it then shows the reply's ERRORDESTRIPTION text as a short toast.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class CommentPostListener implements RequestListener {
    final CommentFrangment owner;

    CommentPostListener(CommentFrangment commentfrangment) {
        owner = commentfrangment;
    }

    @Override
    public void requestListener(Map map) {
        if(null != map && map.get("ERRORCODE").equals("0000"))
            owner.handler.sendEmptyMessage(1004);
        String s = (String)map.get("ERRORDESTRIPTION");
        MainThreadToast.show(owner.getActivity(), s, Toast.LENGTH_SHORT);
    }
}
