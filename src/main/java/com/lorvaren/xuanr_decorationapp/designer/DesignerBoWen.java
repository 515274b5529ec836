/*
 * Shows one designer post or work case taken from the launching intent. onCreate stores the
 * extras, sets the title from WorkStype ("B" or "Z"), registers a receiver for
 * "sendCommentSuccess2" and asks the ServerDao for the work through worksListener. initViews
 * builds a two-page ViewPager: page 0 is a HotFragment and page 1 a CommentFrangment fed a map of
 * the work fields. bindListeners wires the tabs, the send and share buttons and the text watcher.
 * onDestroy unregisters the receiver and stops ShareSDK, pairing the setup in onCreate.
 */
package com.lorvaren.xuanr_decorationapp.designer;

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
import com.lorvaren.xuanr_decorationapp.fragment.HotFragment;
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

/**
 * 装修设计精彩博文页面
 */
public class DesignerBoWen extends FragmentActivity implements OnClickListener {

	private ShareMenuPopup sharePopup; // 出现分享列表的对话框

	ArrayList<String> items;
	private ServerDao serverDao;// 数据接口对象

	private String worksId;// 作品ID
	private String workType;
	private String designerName;// 设计师姓名
	private String authorId;// 作者ID
	/**
	 * Reread on every send, so a login made after this screen opened is picked up on the next
	 * attempt.
	 */
	private Map tokenMap;// session和userid的登陆信息
	private String sampleComment = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？";
	/**
	 * Replaced in onCreate by the IMAGEURL extra; the share menu sends whatever value is here.
	 */
	private String imageUrl = "http://images.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";
	private String defaultName = "示例名称";
	private String shareSiteUrl = "www.baidu.com";

	private View backButton;// 返回按钮
	private View shareButton;
	View commentTab, hotTab, sendButton;
	EditText commentInput;// 评论的文本输入框
	private ViewPager pager;// 页面的显示容器
	private List pageFragments;// 页面集合
	TextView commentCountText;
	/**
	 * dateTime, title and commentNum go into the comment page's map, and title also goes into the
	 * share title. onCreate does not set them, so they must be filled before initViews or null is
	 * passed on.
	 */
	String dateTime;
	String title;
	String commentNum;

	private Intent intent;// Class跳转对象
	private FragmentListAdapter pagerAdapter;// ViewPager适配器

	int pageIndex;

	public Handler handler = new DesignerBoWenHandler(this);
	private RequestListener worksListener = new ThreePageListener(this);// 查询博文信息的监听器

	// 文本输入框输入文字时触发的动作
	private TextWatcher commentWatcher = new SearchTextWatcher(this);

