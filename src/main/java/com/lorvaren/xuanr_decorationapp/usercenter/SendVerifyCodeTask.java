/*
 * Sends a registration SMS code. It starts the resend countdown, makes a new code and keeps it on
 * the activity, then sends a URL-encoded message with that code to activity.phone through
 * SmsClient and logs the reply.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.util.Log;

import com.lorvaren.xuanr_decorationapp.sms.SmsClient;
import com.lorvaren.xuanr_decorationapp.util.CaptchaGenerator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SendVerifyCodeTask implements Runnable {
	final RegisterActivity activity;

	SendVerifyCodeTask(RegisterActivity paramRegister) {
		activity = paramRegister;
	}

	public void run() {
		// The countdown starts before the send, so the button stays locked even if the send is
		// slow or fails.
		activity.countDownTimer.start();
		// Each run replaces smsCode, so only the latest code sent is kept.
		activity.smsCode = CaptchaGenerator.getInstance().createCode();
		String str1 = activity.smsCode;
		// The one-argument URLEncoder.encode uses the platform default charset.
		String str2 = URLEncoder.encode("您申请注册APP的验证码为：" + str1 + "【示例平台】");
		Log.i("INfO1", "~~" + activity.phone);
		try {
			String return1 = new SmsClient("YOUR_SMS_ACCOUNT", "YOUR_SMS_PASSWORD").send(activity.phone, str2, "", "", "", "");
			Log.i("INfO2", return1 + "~~" + activity.phone);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
