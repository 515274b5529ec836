/*
 * Runs the resend countdown on the forgot-password phone screen. Each tick locks the verify button
 * and shows the seconds left. When the countdown finishes, the phone field and the button are
 * unlocked again.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.os.CountDownTimer;

import com.lorvaren.xuanr_decorationapp.R;

class ForgetPasswordCodeTimer extends CountDownTimer {
    final FrogetPassword_VerifyPhoneActivity activity;

    public ForgetPasswordCodeTimer(FrogetPassword_VerifyPhoneActivity paramActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = paramActivity;
    }

    public void onFinish() {
        // The phone field is re-enabled only here, once the countdown ends.
        activity.phoneInput.setEnabled(true);
        activity.verifyButton.setText("重新获取验证码");
        activity.verifyButton.setClickable(true);
        this.activity.verifyButton.setBackgroundResource(R.drawable.button_selector);
    }

    public void onTick(long paramLong) {
        activity.verifyButton.setBackgroundResource(R.drawable.button_pressed);
        activity.verifyButton.setClickable(false);
        // Integer division drops the fraction, so 59800 ms left shows as 59.
        activity.verifyButton.setText(paramLong / 1000L + "秒后重新发送");
    }
}
