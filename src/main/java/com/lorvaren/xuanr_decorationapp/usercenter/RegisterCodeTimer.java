/*
 * Runs the resend countdown on the register screen. Each tick locks the verify button and shows
 * the whole seconds left. On finish the button is unlocked and its resend label restored.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.os.CountDownTimer;

import com.lorvaren.xuanr_decorationapp.R;

class RegisterCodeTimer extends CountDownTimer {
    final RegisterActivity activity;

    public RegisterCodeTimer(RegisterActivity paramRegister, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = paramRegister;
    }

    public void onFinish() {
        activity.verifyButton.setText("重新获取验证码");
        activity.verifyButton.setClickable(true);
        activity.verifyButton.setBackgroundResource(R.drawable.button_selector);
    }

    public void onTick(long paramLong) {
        activity.verifyButton.setBackgroundResource(R.drawable.button_pressed);
        activity.verifyButton.setClickable(false);
        // The count is truncated to whole seconds; 42999 ms shows as 42.
        activity.verifyButton.setText(paramLong / 1000L + "秒后重新发送");
    }
}
