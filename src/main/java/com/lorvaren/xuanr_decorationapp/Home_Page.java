/*
 * Hosts the app's four main screens as tabs, each an activity started from an Intent, with a radio
 * group standing in for the tab bar through HomePageTabListener. onCreate also registers a
 * receiver for the "publishaction" broadcast, which MineActivity sends from its publish entry, and
 * onDestroy unregisters it. A second back press within two seconds ends the app through the shared
 * ExitApplication.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;

/**
 * 导航界面入口
 * **/
public class Home_Page extends TabActivity{
	
	//定义radio分组
	private RadioGroup tabRadioGroup;
	//创建tabhost
	TabHost tabHost;
	
	/**
	 * Kept as a field, unlike the first radio button, so the order button can be reached after
	 * onCreate. It is set from radio_button2.
	 */
	RadioButton orderRadio;
	
	//广播接收器
	private BroadcastReceiver publishReceiver = new PublishActionReceiver(Home_Page.this);
	
	
	/**
	 * The receiver is registered once per onCreate to match the single unregisterReceiver in
	 * onDestroy. Unregistering a receiver that is not registered throws IllegalArgumentException.
	 */
	private void registerPublishReceiver(){
		 IntentFilter filter = new IntentFilter();
		 filter.addAction("publishaction");
		 registerReceiver(publishReceiver, filter);
	 }
	
	//定义按键退出方法
	private long lastBackPressTime = 0;
	public void handleBackPress(){
		//计算两次按键时间差
		if((System.currentTimeMillis() - lastBackPressTime) > 2000){
			//当时间差大于两秒，重新计时，显示提示信息，记录点击时间
			Toast.makeText(Home_Page.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();;
			lastBackPressTime = System.currentTimeMillis();
		}else{
			//当按键时间间隔小于两秒，退出程序
			Toast.makeText(Home_Page.this, "第二次", Toast.LENGTH_SHORT).show();
			//退出主界面
			this.finish();
			//退出软件
			ExitApplication.getInstance().exitApp();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏显示
		setContentView(R.layout.decoration_components_home_page);
		ExitApplication.getInstance().addActivity(this);
		registerPublishReceiver();
		
		
		//实例化
		tabHost = getTabHost();
		
		//添加标签
		tabHost.addTab(tabHost.newTabSpec("HOME").setIndicator("HOME")
						.setContent(new Intent(this, HomeActivity.class)));
		// Tags and indicators are the same strings. Tab indexes follow insertion order: HOME 0,
		// PUBLIST 1, ORDER 2, MINE 3.
		tabHost.addTab(tabHost.newTabSpec("PUBLIST").setIndicator("PUBLIST")
				.setContent(new Intent(this, PublishActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("ORDER").setIndicator("ORDER")
				.setContent(new Intent(this, OrderActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("MINE").setIndicator("MINE")
				.setContent(new Intent(this, MineActivity.class)));
		
		// Tab 0 is shown first, and radio_button0 is checked below to match it.
		tabHost.setCurrentTab(0);
		
		//获取分组
		tabRadioGroup = (RadioGroup)findViewById(R.id.tab_main_rdgp);
		//获取第一个单选钮
		RadioButton button1 = (RadioButton)findViewById(R.id.radio_button0);
		//获取订单单选钮
		orderRadio = (RadioButton)findViewById(R.id.radio_button2);
		//默认是第一个单选钮
		button1.setChecked(true);
		
		//注册分组监听
		tabRadioGroup.setOnCheckedChangeListener(new HomePageTabListener(Home_Page.this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(publishReceiver);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			handleBackPress();
		}
		// Returns false for every key, so none is reported as handled. Back presses go through
		// handleBackPress first.
		return false;
	}	
}
