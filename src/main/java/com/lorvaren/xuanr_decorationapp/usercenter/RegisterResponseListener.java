/*
 * Handles the registration reply. Code "0000" posts 1001 to start the automatic login and shows
 * success; any other code shows a failure toast with the server's description.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class RegisterResponseListener implements com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener {
    final RegisterActivity activity;

    RegisterResponseListener(RegisterActivity paramRegister) {
        activity = paramRegister;
    }

    public void requestListener(Map map) {
        if ((map != null) && map.get("ERRORCODE").equals("0000")) {
            // The login is queued through the handler, not called from this callback.
            activity.handler.sendEmptyMessage(1001);
            MainThreadToast.show(activity, "注册成功!", Toast.LENGTH_SHORT);
        } else {
            String str = (String) map.get("ERRORDESTRIPTION");
            System.out.println(str);
            MainThreadToast.show(activity, "注册失败:" + str, Toast.LENGTH_SHORT);
        }
    }
}
