/*
 * Clears the login password field when message 1001 arrives; LoginRequestListener sends 1001 after
 * a failed login.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity paramLogin) {
        activity = paramLogin;
    }

    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        switch (paramMessage.what) {
            case 1001:
                activity.passwordInput.setText("");
        }
    }
}
