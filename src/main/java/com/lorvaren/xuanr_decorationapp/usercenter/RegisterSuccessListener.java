/*
 * Handles a login reply on the register screen. Code "0000" saves the token and the phone as user
 * id, returns RESULT_OK and closes; other codes do nothing.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;

import java.util.Map;

class RegisterSuccessListener implements com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener {
    final RegisterActivity activity;

    RegisterSuccessListener(RegisterActivity paramRegister) {
        activity = paramRegister;
    }

    public void requestListener(Map paramMap) {
        if ((paramMap != null) && (paramMap.get("ERRORCODE").equals("0000"))) {
            AccessTokenKeeper.writeAccessToken(activity.getApplicationContext(), paramMap);
            AccessTokenKeeper.writeUserId(activity.getApplicationContext(), activity.phone);
            // -1 is Activity.RESULT_OK, which tells the caller that registration and login
            // succeeded.
            activity.setResult(-1);
            activity.finish();
        }
    }
}
