/*
 * Registers a user with the xUtils annotations: @ContentView sets the layout, and
 * `ViewUtils.inject` fills the @ViewInject fields and wires the @OnClick methods. Tapping the
 * captcha image makes a new image and its code. A valid phone with a matching image code starts
 * SendVerifyCodeTask on a new thread. Register checks the password length, the empty fields, the
 * SMS code and the confirmation in that order, then calls UserReg, whose answer goes to
 * RegisterResponseListener.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.CaptchaGenerator;
import com.lorvaren.xuanr_decorationapp.util.PhoneUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 注册Activity
 * 
 */
@ContentView(R.layout.activity_register)
public class RegisterActivity extends Activity {

	@ViewInject(R.id.register_name)
	private EditText nameEdit;
	@ViewInject(R.id.register_phone)
	private EditText phoneEdit;
	@ViewInject(R.id.register_code)
	private EditText codeEdit;
	@ViewInject(R.id.register_password)
	private EditText passwordEdit;
	@ViewInject(R.id.register_confirm)
	private EditText confirmEdit;
	@ViewInject(R.id.register_captcha)
	private EditText captchaEdit;
	@ViewInject(R.id.register_button)
	Button verifyButton;
	@ViewInject(R.id.register_captcha_image)
	ImageView captchaImage;

	/**
	 * The SMS code is compared here but assigned outside this class; while it is null or empty,
	 * every register attempt fails the code check.
	 */
	String smsCode;
	String captchaCode;
	String phone;
	String password;
	/**
	 * The captcha size is filled in from outside this class and is passed to `createBitmap` as
	 * height, then width.
	 */
	int captchaWidth;
	int captchaHeight;

	/**
	 * Counts down 60000 ms in 1000 ms steps, which is 60 ticks; it is cancelled in `onDestroy`.
	 */
	RegisterCodeTimer countDownTimer;

	ServerDao serverDao;
	Handler handler = new RegisterHandler(this);
	ServerDao.RequestListener registerListener = new RegisterSuccessListener(this);
	private ServerDao.RequestListener verifyListener = new RegisterResponseListener(this);//接收注册结果
	
	@OnClick(R.id.register_back)
	private void backOnClick(View view) {
		finish();
	}
 
	@OnClick(R.id.register_register)
	private void registerOnClick(View view) { 
		phone = phoneEdit.getText().toString();	//用户输入的电话
		String yzm = codeEdit.getText().toString();	//短信验证码
		password = passwordEdit.getText().toString();	//用户输入的密码
		String name = nameEdit.getText().toString();	//用户昵称
		String passwordConfirm = confirmEdit.getText().toString(); //用户输入的确认密码
		// The length check runs first, so an empty password (length 0) shows the six-character
		// message, not the missing-field one.
		if (password.length() < 6) {
			Toast.makeText(RegisterActivity.this, "密码不能少于6位", Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)
				|| TextUtils.isEmpty(yzm) || TextUtils.isEmpty(password)
				|| TextUtils.isEmpty(passwordConfirm)) {
			Toast.makeText(RegisterActivity.this, "有未填项", Toast.LENGTH_LONG)
					.show();
		} else {
			// The match is exact and case-sensitive; with `smsCode` null, `equals` returns false
			// and the error toast is shown.
			if (yzm.equals(smsCode) && !TextUtils.isEmpty(smsCode)) {
				//手机验证码正确，校验密码
				if (password.equals(passwordConfirm)) {
					//通过服务器接口注册
					serverDao.UserReg(name, phone, password, "8888",
							verifyListener);
			
				} else {
					Toast.makeText(RegisterActivity.this, "两次密码不一致", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(RegisterActivity.this, "手机验证码错误！", Toast.LENGTH_SHORT).show();
			}
		}
	}
 
	
	@OnClick(R.id.register_button)
	private void verificationOnClick(View view) {	//点击获取验证码
		phone = phoneEdit.getText().toString();
		if (PhoneUtils.isMobileNumber(phone)) {	//手机号验证
			String yzm = captchaEdit.getText().toString(); //获取图片验证码
			// The image code match ignores case; `captchaCode` stays null until the image is
			// tapped, so before that every attempt is rejected.
			if(!TextUtils.isEmpty(yzm)&&yzm.equalsIgnoreCase(captchaCode)){
				// The SMS step runs on its own thread, so the click handler returns at once.
				Thread thread = new Thread(new SendVerifyCodeTask(this));
				thread.start();
			}else{
				Toast.makeText(RegisterActivity.this, "验证码错误！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(RegisterActivity.this, "请输入有效手机号码！", Toast.LENGTH_SHORT).show();
		}
	}
	
	@OnClick(R.id.register_captcha_image)
	private void yzmOnClick(View view){
		Bitmap bitmap=CaptchaGenerator.getInstance().createBitmap(captchaHeight, captchaWidth);
		captchaImage.setImageBitmap(bitmap);
		// The code is read right after `createBitmap`, so it belongs to the image just set.
		captchaCode=CaptchaGenerator.getInstance().getCode();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The injection must come before any injected field is used, such as `captchaImage` two
		// lines below.
		ViewUtils.inject(this);	//为activity注入对象
		serverDao = new ServerDao(this, false); //初始化得到serverDao 对象
		countDownTimer = new RegisterCodeTimer(this, 60000L, 1000L);//定时器
		
		float density = this.getResources().getDisplayMetrics().density;
		// The listener gets the screen density and runs on the captcha image's layout passes,
		// after the view has its size.
		captchaImage.getViewTreeObserver().addOnGlobalLayoutListener(new BlurLayoutListener(this, density));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
		// The countdown stops along with the activity.
		countDownTimer.cancel();
	}

}
