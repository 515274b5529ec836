/*
 * Detail screen for one work. It reads WORKSID and IMAGEURL from the launching intent and requests
 * the work's info through ServerDao; initPages then fills a two-page ViewPager with
 * ZhuanTiInfoFragment and a CommentFrangment built from the info fields. The send button posts
 * comments, or opens LoginActivity when there is no session, and the title button opens a share
 * menu. A receiver registered in onCreate and released in onDestroy tracks the comment count.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.fragment.CommentFrangment;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.share.ShareContent;
import com.lorvaren.xuanr_decorationapp.share.ShareMenuPopup;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;
import com.lorvaren.xuanr_decorationapp.util.FragmentListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhuanTiInfo extends FragmentActivity implements OnClickListener {
	private View backButton;
	View tabOne, tabTwo, sendButton;
	private TextView titleView;
	TextView commentCountView;
	private ViewPager viewPager;
	EditText commentInput;
	
	private ServerDao serverDao;
	private ShareMenuPopup sharePopup;
	private List fragmentList;
	private FragmentListAdapter pagerAdapter;
	
	private String workType;
	private String worksId;
	private String authorId;
	private Intent intent;
	private Map tokenMap;
	/**
	 * These are read by initPages and the share menu; commentNum is also the counter that
	 * CommentCountReceiver increments.
	 */
	String datetime,commentNum,title,designerName;
	int pageIndex;
	ArrayList<String> itemList;
	
	// 分享内容信息
	private String shareContentText = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？",
			imageUrl = "http://www.images.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg",
			shareTitle = "示例品牌", shareUrl = "www.baidu.com";
	
	/**供回调通知UI更新的Handler*/
	public Handler uiHandler = new ZhuanTiInfoHandler(this);

	/*********** 监听开始 ***********/
	// 点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn_ll:
			finish();
			break;
			
		case R.id.title_right:
			 // Each click builds a fresh popup whose text and title are designerName and title. It
			 // is anchored at the bottom centre of R.id.container.
			 sharePopup = new ShareMenuPopup(ZhuanTiInfo.this);    
		        // 分享内容
		        ShareContent content = new ShareContent();  
		        content.setImageUrl(imageUrl);  
		        content.setText(designerName);  
		        content.setTitle(title);  
		        content.setUrl(shareUrl);  
		        sharePopup.setShareContent(content);  
		        sharePopup.showMenu();  
		        sharePopup.showAtLocation ((View) findViewById(R.id.container), Gravity.BOTTOM| Gravity.CENTER, 0, 0);  
			break;

		// The R.id.tag view (tabOne) selects page 1 and R.id.content (tabTwo) selects page 0;
		// PageChangeListener then swaps the two tab views' visibility.
		case R.id.tag:
			viewPager.setCurrentItem(1);
			break;

		case R.id.content:
			viewPager.setCurrentItem(0);
			break;

		case R.id.send:
			String comment = commentInput.getText().toString();
			// TextUtils.isEmpty only rejects null or an empty string, so input made only of spaces
			// is still sent.
			if(!TextUtils.isEmpty(comment)){
				sendComment(comment);
			} else{
				Toast.makeText(ZhuanTiInfo.this, "不能为空", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}

	}

	/*********** 监听结束 ***********/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.zhuantiinfo);
		// Paired with ShareSDK.stopSDK in onDestroy.
		ShareSDK.initSDK(this); 
		
		serverDao = new ServerDao(this,false);
	    
		// 加入退出管理
		ExitApplication.getInstance().addActivity(this);
		// Must stay paired with unregisterReceiver in onDestroy, which throws if the receiver was
		// never registered.
		registerCommentReceiver();
		// workType "P" and the fixed authorId go both to CustomComment and to the comment
		// fragment's map.
		workType = "P";
		authorId = "6666688888";
		// 获取传递过来的数据
		Intent getIntent = getIntent();
		worksId = getIntent.getStringExtra("WORKSID");
		// This overrides the default imageUrl, so the share menu uses the passed image; a missing
		// extra makes it null.
		imageUrl = getIntent.getStringExtra("IMAGEURL");
		
		// initViews must run first, because bindListeners attaches listeners to the views it looks
		// up.
		initViews();
		bindListeners();
		// 请求作品信息
		serverDao.GetPictureInfo(worksId, pictureInfoListener);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
		// 注销留言计数广播接收器
		unregisterReceiver(commentCountReceiver);
		// 销毁分享界面资源
 		ShareSDK.stopSDK(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (sharePopup!=null) {
			sharePopup.dismiss();
		}
	}
	
	private void initViews(){
		// Reused by sendComment to open LoginActivity.
		intent = new Intent();
		backButton = findViewById(R.id.left_btn_ll);
		tabOne = findViewById(R.id.tag);
		tabTwo = findViewById(R.id.content);
		sendButton = findViewById(R.id.send);
		commentInput = (EditText) findViewById(R.id.comment_text);
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		commentCountView = (TextView) findViewById(R.id.comment);
		
		// 0、ViewPager里面两个Fragment
		fragmentList = new ArrayList();
		
		// 1、标题
		titleView = (TextView) findViewById(R.id.title_center);
		titleView.setText("内容详情");
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(this);
		findViewById(R.id.title_right).setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabOne.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		// Keeps the tab views in step when the user swipes, as well as when a tab is clicked.
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		
		commentInput.addTextChangedListener(commentTextWatcher);
	}
	

	
	/**获取到信息，然后开始初始化*/
	final void initPages() {
		// 1、照片信息
		fragmentList.add(new ZhuanTiInfoFragment(worksId));
		// 2、评论信息
		Map mInfoMap = new HashMap();
		// The map takes the field values as they are when initPages runs. A later reassignment of
		// commentNum does not change what CommentFrangment received.
		mInfoMap.put("worksid", worksId);
		mInfoMap.put("designername", designerName);
		mInfoMap.put("authorid", authorId);
		mInfoMap.put("datetime", datetime);
		mInfoMap.put("title", title);
		mInfoMap.put("commentnum", commentNum);
		mInfoMap.put("WORKSTYPE", workType);
		fragmentList.add(new CommentFrangment(mInfoMap));
		
		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList);
		viewPager.setAdapter(pagerAdapter);
		// A limit of 2 with only two pages keeps both pages loaded instead of rebuilding them on
		// swipe.
		viewPager.setOffscreenPageLimit(2);
	}
	
	private void sendComment(String comment){
		// The token is read on every send, so a login completed after the screen opened is picked
		// up.
		tokenMap = AccessTokenKeeper.readAccessToken(getApplicationContext());
		String session = (String)tokenMap.get("SESSION");
		// A missing or empty SESSION opens LoginActivity instead, and the typed comment stays in
		// the input.
		if(!TextUtils.isEmpty(session)){
			String userId = (String)tokenMap.get("USERID");
			// The reply reaches a new CustomCommentListener, which sends message 1002 to uiHandler
			// on success.
			serverDao.CustomComment(worksId, authorId, userId, workType, comment, session, new CustomCommentListener(this));
		} else{
			// 跳转到登陆页面
			intent.setClass(ZhuanTiInfo.this, LoginActivity.class);
			startActivity(intent);
		}
	}
	
	/*********** 网络请求 开始 ***********/
	//服务器Listner
	private ServerDao.RequestListener pictureInfoListener = new ZhuanTiInfoRequestListener(this);
	/*********** 网络请求 结束 ***********/
	
	/*********** EditText 开始 ***********/
	// 输入框监听器
	private TextWatcher commentTextWatcher = new ZhuanTiInfoTextWatcher(this);
	/*********** EditText 结束 ***********/
	private BroadcastReceiver commentCountReceiver = new CommentCountReceiver(this);
	/*********** 广播注册开始 ***********/
	private void registerCommentReceiver(){
		IntentFilter filter = new IntentFilter();
		// Only "sendCommentSuccess2" is heard here; the fragment registers separately for the
		// "sendCommentSuccess" rebroadcast.
		filter.addAction("sendCommentSuccess2");
		registerReceiver(commentCountReceiver, filter);
	}
	/*********** 广播注册结束 ***********/

}
