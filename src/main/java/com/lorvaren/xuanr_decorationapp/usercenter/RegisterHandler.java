/*
 * On message 1001 it logs in with the phone and password just used to register, and the reply goes
 * to activity.registerListener.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.os.Handler;
import android.os.Message;

class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity paramRegister) {
        activity = paramRegister;
    }

    public void handleMessage(Message paramMessage) {
        // RegisterResponseListener posts 1001 after registration succeeds, which chains
        // registration into an automatic login.
        switch (paramMessage.what) {
            case 1001:
                activity.serverDao.UserLogin(activity.phone, activity.password, activity.registerListener);
        }
    }
}
