/*
 * Handles the server's login reply. On code "0000" it saves the token, saves a user id tagged by
 * login type, sets the push alias, broadcasts "loginsuccess" and closes the screen. Any other code
 * clears the password through the handler and shows the server's error text.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.jpush.JPushAliasHelper;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class LoginRequestListener implements com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener {
    final LoginActivity activity;

    LoginRequestListener(LoginActivity paramLogin) {
        activity = paramLogin;
    }

    public void requestListener(Map paramMap) {
        if(paramMap.get("ERRORCODE").equals("0000")) {
        	AccessTokenKeeper.writeAccessToken(activity.getApplicationContext(), paramMap);
			Log.i("INFO", paramMap.toString());
			// Login type "0" stores the id as is, "1" appends "@qq" and "2" appends "@weixin", so
			// "abc" with type "1" is stored as "abc@qq"; any other type stores no user id.
			if ("0".equals(activity.loginType)) {
				AccessTokenKeeper.writeUserId(activity.getApplicationContext(), activity.userId);
			} else if ("1".equals(activity.loginType)) {
				AccessTokenKeeper.writeUserId(activity.getApplicationContext(), activity.userId + "@qq");
			} else if ("2".equals(activity.loginType)) {
				AccessTokenKeeper.writeUserId(activity.getApplicationContext(), activity.userId + "@weixin");
			}
			//极光推送本地标示
			JPushAliasHelper.setAlias(activity, activity.userId);
			activity.loginIntent = new Intent(
					"loginsuccess");
			// The broadcast goes out before finish(), so receivers hear of the login while this
			// screen is closing.
			activity.sendBroadcast(activity.loginIntent);
			activity.finish();
			MainThreadToast.show(activity, "登录成功！", Toast.LENGTH_SHORT);
        } else {
        	String str = (String)paramMap.get("ERRORDESTRIPTION");
    		// Clearing goes through the handler, not straight to the EditText, so the field is
    		// changed on the handler's thread.
    		activity.handler.sendEmptyMessage(1001);
    		MainThreadToast.show(activity, str, Toast.LENGTH_SHORT);
        }
    }
}
