/*
 * Shows the splash screen, starts loading the splash advert and leads to Home_Page. onCreate reads
 * the install flag from shared preferences, schedules AutoSwitchTask on a Timer for 3 s, and
 * requests the advert, whose reply goes to advertListener. navigateAfterSplash shows a first-use
 * hint and stores the flag on first launch, then in either branch posts a 3 s delayed step.
 * goToHome opens Home_Page and finishes this screen, and JPush is told of every pause and resume.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 程序主要子进入点
 * **/
public class MainActivity extends Activity {
	
	ImageView splashImage;
	
	Intent intent;
	
	String installState = "";
	
	//服务器程序连接对象
	private ServerDao serverDao;
	
	ArrayList advertItems, categoryItems, bannerItems;
	
	Boolean advertLoaded = false;
	
	//设定Handler对象
	Handler splashHandler = new MainActivityHandler(MainActivity.this);
	
	private ServerDao.RequestListener advertListener = new AdvertListener(MainActivity.this);
	
	/**
	 * Nothing in this class calls this method. Until it runs, the splash image has no click
	 * listener.
	 */
	final void bindSplashClick() {
		splashImage.setOnClickListener(new AdClickListener(MainActivity.this));
	}
	
	final void navigateAfterSplash(){
		// getInstallFlag returns "" when no flag is stored, so a fresh install takes this branch
		// once. The flag written next sends later launches to the else branch.
		if(!installState.equals("InStallEd")){//首次安装页面引导
			Toast.makeText(this, getString(R.string.decoration_information_first_use), Toast.LENGTH_LONG).show();
			// commit() writes synchronously before the delayed step is posted, so the flag is
			// saved even if the app closes during the 3 s wait.
			getSharedPreferences("SETTING_Infos_SJ", Context.MODE_PRIVATE).edit().putString("is_newinstall_SJ", "InStallEd").commit();
			new Handler().postDelayed(new DelayedAdvanceRunnable(MainActivity.this),3000);//定时跳转
		}else{
			new Handler().postDelayed(new AdvanceRunnable(MainActivity.this),3000);//转跳
		}
	}
	
	final void goToHome(){
		// The 3 s timer and the no-advert path both come here: home opens once.
		if (isFinishing()) return;
		startActivity(new Intent(MainActivity.this,Home_Page.class));
		finish();
	}
	
	public String getInstallFlag(){
    	SharedPreferences preferences = this.getSharedPreferences("SETTING_Infos_SJ", Context.MODE_PRIVATE);
		return preferences.getString("is_newinstall_SJ", "");
    }
	
	
	private long lastBackPressTime = 0;
	public void handleBackPress(){
		if(System.currentTimeMillis() - lastBackPressTime > 2000){
			Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		}else{
			Toast.makeText(MainActivity.this, "第二次", Toast.LENGTH_SHORT).show();
			this.finish();
			ExitApplication.getInstance().exitApp();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏显示
		setContentView(R.layout.activity_main);
		serverDao = new ServerDao(MainActivity.this, false);
		installState = getInstallFlag();
		intent = new Intent();
		advertItems = new ArrayList();
		categoryItems = new ArrayList();
		bannerItems = new ArrayList();
		splashImage = (ImageView) this.findViewById(R.id.welcomepage);
		//3S计时切换
		Timer timer = new Timer();
		// Timer runs the task on its own background thread, not the UI thread. It fires 3000 ms
		// after onCreate, whether or not the advert has arrived.
		timer.schedule(new AutoSwitchTask(MainActivity.this), 3000);
		serverDao.GetAdvertMent("0", "0", "0", advertListener);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			handleBackPress();
		}
		return false;
	}
	
	@Override
    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        JPushInterface.onResume(this);
        super.onResume();
    }
}
