/*
 * Special-topic screen for one building. onCreate reads the building id, content id, user name,
 * plate code and image URL from the intent, sets up two NoScrollListViews (the first with a header
 * image and title) and sends four ServerDao requests. Each reply goes to its own callback class,
 * which fills one of the shared lists here and posts a code to uiHandler; SpecialTopicsHandler
 * then refreshes the matching adapter or the header. Click listeners read the shared lists and
 * reuse detailIntent to open detail screens, and the share button opens a ShareMenuPopup.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.share.ShareContent;
import com.lorvaren.xuanr_decorationapp.share.ShareMenuPopup;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.NoScrollListView;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.ArrayList;

public class SpecialTopics extends Activity implements View.OnClickListener {

	/**
	 * These lists are shared with the callback and listener classes: each reply either replaces
	 * one or appends to it, then posts a code to uiHandler.
	 */
	ArrayList headerData;
	ArrayList topicData;
	ArrayList secondTopicData;
	/**
	 * The row lists that TopicItemClickListener and SecondTopicItemClickListener index by
	 * position; index 3 of each row is the content id.
	 */
	ArrayList topicItems;
	ArrayList secondTopicItems;
	ArrayList advertList;

	TopicListAdapter topicAdapter;
	SecondTopicListAdapter secondTopicAdapter;

	/**
	 * A single Intent reused by openPlanDetail and TopicAdClickListener. Extras from an earlier
	 * tap stay on it unless a later tap overwrites them.
	 */
	Intent detailIntent;

	private ServerDao serverDao;

	private String buildingId;

	private String contentId;

	private String username;

	private View headerView;

	private NoScrollListView topicList;

	private NoScrollListView secondTopicList;

	private ImageView headerImage;

	private TextView headerTitle;

	private LinearLayout backLayout;

	/**
	 * Never changes in this class, so both list requests ask for page "0".
	 */
	private int pageIndex = 0;

	private String plateCode;

	private ShareMenuPopup sharePopup;
	private String defaultShareText = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？";

	/**
	 * Overwritten in onCreate by the IMAGEURL extra, which is the image the share button sends.
	 */
	private String defaultShareImage = "http://images.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";

	private String defaultShareTitle = "示例标题";

	private String shareUrl = "www.baidu.com";

	private View shareButton;

	/**
	 * Built with the activity on the main thread, so callbacks post codes here and the view
	 * updates run on that thread.
	 */
	public Handler uiHandler = new SpecialTopicsHandler(this);

	/**
	 * headerData index 0 is the image URL and index 1 the title text.
	 */
	final void updateHeader() {
		BitmapUtilsHolder.getBitmapUtils(this).display(headerImage, (String)headerData.get(0));
		String headTitle = (String) headerData.get(1);
		// append, not setText, so every 1003 adds a further title after the text already there.
		// The numeric img src is parsed by imageGetter as a resource id.
		headerTitle.append(Html.fromHtml("<img src=\"2130837688\">  " + headTitle, imageGetter, null));
	}

	/**
	 * Each callback holds this activity and writes into its fields directly.
	 */
	private ServerDao.RequestListener advertListener = new SpecialAdvertCallback(this);

	private ServerDao.RequestListener buildingListener = new BuildingTwoPageCallback(this);

	private ServerDao.RequestListener actListListener = new ActListCallback(this);

	private ServerDao.RequestListener wayContListener = new WayListCallback(this);

	Html.ImageGetter imageGetter = new HtmlImageGetter(this);

	/**
	 * Used by both item click listeners. It sends the given content id, together with this
	 * screen's building id and user name, to HotPlan.
	 */
	final void openPlanDetail(String contentId) {
		detailIntent.setClass(this, HotPlan.class);
		detailIntent.putExtra("CONTENTID", contentId);
		detailIntent.putExtra("BUILDINGID", buildingId);
		detailIntent.putExtra("username", username);
		startActivity(detailIntent);
	}

	/**
	 * 界面控件初始化
	 */
	private void initViews(){
		topicList = (NoScrollListView)findViewById(R.id.listview);
		secondTopicList = (NoScrollListView)findViewById(R.id.lst_second_topic_topic);
		topicAdapter = new TopicListAdapter(this);
		secondTopicAdapter = new SecondTopicListAdapter(this);

		// The lists exist before any request is sent, so the callbacks can add to them and the
		// handler can read them.
		headerData = new ArrayList();
		topicData = new ArrayList();
		secondTopicData = new ArrayList();
		advertList = new ArrayList();
		
		headerView = getLayoutInflater().inflate(R.layout.header_special_topic, null);
		headerTitle = (TextView)headerView.findViewById(R.id.tv_title_special_topic_header);
		headerImage = (ImageView)headerView.findViewById(R.id.img_special_topic_header);
		// The header becomes position 0 of topicList; that is why TopicItemClickListener ignores
		// position 0 and subtracts one.
		topicList.addHeaderView(headerView);
		backLayout = (LinearLayout)findViewById(R.id.layout_special_topic_back);
		shareButton = findViewById(R.id.btn_special_topic_share);
	}

	private void bindListeners(){
		shareButton.setOnClickListener(this);
		topicList.setAdapter(topicAdapter);
		secondTopicList.setAdapter(secondTopicAdapter);
		// On both lists, bitmap loading keeps running during scrolls and pauses only during
		// flings.
		topicList.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(this), false, true));
		secondTopicList.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(this), false, true));
		topicList.setOnItemClickListener(new TopicItemClickListener(this));
		secondTopicList.setOnItemClickListener(new SecondTopicItemClickListener(this));
		backLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_special_topic_back:
			finish();
			break;
		case R.id.btn_special_topic_share:
			// A new popup is built on every tap; onResume dismisses the most recent one.
			sharePopup = new ShareMenuPopup(this);
			ShareContent shareContent = new ShareContent();
			shareContent.setImageUrl(defaultShareImage);
			// The user name from the intent serves as both the share text and the share title.
			shareContent.setText(username);
			shareContent.setTitle(username);
			shareContent.setUrl(shareUrl);
			sharePopup.setShareContent(shareContent);
			sharePopup.showMenu();
			// The popup is anchored to the bottom centre of the special_topic view.
			sharePopup.showAtLocation((View) findViewById(R.id.special_topic), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.special_topics);

		// ShareSDK is started here and stopped in onDestroy.
		ShareSDK.initSDK(this);

		serverDao = new ServerDao(this, false);
		detailIntent = new Intent();
		buildingId = getIntent().getStringExtra("BUILDINGID");
		contentId = getIntent().getStringExtra("CONTENTID");
		username = getIntent().getStringExtra("username");
		plateCode = getIntent().getStringExtra("PLATECODE");
		// getStringExtra gives null when IMAGEURL is absent, and that null then replaces the
		// preset image URL.
		defaultShareImage = getIntent().getStringExtra("IMAGEURL");
		// initViews must run before the requests below, because the callbacks write into the lists
		// it creates.
		initViews();
		bindListeners();

		//获得楼盘的总单页信息
		serverDao.GetBuildingInfoTwoPage(buildingId, buildingListener);
		//获得专题参加列表信息
		serverDao.GetActWayListInfo(contentId, pageIndex + "", actListListener);
		//获得专题相关路径信息
		serverDao.GetWayContListInfo(contentId, pageIndex + "", wayContListener);
		//获得广告信息
		serverDao.GetAdvertMent("L", plateCode, "1", advertListener);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);

		ShareSDK.stopSDK(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes a share popup left open from a previous share tap when the screen resumes.
		if (sharePopup != null) {
			sharePopup.dismiss();
		}
	}

}
