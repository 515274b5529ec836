/*
 * Runs the home screen: a grid of entry views that open feature screens, a one-touch call to the
 * service number, and an image banner driven by a timer. onCreate loads the layout, reads the
 * stored service number, makes the shared Intent and the login dialog, finds and binds the views,
 * then asks ServerDao for adverts and the service phone, with replies going to the two listener
 * fields. initBanner turns the advertUrls list into banner pages, and while the activity is
 * started a single-thread scheduler runs PageRotator every five seconds. A second back press
 * within two seconds exits the app.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.decorationcompany.DecorationCompany;
import com.lorvaren.xuanr_decorationapp.decorationmaterials.DecorationMaterials;
import com.lorvaren.xuanr_decorationapp.designer.DecorationDesigner;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.knowledge.DecorationKonwledge;
import com.lorvaren.xuanr_decorationapp.myproperty.DecorationMyProperty;
import com.lorvaren.xuanr_decorationapp.nanny.DecorationNanny;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.tuku.MapStorage;
import com.lorvaren.xuanr_decorationapp.util.ImagePagerAdapter;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 首页的界面对象
 * **/
public class HomeActivity extends Activity implements View.OnClickListener{
	
	//获取首页所需要的控件对象
	private View designerButton, companyButton, myPropertyButton, materialsButton, tenderButton;
	private View comingSoonButton1, callButton, mapButton, nannyButton;
	private View knowledgeButton, comingSoonButton2;
	
	//滑动广播所需要的控件对象
	ViewPager bannerPager; 
	List<ImageView> bannerViews;
	private ScheduledExecutorService scheduler;
	int currentPage = 0;
	// 发送处理消息
	Handler bannerHandler = new HomeHandler(HomeActivity.this);
	
	
	/**
	 * initViews creates this list empty. initBanner makes one banner page per entry, so with no
	 * URLs the pager has no pages and no indicators.
	 */
	ArrayList advertUrls;
	List<ImageView> indicatorViews;
	private LinearLayout indicatorLayout;
	
	String servicePhone;
	
	ArrayList advertList;
	ArrayList<List<String>> tempList;
	
	private ServerDao serverDao;
	
	/**
	 * Field initializers run when the activity object is built, before onCreate, so both listeners
	 * exist by the time onCreate sends its requests.
	 */
	private ServerDao.RequestListener advertListener = new HomeAdvertRequestListener(HomeActivity.this);
	private ServerDao.RequestListener phoneListener = new HomePhoneRequestListener(HomeActivity.this);
	
	private Map userInfo;
	AlertDialog loginDialog;
	Intent intent;
	
	//定义钮初始化方法
		private void initViews(){
			
			Display display = getWindow().getWindowManager().getDefaultDisplay();  
			int height = display.getHeight();
			
			float sDensity = getResources().getDisplayMetrics().density;
			
			designerButton = this.findViewById(R.id.home_designer);
			companyButton = this.findViewById(R.id.home_company);
			materialsButton = this.findViewById(R.id.home_materials);
			myPropertyButton = this.findViewById(R.id.home_my_property);
			tenderButton = this.findViewById(R.id.home_tender);
			comingSoonButton1 = this.findViewById(R.id.home_coming_soon_1);
			callButton = this.findViewById(R.id.home_call);
			mapButton = this.findViewById(R.id.home_map);
			nannyButton = this.findViewById(R.id.home_nanny);
			knowledgeButton = this.findViewById(R.id.home_knowledge);
			comingSoonButton2 = this.findViewById(R.id.home_coming_soon_2);
			
			bannerPager = (ViewPager) this.findViewById(R.id.home_image_banner_view_pager);	
			
			advertList = new ArrayList();
			advertUrls = new ArrayList();
		}
		
		//钮监听器绑定
		private void bindClickListeners() {
			designerButton.setOnClickListener(this);
			companyButton.setOnClickListener(this);
			materialsButton.setOnClickListener(this);
			myPropertyButton.setOnClickListener(this);
			tenderButton.setOnClickListener(this);
			knowledgeButton.setOnClickListener(this);
			comingSoonButton1.setOnClickListener(this);
			callButton.setOnClickListener(this);
			mapButton.setOnClickListener(this);
			nannyButton.setOnClickListener(this);
			comingSoonButton2.setOnClickListener(this);
		}
		
