/*
 * Detail screen for one knowledge item. onCreate reads the item id and image from the intent,
 * binds views and listeners, registers the comment receiver and requests the details.
 * KnowledgeInfoLoadListener stores the reply in knowledgePage and posts 1001; the handler then
 * fills title, author, date and count and calls setupPages to build a two-page pager of content
 * and comments. To post a comment, sendComment sends the stored session or opens login, and
 * CommentSubmitListener with message 1002 clears the box and bumps the count. The package-visible
 * fields are state that these helper classes read and write.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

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
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.fragment.CommentFrangment;
import com.lorvaren.xuanr_decorationapp.fragment.KnowledgeInfoFragment;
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

/**
 *装修知识详情列表界面
 *
 */
public class DecorationKnowledgeInfo extends FragmentActivity implements View.OnClickListener {

	private TextView titleView;
	/**
	 * Shown while the content page, index 0, is current; tapping it moves to the comments page.
	 * tabTwoView plays the same role for index 1.
	 */
	View tabOneView;
	View tabTwoView;
	private View backButton;
	TextView commentCountView;
	private ViewPager viewPager;
	private List fragments;
	private FragmentListAdapter pagerAdapter;
	private Map accessToken;
	EditText commentInput;
	View sendButton;
	String title;
	String designerName;
	String dateTime;
	/**
	 * Comment count as decimal text. It is null until message 1001 is handled, and it is
	 * incremented by parsing in both the handler and the receiver.
	 */
	String commentCount;
	private String workType;
	private String authorId;
	private String worksId;
	private String shareUrl = "www.baidu.com";
	private String shareText = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？";
	private String imageUrl = "http://www.pictures.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";
	private String shareName = "扬家";
	private ShareMenuPopup sharePopup;
	private ServerDao serverDao;
	private Intent intent;
	/**
	 * Message 1001 applies the loaded details and 1002 finishes a posted comment; see
	 * KnowledgeInfoHandler.
	 */
	public Handler handler = new KnowledgeInfoHandler(this);
	/**
	 * Detail reply read by position: 0 title, 1 author, 2 raw date-time, 3 comment count.
	 */
	ArrayList knowledgePage = null;
	/**
	 * Set by CommentTextWatcher: 1 if tabOneView was visible when an edit began, 2 if tabTwoView
	 * was, and 0 before any edit.
	 */
	int currentTab;
	private ServerDao.RequestListener detailListener = new KnowledgeInfoLoadListener(this);
	private TextWatcher commentWatcher = new CommentTextWatcher(this);
	private BroadcastReceiver commentSuccessReceiver = new CommentSuccessReceiver(this);

	/**
	 * 发表评论
	 */
	private void sendComment(String content) {
		// The token is read on every send, so a login made through LoginActivity counts on the
		// next tap without reopening this screen.
		accessToken = AccessTokenKeeper.readAccessToken(getApplicationContext());
		String session = (String) accessToken.get("SESSION");
		// An empty or missing session counts as logged out, so the shared intent is pointed at
		// LoginActivity instead of posting the comment.
		if (!TextUtils.isEmpty(session)) {
			String userId = (String) accessToken.get("USERID");
			serverDao.CustomComment(worksId, authorId, userId, workType, content, session, new CommentSubmitListener(this));
		} else {
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	/*
	 * 设置页面切换
	 */
	final void setupPages() {
		// It appends to fragments, so it is meant to run once, after message 1001 has filled
		// designerName, dateTime, title and commentCount, which the comments page receives below.
		// Page 0 is content and page 1 is comments.
		fragments.add(new KnowledgeInfoFragment(worksId));
		Map<String, String> commentData = new HashMap<String, String>();
		commentData.put("worksid", worksId);
		commentData.put("designername", designerName);
		commentData.put("authorid", authorId);
		commentData.put("datetime", dateTime);
		commentData.put("title", title);
		commentData.put("commentnum", commentCount);
		commentData.put("WORKSTYPE", workType);
		fragments.add(new CommentFrangment(commentData));

		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// A limit of 2 keeps both pages alive, so neither is rebuilt when swiping between them.
		viewPager.setOffscreenPageLimit(2);
	}

	private void bindViews() {
		// This single Intent is reused by sendComment for the login redirect.
		intent = new Intent();
		backButton = findViewById(R.id.backButton);
		tabOneView = findViewById(R.id.tabOneView);
		tabTwoView = findViewById(R.id.tabTwoView);
		sendButton = findViewById(R.id.sendButton);
		commentInput = (EditText) findViewById(R.id.commentEdit);
		viewPager = (ViewPager) findViewById(R.id.pager);
		commentCountView = (TextView) findViewById(R.id.commentNum);
		fragments = new ArrayList();
		titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText("内容详情");
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		tabTwoView.setOnClickListener(this);
		tabOneView.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		findViewById(R.id.shareButton).setOnClickListener(this);
		// The page listener keeps the tab views in step with swipes, and the text watcher toggles
		// the send button.
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		commentInput.addTextChangedListener(commentWatcher);
	}

	/*
	 * 注册评论成功的广播接受者
	 */
	private void registerCommentReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("sendCommentSuccess2");
		// Paired with the unregisterReceiver in onDestroy, so the receiver lives exactly as long
		// as the activity.
		registerReceiver(commentSuccessReceiver, filter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		// Each tab view opens the other page: tabOneView goes to comments (1) and tabTwoView back
		// to content (0).
		case R.id.tabOneView:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tabTwoView:
			viewPager.setCurrentItem(0);
			break;
		case R.id.shareButton:
			sharePopup = new ShareMenuPopup(this);
			ShareContent shareContent = new ShareContent();
			shareContent.setImageUrl(imageUrl);
			// The share text is the author name, not shareText.
			shareContent.setText(designerName);
			shareContent.setTitle(title);
			shareContent.setUrl(shareUrl);
			sharePopup.setShareContent(shareContent);
			sharePopup.showMenu();
			sharePopup.showAtLocation((View) findViewById(R.id.rootView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.sendButton:
			String content = commentInput.getText().toString();
			if (!TextUtils.isEmpty(content)) {
				sendComment(content);
			} else {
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
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 禁止横竖屏切换
		
		setContentView(R.layout.decoration_knowledge_info);
		// ShareSDK is started here and stopped again in onDestroy.
		ShareSDK.initSDK(this);

		// 注册评论成功的广播接受者
		registerCommentReceiver();

		serverDao = new ServerDao(this, false);
		// workType and authorId are fixed here and passed both to the comment post and to the
		// comments page.
		workType = "K";
		authorId = "6666688888";
		worksId = getIntent().getStringExtra("WORKSID");
		// Replaces the default imageUrl with the one the list screen passed; the share menu uses
		// it.
		imageUrl = getIntent().getStringExtra("IMAGEURL");
		// bindViews must come before bindListeners, which uses the views it finds. The request
		// goes last so that commentCountView exists when the handler updates it.
		bindViews();
		bindListeners();
		serverDao.GetDecorationKnowledgeInfo(worksId, detailListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
		ShareSDK.stopSDK(this);
		unregisterReceiver(commentSuccessReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Dismisses any share menu still open when this screen returns to the foreground.
		if (sharePopup != null) {
			sharePopup.dismiss();
		}
	}

}