	// 自定义评论的广播接收器
	private BroadcastReceiver commentSuccessReceiver = new CommentSuccessReceiver(this);

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// 屏幕方向为竖向
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_bowen);
		ShareSDK.initSDK(this);
		serverDao = new ServerDao(this, false);
		// 注册自定义评论广播接收器
		registerSendReceiver();
		//博文类型
		workType = getIntent().getStringExtra("WorkStype");
		TextView titleText = (TextView) findViewById(R.id.bowen_title_text);
		// Any other type leaves the title text as the layout sets it.
		if ("B".equals(workType)) {
			titleText.setText("精彩博文");
		} else if ("Z".equals(workType)) {
			titleText.setText("作品案列");
		}
		// 作品ID
		worksId = getIntent().getStringExtra("WORKSID");
		// 设计师的名称
		designerName = getIntent().getStringExtra("username");
		// 设计师编号
		authorId = getIntent().getStringExtra("USERID");
		// 图片url路径
		imageUrl = getIntent().getStringExtra("IMAGEURL");
		items = new ArrayList();
		// The reply arrives through worksListener; the pager is not built here.
		serverDao.GetDesignWorksInfo(worksId, worksListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering matches the registration in onCreate; unregisterReceiver throws
		// IllegalArgumentException if the receiver was not registered.
		unregisterReceiver(commentSuccessReceiver);
		serverDao.setExit(true);
		ShareSDK.stopSDK(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes a share menu still open when the user comes back to this screen.
		if (sharePopup != null) {
			// 隐藏菜单
			sharePopup.dismiss();
		}
	}

	/**
	 * Must run before bindListeners, which uses the views found here. The order of the pages fixes
	 * the tab indexes used in onClick: HotFragment is page 0 and the comment fragment page 1.
	 */
	final void initViews() {
		intent = new Intent();
		backButton = findViewById(R.id.bowen_back_button);
		shareButton = findViewById(R.id.share_btn);
		commentTab = findViewById(R.id.comment_tab);
		hotTab = findViewById(R.id.hot_tab);
		sendButton = findViewById(R.id.send);
		commentInput = (EditText) findViewById(R.id.comment_input);
		pager = (ViewPager) findViewById(R.id.viewpager);
		commentCountText = (TextView) findViewById(R.id.comment_count_text);

		// 初始化ViewPager页面集合
		pageFragments = new ArrayList();

		pageFragments.add(new HotFragment(worksId,designerName));
		// 封装博文作品信息
		Map map = new HashMap();
		map.put("worksid",worksId);
		map.put("designername", designerName);
		map.put("authorid", authorId);
		map.put("datetime", dateTime);
		map.put("title", title);
		map.put("commentnum", commentNum);
		map.put("WORKSTYPE", workType);
		pageFragments.add(new CommentFrangment(map));

		// 给ViewPager绑定Adapter
		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), pageFragments);
		// With two pages and an offscreen limit of 2, both fragments stay alive while switching
		// tabs.
		pager.setAdapter(pagerAdapter);
		// 设置页面预加载的数量
		pager.setOffscreenPageLimit(2);
	}

	final void bindListeners() {
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		hotTab.setOnClickListener(this);
		commentTab.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		commentInput.addTextChangedListener(commentWatcher);
	}

	private void registerSendReceiver() {
		IntentFilter filter = new IntentFilter();
		// The receiver reacts only to this action.
		filter.addAction("sendCommentSuccess2");
		registerReceiver(commentSuccessReceiver, filter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.bowen_back_button:// 返回按钮的点击事件
			finish();
			break;

		case R.id.share_btn:// 分享按钮的点击事件
			// 实例化分享弹出菜单
			sharePopup = new ShareMenuPopup(this);

			ShareContent shareContent = new ShareContent();
			shareContent.setImageUrl(imageUrl);
			// The designer name is shared as the text and the post title as the title.
			shareContent.setText(designerName);
			shareContent.setTitle(title);
			shareContent.setUrl(shareSiteUrl);
			sharePopup.setShareContent(shareContent);
			// 显示菜单
			sharePopup.showMenu();
			// 显示窗口
			sharePopup.showAtLocation((View) findViewById(R.id.activity_root),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;

		case R.id.hot_tab:
			pager.setCurrentItem(0);
			break;

		case R.id.comment_tab: {
			pager.setCurrentItem(1);

		}
			break;

		case R.id.send: {
			String content = commentInput.getText().toString();
			// TextUtils.isEmpty is true for null or zero length, so empty input only shows a
			// toast, while text made only of spaces is sent.
			if (!TextUtils.isEmpty(content)) {
				submitComment(content);
			} else {
				Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
			}
		}
			break;
		}
	}

	// 提交评论
	private void submitComment(String comment) {

		tokenMap = AccessTokenKeeper.readAccessToken(getApplicationContext());
		String SESSION = (String) tokenMap.get("SESSION");
		// An empty or absent SESSION means no stored login, so the login screen opens instead and
		// the typed comment stays in the box.
		if (!TextUtils.isEmpty(SESSION)) {
			String USERID = (String) tokenMap.get("USERID");
			// Posts the comment for this work, its author and the current user; a new
			// CommentListener for this activity receives the result.
			serverDao.CustomComment(worksId, authorId, USERID, workType, comment, SESSION,
					new CommentListener(this));

		} else {
			// 登陆
			intent.setClass(DesignerBoWen.this, LoginActivity.class);
			startActivity(intent);
		}

	}


}
