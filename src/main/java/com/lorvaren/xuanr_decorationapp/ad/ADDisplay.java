/*
 * Hosts an ad as two swipeable pages: its images in ImagePagerActivity and its comments in
 * ADCommentActivity. Both are started as embedded child activities through a LocalActivityManager
 * and placed in a CustomViewPager. The bars hold close, share, tab switching and a text box whose
 * send button posts a comment through ServerDao. commentCount is raised by DisplayHandler after a
 * text comment succeeds and by PagerReceiver after a rating succeeds on the comment page. Each
 * then broadcasts "sendADCommentSuccess" so the comment page reloads.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.share.ShareContent;
import com.lorvaren.xuanr_decorationapp.share.ShareMenuPopup;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;
import com.lorvaren.xuanr_decorationapp.util.ImagePagerActivity;
import com.lorvaren.xuanr_decorationapp.view.CustomViewPager;

import java.util.ArrayList;
import java.util.Map;

public class ADDisplay extends Activity implements View.OnClickListener {

	private TextView titleView;
	private View closeButton;
	private View shareButton;
	EditText commentInput;
	private CustomViewPager viewPager;
	private Context context = null;
	private LocalActivityManager activityManager = null;
	TextView commentCountView;
	View commentTab;
	/**
	 * Index of the page last reported by the "ONCHANGERPAGERACTIONNAME" broadcast. Sharing uses it
	 * to pick an image URL and title, so it must be below the size of both lists.
	 */
	int currentPage;
	View adTab;

	/**
	 * Which tab was showing when typing began: 1 for the comment tab, 2 for the ad tab.
	 * InputWatcher writes and reads it.
	 */
	int inputMode;
	View sendButton;
	/**
	 * Comment count as a decimal string; it is parsed and incremented in place, so it must hold an
	 * integer.
	 */
	String commentCount;

	private String adId;
	/**
	 * Set to "A" in onCreate and sent with each text comment and to the comment page.
	 */
	private String worksType;
	private String title;

	RelativeLayout bottomBar;
	RelativeLayout topBar;

	private ServerDao serverDao;

	/**
	 * Parallel to imageTitles and indexed by currentPage when sharing; both come from the
	 * launching Intent.
	 */
	private ArrayList imageUrls;
	private ArrayList imageTitles;

	private Intent loginIntent;

	private ShareMenuPopup sharePopup;

	private String defaultShareText = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？";
	private String defaultShareImage = "http://share.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";
	private String defaultShareTitle = "示例装饰";
	private String shareUrl = "www.baidu.com";

	/**
	 * DisplaySubmitListener posts message 1001 here after a successful send.
	 */
	public Handler uiHandler = new DisplayHandler(this);

	private TextWatcher inputWatcher = new InputWatcher(this);

	private BroadcastReceiver pagerReceiver = new PagerReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置竖屏
		setContentView(R.layout.activity_ad_main);

		ShareSDK.initSDK(this);
		serverDao = new ServerDao(this, false);

		context = this;
		worksType = "A";
		currentPage = 0;
		// In single mode only one child activity is active at a time. dispatchCreate must follow
		// so the children get the saved state, and onDestroy ends them with dispatchDestroy.
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);

		final Intent intent = getIntent();
		imageUrls = intent.getStringArrayListExtra("image_urls");
		imageTitles = intent.getStringArrayListExtra("stringlist");
		adId = intent.getStringExtra("ADID");
		title = intent.getStringExtra("title");
		commentCount = intent.getStringExtra("commentnum");

		registerReceivers();

		loginIntent = new Intent();

		initViews();
		initListeners();

		// The count is shown before the pages are built, from the Intent's "commentnum" extra.
		commentCountView.setText(commentCount);
		initPager();
	}

	/**
	 * Starts the child activity under the given id and returns its window's root view, which
	 * becomes one pager page.
	 */
	private View startChildActivity(String id, Intent intent) {
		return activityManager.startActivity(id, intent).getDecorView();
	}

	/**
	 * Posts a text comment for this ad under the same fixed user id that initPager gives the
	 * comment page. Without a stored SESSION the user is sent to LoginActivity and nothing is
	 * sent. The send button only calls this with non-empty text.
	 */
	private void submitComment(String text) {
		Map sessionMap = AccessTokenKeeper.readAccessToken(getApplicationContext());
		String session = (String) sessionMap.get("SESSION");
		if (!TextUtils.isEmpty(session)) {
			String loginUserId = (String) sessionMap.get("USERID");
			serverDao.CustomComment(adId, "6666688888",
					loginUserId, worksType, text, session,
					new DisplaySubmitListener(this));
		} else {
			loginIntent.setClass(this, LoginActivity.class);
			startActivity(loginIntent);
		}
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.activity_title);
		titleView.setText("广告展示");
		closeButton = findViewById(R.id.close_button);
		shareButton = findViewById(R.id.share_button);
		commentTab = findViewById(R.id.comment_tab);
		adTab = findViewById(R.id.ad_tab);
		sendButton = findViewById(R.id.send_button);
		commentInput = (EditText) findViewById(R.id.comment_edittext);
		commentCountView = (TextView) findViewById(R.id.comment_num);
		viewPager = (CustomViewPager) findViewById(R.id.ad_view_pager);
		bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
		topBar = (RelativeLayout) findViewById(R.id.top_bar);
	}

	private void initListeners() {
		shareButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		commentTab.setOnClickListener(this);
		adTab.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		commentInput.addTextChangedListener(inputWatcher);
	}

	/**
	 * Builds the two pages in a fixed order, images at index 0 and comments at index 1, which the
	 * tab clicks rely on. Both children get the same adId, so they refer to the same item.
	 * DisplayHandler message 1002 also calls this.
	 */
	final void initPager() {
		ArrayList<View> pageViews = new ArrayList<View>();
		Intent intentAD = new Intent(context, ImagePagerActivity.class);

		intentAD.putExtra("image_urls", imageUrls);
		intentAD.putExtra("isAD", "true");
		intentAD.putExtra("stringlist", imageTitles);
		// Opens the image pager on its first image, matching currentPage's starting value of 0.
		intentAD.putExtra("image_index", 0);
		View view = startChildActivity("ImagePagerActivity", intentAD);
		pageViews.add(view);

		Intent intentComment = new Intent(context, ADCommentActivity.class);
		intentComment.putExtra("WORKSID", adId);
		intentComment.putExtra("USERID", "6666688888");
		intentComment.putExtra("WORKSTYPE", worksType);
		intentComment.putExtra("title", title);
		intentComment.putExtra("commentnum", commentCount);

		view = startChildActivity("ADCommentActivity", intentComment);
		pageViews.add(view);

		viewPager.setAdapter(new ADPagerAdapter(this, pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ADPageChangeListener(this));
	}

	/**
	 * Must stay paired with unregisterReceiver in onDestroy.
	 */
	protected void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("onClickPagerListener");
		filter.addAction("sendCommentSuccess2");
		filter.addAction("ONCHANGERPAGERACTIONNAME");
		registerReceiver(pagerReceiver, filter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.close_button:
			finish();
			break;
		case R.id.share_button:
			sharePopup = new ShareMenuPopup(this);
			ShareContent shardcontenter = new ShareContent();
			// currentPage picks both the image and its title, so both lists need an entry at that
			// index.
			shardcontenter.setImageUrl((String) imageUrls.get(currentPage));
			shardcontenter.setText((String) imageTitles.get(currentPage));
			shardcontenter.setTitle(title);
			shardcontenter.setUrl(shareUrl);
			// The whole URL list is also passed, as an array sized to the list.
			String[] ss = (String[]) imageUrls.toArray(new String[imageUrls
					.size()]);
			Log.i("INFO", "AD_imageUrlArray:" + ss.length);
			shardcontenter.setImageArray(ss);
			sharePopup.setShareContent(shardcontenter);
			sharePopup.showMenu();
			// The popup is anchored at the bottom centre of outsideView.
			sharePopup.showAtLocation((View) findViewById(R.id.outsideView),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.comment_tab:
			viewPager.setCurrentItem(1);
			break;
		case R.id.ad_tab:
			viewPager.setCurrentItem(0);
			break;
		case R.id.send_button:
			String text = commentInput.getText().toString();
			if (!TextUtils.isEmpty(text)) {
				submitComment(text);
			} else {
				Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the embedded children; isFinishing tells them whether this host is going away for
		// good.
		activityManager.dispatchDestroy(isFinishing());
		serverDao.setExit(true);
		unregisterReceiver(pagerReceiver);
		ShareSDK.stopSDK(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (sharePopup != null) {
			sharePopup.dismiss();
		}
	}
}
