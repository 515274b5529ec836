/*
 * Makes a reset verification code and records it in the FrogetPassword_VerifyPhoneActivity's
 * `codeMap` under both the phone and the code. It then sends the code by SMS to `phoneValue`
 * through SmsClient and logs the result. The activity fields are written on whichever thread runs
 * this task.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.util.Log;

import com.lorvaren.xuanr_decorationapp.sms.SmsClient;
import com.lorvaren.xuanr_decorationapp.util.CaptchaGenerator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 发送验证码线程
 * 
 */
class SendCodeTask implements Runnable {

	final FrogetPassword_VerifyPhoneActivity activity;
	
	SendCodeTask(FrogetPassword_VerifyPhoneActivity aActivity)
	{
		activity = aActivity;
	}
	
	@Override
	public void run() {
		activity.verifyCode = CaptchaGenerator.getInstance().createCode();	//生成验证码
		// The two entries allow lookup either way; for phone P and code C the map holds P→C and
		// C→P.
		activity.codeMap.put(activity.phoneValue, activity.verifyCode);	//手机号作为Map的key，验证码作为Map的value
		activity.codeMap.put(activity.verifyCode, activity.phoneValue);	//验证码作为Map的key，手机号作为Map的value
		// The one-argument `URLEncoder.encode` uses the platform's default charset to encode the
		// message.
		String message = URLEncoder.encode("您的密码正在重置，验证码为："
				+ activity.verifyCode + "【示例平台】");

		Log.i("INfO1", "" + "~~" + activity.phoneValue);
		try {
			if (false) {
				throw (UnsupportedEncodingException) null;
			}
			// 短信接入客户端
			SmsClient client = new SmsClient("YOUR_SMS_ACCOUNT", "YOUR_SMS_PASSWORD");
			String result = client
					.send(
							activity.phoneValue, 
							message, "", "", "", "");
			// The send result is only logged; no code here reports it to the activity.
			Log.i("INfO2", result + "~~" + activity.phoneValue);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
