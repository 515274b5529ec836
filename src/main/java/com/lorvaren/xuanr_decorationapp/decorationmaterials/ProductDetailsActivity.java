/*
 * Hosts a product's detail page and comment page as two child activities inside a swipeable pager,
 * with tabs, a comment box, a share menu and a comment counter around it. onCreate reads the
 * product, company, username, image URL and title extras, registers a broadcast receiver and
 * requests the comment info. setupPager starts GoodsInfoActivity and ADCommentActivity through a
 * LocalActivityManager and uses their decor views as pages. Sending a comment needs a stored
 * session; without one, LoginActivity opens instead. onDestroy releases the child activities, the
 * receiver, the DAO and ShareSDK.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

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
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADCommentActivity;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.share.ShareContent;
import com.lorvaren.xuanr_decorationapp.share.ShareMenuPopup;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;
import com.lorvaren.xuanr_decorationapp.view.CustomViewPager;

import java.util.ArrayList;
import java.util.Map;

public class ProductDetailsActivity extends Activity implements OnClickListener {

	private CustomViewPager viewPager;
	private View backView;

	private TextView titleView;
	private View shareView;

	View detailTab;
	View infoTab;
	View commentTab;
	EditText commentInput;
	
	TextView commentCount;
	/**
	 * Given to the comment page as commentnum when setupPager runs; it is null until something
	 * assigns it.
	 */
	String commentNum;
	private ServerDao serverDao;
	
	private ShareMenuPopup sharePopup;
	
	private Context context = null;
	private LocalActivityManager activityManager = null;

	private Intent intent;

	private String workType;

	// comment
	private String productId;
	private String companyId;
	private String username;
	
	int pageIndex;
	private String productTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_website_details);
		ShareSDK.initSDK(this);
		workType = "C";
		
		context = this;
		serverDao = new ServerDao(this, false);
		// With singleMode true, at most one child activity is resumed at a time; dispatchCreate
		// has to follow before any child is started.
		activityManager = new LocalActivityManager(this, true);// 提供activity
		activityManager.dispatchCreate(savedInstanceState);
		productId = getIntent().getStringExtra("PRODUCTID");
		companyId = getIntent().getStringExtra("COMPANYID");
		username = getIntent().getStringExtra("username");
		// Replaces the default set by the field initializer, because initializers run before
		// onCreate; if the extra is missing, the value becomes null.
		shareImageUrl = getIntent().getStringExtra("IMAGEURL");
		productTitle = getIntent().getStringExtra("title");
		
		registerCommentReceiver();
		
		
		intent = new Intent();
		initViews();
		bindClicks();
		
		serverDao.getCommentTextInfo(productId, commentListener);
	}

	private View startChildActivity(String activityId, Intent intent) {
		// Starts, or reuses, the child registered under activityId and returns its window's decor
		// view for use as a pager page.
		return activityManager.startActivity(activityId, intent).getDecorView();
	}
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_content);
		titleView.setText("产品详情");
		backView = findViewById(R.id.product_details_back);
		shareView = findViewById(R.id.product_details_share);

		detailTab = findViewById(R.id.product_details_information);
		infoTab = findViewById(R.id.product_details_details);
		commentTab = findViewById(R.id.product_details_comment);
		commentInput = (EditText) findViewById(R.id.product_details_comment_input);
		commentCount = (TextView)findViewById(R.id.product_details_comment_count);
		viewPager = (CustomViewPager) findViewById(R.id.viewpager);
	}

	private void bindClicks() {
		shareView.setOnClickListener(this);
		backView.setOnClickListener(this);
		detailTab.setOnClickListener(this);
		infoTab.setOnClickListener(this);
		commentTab.setOnClickListener(this);
		commentInput.addTextChangedListener(commentWatcher);
	}

	final void setupPager() {
		ArrayList pageItems = new ArrayList();

		Intent goodsIntent = new Intent(context, GoodsInfoActivity.class);
		goodsIntent.putExtra("PRODUCTID", productId);
		pageItems.add(startChildActivity("GoodsInfoActivity", goodsIntent));

		Intent commentIntent = new Intent(context, ADCommentActivity.class);
		commentIntent.putExtra("WORKSID", productId);
		commentIntent.putExtra("USERID", companyId);
		commentIntent.putExtra("username", username);
		commentIntent.putExtra("WORKSTYPE", workType);
		commentIntent.putExtra("title", productTitle);
		// commentNum is read at this moment, so the comment page receives whatever value it holds
		// when setupPager is called.
		commentIntent.putExtra("commentnum", commentNum);
		pageItems.add(startChildActivity("ADCommentActivity", commentIntent));
		// Page 0 is GoodsInfoActivity and page 1 is ADCommentActivity; the tab handlers in onClick
		// depend on this order.
		viewPager.setAdapter(new ProductPagerAdapter(this,pageItems));
		
		viewPager.setCurrentItem(0);
		
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	private void submitComment(String content) {
		// The stored token comes back as a map; only a non-empty SESSION counts as signed in.
		Map user = AccessTokenKeeper.readAccessToken(getApplicationContext());
		String session = (String) user.get("SESSION");
		if (!TextUtils.isEmpty(session)) {
			// This local variable shadows the field. It holds the signed-in user's USERID, while
			// this.companyId is the product's company from the intent; both are passed to
			// CustomComment.
			String companyId = (String) user.get("USERID");
			serverDao.CustomComment(productId, this.companyId, companyId,
					workType, content, session, new CommentSubmitListener(this));
		} else {
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
	}
	
	private ServerDao.RequestListener commentListener = new CommentCountListener(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.product_details_information:
			// The information tab shows page 1, the comment page, and the details tab shows page
			// 0, the goods page.
			viewPager.setCurrentItem(1);
			break;
		case R.id.product_details_back:
			finish();
			break;
	
		case R.id.product_details_details:
			viewPager.setCurrentItem(0);
			break;
		case R.id.product_details_share:
			sharePopup = new ShareMenuPopup(ProductDetailsActivity.this);
			ShareContent content = new ShareContent();
			// The share image is the IMAGEURL extra, and the share text is the username extra,
			// which is the company name when this screen is reached from MaterialSeries.
			content.setImageUrl(shareImageUrl);
			content.setText(username);
			content.setTitle(productTitle);
			content.setUrl(shareLinkUrl);
			sharePopup.setShareContent(content);
			sharePopup.showMenu();
			sharePopup.showAtLocation((View) ProductDetailsActivity.this
					.findViewById(R.id.product_details_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
					0, 0);
			break;
		case R.id.product_details_comment:
			String commentString = commentInput.getText().toString();
			
			// Empty input is refused with a short toast and is never sent.
			if (!TextUtils.isEmpty(commentString)) {
				submitComment(commentString);

			} else {
				Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
			}

			break;

		}

	}

	/**
	 * Listens for the sendCommentSuccess2 action. It must stay paired with the unregister in
	 * onDestroy, which throws IllegalArgumentException if the receiver was never registered.
	 */
	protected void registerCommentReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("sendCommentSuccess2");
		this.registerReceiver(commentSuccessReceiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Child activities are destroyed first, and they count as finishing only when this
		// activity is finishing.
		activityManager.dispatchDestroy(isFinishing());
		this.unregisterReceiver(commentSuccessReceiver);
		serverDao.setExit(true);
		ShareSDK.stopSDK(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Closes a share menu left open, for instance after coming back from a share target.
		if (sharePopup != null) {
			sharePopup.dismiss();
		}
	}
	
	private String shareTextDefault = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？";
	private String shareImageUrl = "http://pics.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";
	private String shareTitleDefault ="安泰坊";
	private String shareLinkUrl = "www.baidu.com";
	
	
	public Handler handler = new CommentHandler(this);
	
	/**
	 * Both fields are created with the activity, so they already exist when bindClicks and
	 * registerCommentReceiver use them during onCreate.
	 */
	private TextWatcher commentWatcher = new CommentInputWatcher(this);
	
	private BroadcastReceiver commentSuccessReceiver = new CommentSuccessReceiver(this);
}
