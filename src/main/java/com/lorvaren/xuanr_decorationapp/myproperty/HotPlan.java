/*
 * Shows one work item as two pager pages, a plan page and a comment page, with tabs that switch
 * between them, a comment box that posts through the server, and a share popup. onCreate reads the
 * item's ids and image URL from the launching intent, registers a receiver for the
 * "sendCommentSuccess2" broadcast and requests the item's data, but it does not build the views.
 * initViews creates the shared intent and copies datetime, title and commentNum into the comment
 * page's map at the moment it runs. It must therefore run after those fields hold the loaded
 * values and before bindListeners, whose targets it looks up.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.fragment.CommentFrangment;
import com.lorvaren.xuanr_decorationapp.fragment.MyPropertyHotFragment;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.share.ShareContent;
import com.lorvaren.xuanr_decorationapp.share.ShareMenuPopup;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;
import com.lorvaren.xuanr_decorationapp.util.FragmentListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotPlan extends FragmentActivity implements View.OnClickListener{
	
	private LinearLayout backButton, shareButton;
	LinearLayout commentTab, planTab, sendButton;
	private ViewPager pager;
	private List pages;
	private FragmentListAdapter pagerAdapter;
	private Intent intent;
	private Map accessToken;
	private String contentId,buildingId,workType,username;
	TextView titleView,countView; 
	ArrayList items;
	EditText commentInput;  //评论输入框
	
	String subtitle,
	       datetime,
	       title,
	       commentNum;
	int     commentCount;
	
	private ServerDao server;
	private ShareMenuPopup sharePopup;
	/********************分享部分**********************/
	private String shareContent ="这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？" ;
	private String shareTitle = "张三";
	private String shareUrl = "www.baidu.com";
	private String imageUrl="http://images.example/uploads/sample.jpg";
	public Handler handler = new HotPlanHandler(this);
	private RequestListener dataListener = new HotPlanDataListener(this);
	
	

    private TextWatcher inputWatcher = new SearchTextWatcher(this);
    
   //评论发送相应
   private void sendComment(String content) {
        // The access token is read again on every send, so a login finished in LoginActivity
        // counts from the next send. Posting needs a non-empty SESSION; without one, the user is
        // sent to LoginActivity through the intent made in initViews.
        accessToken = AccessTokenKeeper.readAccessToken(getApplicationContext());
        String session = (String) accessToken.get("SESSION");
        if (!TextUtils.isEmpty(session)) {
            String userId = (String) accessToken.get("USERID");
            // The work type is sent as the literal "L", the same value onCreate puts in workType.
            server.CustomComment(contentId,buildingId, userId, "L", content, session, new CommentResultListener(this));
        } else {
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
    }
	
	/** 初始化控件 */
	final void initViews() {
		intent = new Intent();
		backButton = (LinearLayout) findViewById(R.id.hot_plan_back);
		shareButton = (LinearLayout) findViewById(R.id.top_bar_share_button);
		commentTab = (LinearLayout) findViewById(R.id.tab_comment);
		planTab = (LinearLayout) findViewById(R.id.tab_plan);
		sendButton = (LinearLayout) findViewById(R.id.send_comment_button);
		commentInput = (EditText) findViewById(R.id.comment_input);
		pager = (ViewPager) findViewById(R.id.view_pager);
		titleView = (TextView) findViewById(R.id.hot_plan_title);
		countView = (TextView) findViewById(R.id.browse_count);
		pages = new ArrayList();
		// The plan page comes first and the comment page second, which is the order the tab clicks
		// rely on: page 0 for plan, page 1 for comment.
		MyPropertyHotFragment Myproperty_hot_plan = new MyPropertyHotFragment(contentId,username);
		pages.add(Myproperty_hot_plan);
		// The map is filled at this point, so later changes to title or commentNum do not reach
		// the comment page.
		Map comment_data = new HashMap();
		comment_data.put("worksid", contentId);
		comment_data.put("designername", username);
		comment_data.put("authorid", buildingId);
		comment_data.put("datetime", datetime);
		comment_data.put("title", title);
		comment_data.put("commentnum", commentNum);
		comment_data.put("WORKSTYPE", workType);
		CommentFrangment Myproperty_comment_plan = new CommentFrangment(comment_data);
		pages.add(Myproperty_comment_plan);

		pagerAdapter = new FragmentListAdapter(this.getSupportFragmentManager(), pages);
		pager.setAdapter(pagerAdapter);
		// A limit of 2 covers both pages, so neither is destroyed while swiping.
		pager.setOffscreenPageLimit(2);

	}

	/** 添加事件监听 */
	final void bindListeners() {
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		planTab.setOnClickListener(this);
		commentTab.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		commentInput.addTextChangedListener(inputWatcher);

	}

	private BroadcastReceiver commentReceiver = new CommentSuccessReceiver(this);
		
	/** 注册广播 */
	private void registerCommentReceiver() {
		// Paired with unregisterReceiver in onDestroy, which throws IllegalArgumentException if
		// this registration never happened.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("sendCommentSuccess2");
		registerReceiver(commentReceiver, intentFilter);
	}

	/** 控件响应 */
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.hot_plan_back:
			finish();
			break;
		case R.id.top_bar_share_button:
			// A new popup is built on each tap. It shares imageUrl from the launching intent,
			// username as the text, title, and shareUrl.
			sharePopup = new ShareMenuPopup(this);
			ShareContent shareContent = new ShareContent();
			shareContent.setImageUrl(imageUrl);
			shareContent.setText(username);
			shareContent.setTitle(title);
			shareContent.setUrl(shareUrl);
			sharePopup.setShareContent(shareContent);
			sharePopup.showMenu();
			sharePopup.showAtLocation((View) findViewById(R.id.share_sdk), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.tab_comment:
			pager.setCurrentItem(1);
			break;
		case R.id.tab_plan:
			pager.setCurrentItem(0);
			break;
		case R.id.send_comment_button:
			String content = commentInput.getText().toString();
			// TextUtils.isEmpty rejects only a zero-length string, so input made of spaces alone
			// is still sent.
			if(!TextUtils.isEmpty(content)){
				sendComment(content);
			}else{
				Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.hot_big_plan);
		// ShareSDK is started here and stopped in onDestroy, so its lifetime matches this
		// activity's.
		ShareSDK.initSDK(this);
		server = new ServerDao(this, false);
		ExitApplication.getInstance().addActivity(this);
		registerCommentReceiver();

		workType = "L"; // 工作类型
		// These extras match what ResidentialCompanyInfo puts when it opens this screen:
		// CONTENTID, BUILDINGID, username and IMAGEURL.
		contentId = this.getIntent().getStringExtra("CONTENTID");
		buildingId = this.getIntent().getStringExtra("BUILDINGID");  
		username = this.getIntent().getStringExtra("username" );
		// This replaces imageUrl's initial value; if the extra is absent, imageUrl becomes null.
		imageUrl = this.getIntent().getStringExtra("IMAGEURL"); 
		items = new ArrayList();
		server.GetBuildingWayActInfo(contentId, dataListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(commentReceiver);
		server.setExit(true);
		ShareSDK.stopSDK(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On returning to this screen, for example after a share target finishes, a popup left
		// open is closed.
		if (sharePopup != null) {
			sharePopup.dismiss();
		}
	}

}
