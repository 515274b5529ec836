package com.lorvaren.xuanr_decorationapp.usercenter;

import android.os.Looper;
import android.widget.Toast;

import java.util.Map;

class RegisterResponseListener implements com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener {
    final RegisterActivity activity;

    RegisterResponseListener(RegisterActivity paramRegister) {
        activity = paramRegister;
    }

    public void requestListener(Map map) {
        if ((map != null) && map.get("ERRORCODE").equals("0000")) {
            activity.handler.sendEmptyMessage(1001);
            Looper.prepare();
            Toast.makeText(activity, "注册成功!", Toast.LENGTH_SHORT).show();
            Looper.loop();
        } else {
            String str = (String) map.get("ERRORDESTRIPTION");
            System.out.println(str);
            Looper.prepare();
            Toast.makeText(activity, "注册失败:" + str, Toast.LENGTH_SHORT).show();
            Looper.loop();
        }
    }
}
