/*
 * Shows a company's details and its comments as two pages of a ViewPager, with tabs, a comment box
 * and a share menu. The WORKSID, username, pinglun and IMAGEURL extras feed the pages, the comment
 * count label and the share content. Submitting a comment needs a stored session: without one the
 * user is sent to LoginActivity, and with one ServerDao.CustomComment sends it.
 * NannyCompanyInfoHandler's message 1002 clears the box and raises the count. The comment receiver
 * and ShareSDK are started in onCreate and released in onDestroy.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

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
import com.lorvaren.xuanr_decorationapp.fragment.CommentFrangment;
import com.lorvaren.xuanr_decorationapp.fragment.NannyCompanyInfoFragment;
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

public class NannyCompanyInfo extends FragmentActivity implements OnClickListener{
	View commentTab;
	View infoTab;
	private View backButton;
	View submitButton;
	private ViewPager viewPager;
	EditText commentInput;
	int currentPage;
	private FragmentListAdapter pagerAdapter;
	private List pages;
	private Intent intent;
	private Map sessionMap;
	private ServerDao serverDao;
	private String worksId;
	String commentCount;
	TextView commentCountView;
	private String designerName;
	private String authorId;
	private String worksType;
	private ShareMenuPopup sharePopup;
	private String shareText = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？";
	private String shareImageUrl = "http://images.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";
	private String shareTitle = "示例";
	private String shareUrl = "www.baidu.com";
	/**
	 * Created with the activity, so its messages are handled on the thread that built the
	 * activity.
	 */
	public  Handler handler = new NannyCompanyInfoHandler(this);
	private TextWatcher textWatcher = new TextModeWatcher(this);
	private BroadcastReceiver commentReceiver = new CommentCountReceiver(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.nanny_company_info_layout);
		ShareSDK.initSDK(this);
		serverDao = new ServerDao(this,false);
		// Registered here and unregistered in onDestroy; the two calls must stay paired, or the
		// receiver leaks.
		registerCommentReceiver();
		worksType = "J";
		authorId = "6666688888";
		worksId = this.getIntent().getStringExtra("WORKSID");
		designerName = this.getIntent().getStringExtra("username");
		commentCount = this.getIntent().getStringExtra("pinglun");
		// Replaces the field's initial value, so the share image comes from the caller; a missing
		// extra sets it to null.
		shareImageUrl = this.getIntent().getStringExtra("IMAGEURL");
		// The extras must be read first, because initViews shows commentCount and initPages passes
		// the ids and the count to the fragments.
		initViews();
		bindListeners();
		initPages();
	}

	private void initViews() {
		intent = new Intent();
		backButton = findViewById(R.id.common_title_back);
		commentTab = findViewById(R.id.company_info_comment_tab);
		infoTab = findViewById(R.id.company_info_detail_tab);
		submitButton = findViewById(R.id.company_info_submit_comment);
		commentInput = (EditText) findViewById(R.id.company_info_comment_input);
		viewPager = (ViewPager) findViewById(R.id.vp_company_info);
		commentCountView = (TextView) findViewById(R.id.cleaning_konwledge_item_detail_time);
		// Created here and filled by initPages, which must therefore run after this method.
		pages = new ArrayList();
		commentCountView.setText(commentCount);
	}
	private void bindListeners(){
		backButton.setOnClickListener(this);
		infoTab.setOnClickListener(this);
		commentTab.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		findViewById(R.id.advertise_view_share).setOnClickListener(this);
		viewPager.setOnPageChangeListener(new PageSwitchListener(this));
		commentInput.addTextChangedListener(textWatcher);
	}
	private void registerCommentReceiver(){
		IntentFilter filter = new IntentFilter();
		// CommentCountReceiver gets only broadcasts with this action.
		filter.addAction("sendCommentSuccess2");
		registerReceiver(commentReceiver, filter);
	}
	private void initPages(){
		pages.add(new NannyCompanyInfoFragment(worksId));
		Map map =new HashMap();
		map.put("worksid", worksId);
		map.put("designername",designerName);
		map.put("authorid",authorId);
		map.put("commentnum", commentCount);
		map.put("WORKSTYPE", worksType);
		pages.add(new CommentFrangment(map));
		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), pages);
		viewPager.setAdapter(pagerAdapter);
		// A limit of 2 keeps both pages alive, so switching tabs rebuilds neither fragment.
		viewPager.setOffscreenPageLimit(2);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back:
			finish();
			break;
		case R.id.company_info_detail_tab:
			viewPager.setCurrentItem(0);
			break;
		case R.id.company_info_comment_tab:
			viewPager.setCurrentItem(1);
			break;
		case R.id.company_info_submit_comment:
			String comment = commentInput.getText().toString();
			// TextUtils.isEmpty treats null and "" alike; text made only of spaces still counts as
			// a comment.
			if(!TextUtils.isEmpty(comment)){
				submitComment(comment);
			}else{
				Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.advertise_view_share:
			sharePopup = new ShareMenuPopup(this);
			ShareContent shareContent = new ShareContent();
			shareContent.setImageUrl(shareImageUrl);
			// The designer name serves as both the text and the title; only the image and the link
			// come from fields.
			shareContent.setText(designerName);
			shareContent.setTitle(designerName);
			shareContent.setUrl(shareUrl);
			sharePopup.setShareContent(shareContent);
			sharePopup.showMenu();
			// The popup is anchored to the bottom centre of the root layout.
			sharePopup.showAtLocation((View) findViewById(R.id.company_info_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			
			break;
		}
	}

	private void submitComment(String string) {
		sessionMap = AccessTokenKeeper.readAccessToken(getApplicationContext());
		// An empty or missing SESSION counts as logged out.
		String SESSION = (String) sessionMap.get("SESSION");
		if(!TextUtils.isEmpty(SESSION)){
			String USERID = (String) sessionMap.get("USERID");
			// Sends the work id, author id, user id, work type, comment text and session;
			// RequestResultListener receives the reply.
			serverDao.CustomComment(worksId, authorId, USERID, worksType, string, SESSION, new RequestResultListener(this));
		}else{
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
		unregisterReceiver(commentReceiver);
		ShareSDK.stopSDK(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(sharePopup != null){
			// Closes the share menu when the user comes back, for example from a share target.
			sharePopup.dismiss();
		}
	}
}