		/**
		 * Reuses the single dialog made in onCreate. show() comes first so the dialog window
		 * exists. Its content is then replaced by the custom layout, whose message is set and
		 * whose yes and no buttons get fresh listeners on every call.
		 */
		private void showLoginDialog() {
			loginDialog.show(); 
            Window window = loginDialog.getWindow(); 
            window.setContentView(R.layout.decoration_dialog_logout);  
            TextView title = (TextView) window.findViewById(R.id.dialog_message);
            title.setText("您还没有登录，请先登录...");
            
            //为确认按钮添加事件  
            Button ensure = (Button) window.findViewById(R.id.yes);
            ensure.setOnClickListener(new HomeLoginClickListener(HomeActivity.this));
            
            Button cancel = (Button) window.findViewById(R.id.no);
            cancel.setOnClickListener(new HomeCancelClickListener(HomeActivity.this));
		}
		
		/**
		 * 初始化广告条
		 * **/
		final void initBanner() {
		    // 实例化工具类
		    BitmapUtils utils = new BitmapUtils(HomeActivity.this);
		    
		    // 给予默认显示的图片
		    utils.configDefaultLoadingImage(R.drawable.deco_default);
		    utils.configDefaultLoadFailedImage(R.drawable.deco_default);
		    // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha,
		    // halving bitmap memory. Loaded images are cached both in memory and on disk.
		    utils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		    utils.configMemoryCacheEnabled(true);
		    utils.configDiskCacheEnabled(true);
		    
		    // onCreate never calls initBanner, so it must run after advertUrls is filled. Each
		    // call replaces bannerViews, the indicator views and the pager adapter.
		    bannerViews = new ArrayList<ImageView>();
		    // One page per advert URL.
		    for (int i = 0; i < advertUrls.size(); i++) {
		        // 实例化
		        ImageView imageView = new ImageView(HomeActivity.this);
		        // 设置图片拉伸和缩放效果
		        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		        // 加载网络图片
		        utils.display(imageView, (String) advertUrls.get(i));
		        
		        imageView.setOnClickListener(new HomeAdDisplayClickListener(HomeActivity.this));
		        
		        // 加入到集合中
		        bannerViews.add(imageView);
		    }
		    // The indicator row is hidden, though indicator views are still built below.
		    findViewById(R.id.home_root_indicator).setVisibility(View.GONE);
		    // 获取线性布局
		    indicatorLayout = (LinearLayout) this.findViewById(R.id.banner_option_layout);
		    // 移除线性布局下所有的视图
		    indicatorLayout.removeAllViews();
		    indicatorViews = new ArrayList<ImageView>();
		    
		    // 更具集合内容，生成对应的指示器视图
		    for (int i = 0; i < bannerViews.size(); i++) {
		        // There is one indicator per banner page, so indicatorViews and bannerViews share
		        // indexes: with 3 URLs there are 3 pages and 3 dots.
		        ImageView view = (ImageView) View.inflate(HomeActivity.this, R.layout.decoration_layout_indicator, null);
		        // 获取布局参数
		        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
		        // LayoutParams sizes here are raw pixels, not dp. Each dot is 15 by 15 px with 5
		        // px on every side, so it takes 25 px of row width.
		        params.setMargins(5, 5, 5, 5);
		        view.setLayoutParams(params);
		        // 把指示器视图添加到集合中
		        indicatorViews.add((ImageView) view);
		        // 把指示器添加到线性布局
		        indicatorLayout.addView(view);
		    }
		    // 为ViewPager移除所有的视图
		    bannerPager.removeAllViews();
		    // 为ViewPager设置Adapter
          bannerPager.setAdapter(new ImagePagerAdapter(bannerViews));
		     // 为ViewPager设置改变监听
		    bannerPager.setOnPageChangeListener(new HomePageChangeListener(HomeActivity.this));
		}
		private long lastBackPressTime = 0;
		public void handleBackPress(){
			// With lastBackPressTime at 0, the first press always gives a gap above 2000 ms. For
			// example, a press at 10,000 ms stores that time. A press at 11,500 ms is 1,500 ms
			// later and exits. A press at 13,000 ms would be 3,000 ms later, so it only shows the
			// hint again and restarts the window.
			if(System.currentTimeMillis() - lastBackPressTime > 2000){
				Toast.makeText(HomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			}else{
				Toast.makeText(HomeActivity.this, "第二次", Toast.LENGTH_SHORT).show();
				this.finish();
				ExitApplication.getInstance().exitApp();
			}
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.home_designer://室内设计师模块
				// The one Intent from onCreate is reused for every screen. setClass replaces its
				// target each time, and no extras are added here.
				intent.setClass(HomeActivity.this, DecorationDesigner.class);
				startActivity(intent);
				break;
			case R.id.home_company:
				intent.setClass(HomeActivity.this, DecorationCompany.class);
				startActivity(intent);
				break;
			case R.id.home_my_property:
				intent.setClass(HomeActivity.this, DecorationMyProperty.class);
				startActivity(intent);
				break;
			case R.id.home_materials:
				intent.setClass(HomeActivity.this, DecorationMaterials.class);
				startActivity(intent);
				break;
			case R.id.home_tender:
				//在进行室内定制时就检查登录
				userInfo = AccessTokenKeeper.readAccessToken(this.getApplicationContext());
		        String session = (String) userInfo.get("SESSION");
		        if(TextUtils.isEmpty(session)) {
		        	showLoginDialog();
				}else {
					intent.setClass(HomeActivity.this, DecorationTender.class);
					startActivity(intent);
				}
				break;
			case R.id.home_coming_soon_1:
				Toast.makeText(HomeActivity.this, "该版块正在建设中，敬请期待！", Toast.LENGTH_SHORT).show();
				break;
			case R.id.home_call:
				//一键电话
				Intent intent2 = new Intent("android.intent.action.CALL", Uri.parse("tel:"+servicePhone));
				startActivity(intent2);
				break;
			case R.id.home_map:
				intent.setClass(HomeActivity.this, MapStorage.class);
				startActivity(intent);
				break;
			case R.id.home_nanny:
				intent.setClass(HomeActivity.this, DecorationNanny.class);
				startActivity(intent);
				break;
			case R.id.home_knowledge:
				intent.setClass(HomeActivity.this, DecorationKonwledge.class);
				startActivity(intent);
				break;
			case R.id.home_coming_soon_2:
				Toast.makeText(HomeActivity.this, "该版块正在建设中，敬请期待！", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏显示
			// Registers with the shared ExitApplication instance that handleBackPress later asks
			// to exit.
			ExitApplication.getInstance().addActivity(this);
			setContentView(R.layout.decoration_components_body_home);
			serverDao = new ServerDao(HomeActivity.this, false);
			servicePhone = AccessTokenKeeper.readPhoneNum(this);
			intent = new Intent();
			// Created once here and reused by showLoginDialog. onResume cancels it so it is not
			// left open when the screen comes back.
			loginDialog = new AlertDialog.Builder(this).create(); 
			initViews();
			bindClickListeners();
			serverDao.GetAdvertMent("0", "0", "1", advertListener);
			serverDao.GetCustomServerPhone(phoneListener);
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
			// Returns false for every key, reporting the key as not handled here. Back presses are
			// first counted by handleBackPress.
			return false;
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			loginDialog.cancel();
		}
		
		@Override
		protected void onStart() {
			// A shut-down executor cannot be restarted, so each onStart makes a new one and onStop
			// shuts it down. PageRotator first runs 1 s after start, then every 5 s.
			scheduler = Executors.newSingleThreadScheduledExecutor();
	        scheduler.scheduleAtFixedRate(new PageRotator(HomeActivity.this), 1, 5, TimeUnit.SECONDS);
			super.onStart();
		}
		
		@Override
		protected void onStop() {
			scheduler.shutdown();
			super.onStop();
		}
}
