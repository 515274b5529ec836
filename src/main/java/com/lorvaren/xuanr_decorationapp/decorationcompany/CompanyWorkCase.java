/*
 * Shows one company work case with a bottom bar for asking, commenting, booking and sharing.
 * onCreate reads WORKSID, username and COMPANYID from the launching intent, builds and wires the
 * views, then requests the work details through ServerDao with CompanyWorkCaseListener as
 * callback, while CompanyWorkCaseHandler runs on the main thread. Fields such as worksData,
 * commentNum, title, datetime and the header TextViews are left package-visible for those classes
 * to read and fill. The same Intent object is reused for every launch from the bottom bar.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.lorvaren.xuanr_decorationapp.AskQuestionsActivity;
import com.lorvaren.xuanr_decorationapp.CommentActivity;
import com.lorvaren.xuanr_decorationapp.OrderTwoActivity;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.share.ShareContent;
import com.lorvaren.xuanr_decorationapp.share.ShareMenuPopup;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.ArrayList;

public class CompanyWorkCase extends Activity implements OnClickListener{

	private ListView listView;
	View headerView;
	
	CompanyWorkCaseAdapter adapter;
	
	private String worksId;
	private String companyId;
	
	//返回
	private View backView;
	
	//底部
	private View askButton,commentButton,orderButton,rateButton;
	
	//意图
	private Intent intent;
	
	//返回数据
	ArrayList worksData;
	ArrayList worksList;
	
	//评论数
	String commentNum;
	private LinearLayout headerBlock;
	
	TextView titleView,dateView,authorView,commentCountView;
	
	//用户名
	String username;
	//标题
	String title;
	//日期
	String datetime;
	//作者
	String author;
	
	private ServerDao serverDao;
	/**
	 * Built at field setup with the no-argument Handler constructor, so it binds to the thread
	 * creating the activity, which is the main thread.
	 */
	public Handler handler=new CompanyWorkCaseHandler(this);
	private RequestListener worksListener=new CompanyWorkCaseListener(this) ;
	
	ArrayList<String> items;
	
	/**
	 * The header is inflated without a parent and starts with both its info block and itself GONE;
	 * nothing in this class makes it visible again.
	 */
	private void initViews() {
		headerView = getLayoutInflater().inflate(R.layout.companyworkcase_header, null);
		headerBlock=(LinearLayout) headerView.findViewById(R.id.companyworkcase_header_info);

		headerBlock.setVisibility(View.GONE);
		
		titleView=(TextView) headerView.findViewById(R.id.companyworkcase_header_title);
		dateView=(TextView) headerView.findViewById(R.id.companyworkcase_header_date);
		authorView = (TextView) headerView.findViewById(R.id.companyworkcase_header_author);
		commentCountView = (TextView) headerView.findViewById(R.id.companyworkcase_header_comment);
		headerView.setVisibility(View.GONE);
		worksList = new ArrayList();
		backView = findViewById(R.id.companyworkcase_back);
		listView= (ListView) findViewById(R.id.listView);
		// The header goes in before setAdapter in bindListeners, the order older ListView versions
		// require; onCreate keeps initViews ahead of bindListeners.
		listView.addHeaderView(headerView);
		adapter = new CompanyWorkCaseAdapter(CompanyWorkCase.this);
		
		askButton = findViewById(R.id.design_works_bottombar_ask);
		commentButton = findViewById(R.id.design_works_bottombar_comment);
		orderButton = findViewById(R.id.design_works_bottombar_order);
		rateButton = findViewById(R.id.design_works_bottombar_share);
		
	}
	
	private void bindListeners() {
		backView.setOnClickListener(this);
		listView.setAdapter(adapter);
		// The xUtils pause listener is set to keep loading images while scrolling and to pause
		// only during a fling.
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(this), false, true));
		
		askButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		orderButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
	}
	
	//分享
		private ShareMenuPopup sharePopup;
		private String defaultShareText = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？";
		private String defaultShareImage = "http://www.images.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";
		private String defaultShareTitle = "示例装修";
		private String defaultShareUrl = "www.baidu.com";
	
	@Override
	public void onClick(View view) {
		// Every branch that starts an activity reuses the field intent, so extras from an earlier
		// click stay on it; after a comment launch, the booking intent still carries title and
		// commentnum.
		switch(view.getId()){
		case R.id.companyworkcase_back://返回按钮
			finish();
			break;
		case R.id.design_works_bottombar_ask://提问按钮
			intent.setClass(CompanyWorkCase.this,AskQuestionsActivity.class);
			intent.putExtra("WORKSID", worksId);
			startActivity(intent);
			break;
		case R.id.design_works_bottombar_comment://评论按钮
			intent.setClass(CompanyWorkCase.this,CommentActivity.class);
			intent.putExtra("WORKSID",worksId);
			intent.putExtra("username", username);
			intent.putExtra("USERID", companyId);
			intent.putExtra("WORKSTYPE", "z");
			intent.putExtra("title", title);
			intent.putExtra("datetime", datetime);
			// commentNum is whatever the callback path stored; before the reply it is null and is
			// sent as such.
			intent.putExtra("commentnum", commentNum);
			startActivity(intent);
			break;
		case R.id.design_works_bottombar_order://预约按钮
			intent.setClass(CompanyWorkCase.this, OrderTwoActivity.class);
			intent.putExtra("OBJECTID", companyId);
			intent.putExtra("OBJECTNAME", username);
			startActivity(intent);
			break;
		case R.id.design_works_bottombar_share:
			// A new popup is made on each tap, filled from the fixed default strings rather than
			// from the loaded work; onResume dismisses it on return.
			sharePopup = new ShareMenuPopup(this);
			ShareContent shareContent = new ShareContent();
			shareContent.setImageUrl(defaultShareImage);
			shareContent.setText(defaultShareText);
			shareContent.setTitle(defaultShareTitle);
			shareContent.setUrl(defaultShareUrl);
			sharePopup.setShareContent(shareContent);
			sharePopup.showMenu();
			// Anchored to the R.id.main view at the bottom centre of the screen.
			sharePopup.showAtLocation((View) findViewById(R.id.main),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.companyworkcase);
		// Paired with ShareSDK.stopSDK in onDestroy.
		ShareSDK.initSDK(this);
		ExitApplication.getInstance().addActivity(this);
		worksId = getIntent().getStringExtra("WORKSID");
		username = getIntent().getStringExtra("username");
		companyId = getIntent().getStringExtra("COMPANYID");
		
		// Created before any click can reach onClick, which dereferences it.
		intent = new Intent();
		serverDao = new ServerDao(CompanyWorkCase.this, false);
		initViews();
		bindListeners();
		// Sent last, once the views and listeners exist for the reply to fill.
		serverDao.GetCompanyDesignWorksInfo(worksId, worksListener);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
		ShareSDK.stopSDK(this);
	}
	
	@Override
	protected void onResume() {
		// Coming back from a share target closes the popup left open.
		super.onResume();
		if(sharePopup != null) {
			sharePopup.dismiss();
		}
	}
}
