/*
 * Shows one designer work case. onCreate reads WORKSID, username and USERID from the intent,
 * builds a list with a hidden header and asks the ServerDao for the work through worksListener.
 * The buttons lead to a question screen, the full comment list, booking the designer and a share
 * menu, all through one reused Intent. onDestroy marks the ServerDao exited and stops ShareSDK,
 * matching the setup in onCreate.
 */
package com.lorvaren.xuanr_decorationapp.designer;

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
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.share.ShareContent;
import com.lorvaren.xuanr_decorationapp.share.ShareMenuPopup;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.ArrayList;

/**
 * 设计师的作品案例类
 */
public class DesignerWorkCase extends Activity implements OnClickListener {

	private ShareMenuPopup sharePopup; // 出现分享列表的对话框
	private ServerDao serverDao;// 数据接口对象
	private String worksId;// 作品ID
	private String shareText = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？";
	private String shareImageUrl = "http://images.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";
	private String shareTitle = "示例名称";
	private String shareUrl = "www.baidu.com";

	DesignerWorkAdapter adapter;
	private LinearLayout detailLayout;
	String username;
	TextView titleText, authorText, summaryText, commentCountText;
	/**
	 * Passed to the comment screen; onCreate does not set them, so they stay null until filled
	 * from the loaded work.
	 */
	String dateTime, title, commentNum;
	private String userId;

	View headerView;
	private ListView listView;
	ArrayList works;
	ArrayList dataList;
	ArrayList<String> items;
	private View backButton;// 返回按钮
	private Intent intent;// Class跳转对象

	private View askButton, commentButton, orderButton, shareButton;

	public Handler handler = new DesignerWorkCaseHandler(this);
	/**
	 * Work details come back through this listener, from the same GetDesignWorksInfo query
	 * DesignerBoWen uses.
	 */
	private RequestListener worksListener = new WorkCaseListener(this);// 查询作品信息的监听器

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// 屏幕方向为竖向
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_workcase);
		ShareSDK.initSDK(this);
		serverDao = new ServerDao(this, false);
		// 作品ID
		worksId = getIntent().getStringExtra("WORKSID");
		// 设计师的名称
		username = getIntent().getStringExtra("username");
		// 设计师编号
		userId = getIntent().getStringExtra("USERID");
		intent = new Intent();
		// initViews must come first because bindListeners uses the list, adapter and buttons it
		// creates.
		initViews();
		bindListeners();
		serverDao.GetDesignWorksInfo(worksId, worksListener);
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
		// Closes a share menu still open when the user returns to this screen.
		if (sharePopup != null) {
			// 隐藏菜单
			sharePopup.dismiss();
		}
	}

	private void initViews() {
		headerView = getLayoutInflater().inflate(R.layout.layout_work_header,
				null);
		detailLayout = (LinearLayout) headerView
				.findViewById(R.id.general_text_content);
		// The text block and the whole header start hidden, so an empty header is not shown before
		// the work data is bound.
		detailLayout.setVisibility(View.GONE);
		titleText = (TextView) headerView.findViewById(R.id.general_title_base);
		authorText = (TextView) headerView.findViewById(R.id.title_text);
		summaryText = (TextView) headerView.findViewById(R.id.summary);
		commentCountText = (TextView) headerView
				.findViewById(R.id.comment_count_text);
		headerView.setVisibility(View.GONE);
		works = new ArrayList();
		backButton = findViewById(R.id.workcase_back_button);
		listView = (ListView) findViewById(R.id.works_listview);
		// The header is added here and the adapter only later in bindListeners; older Android
		// versions require addHeaderView before setAdapter, so this order must stay.
		listView.addHeaderView(headerView);
		adapter = new DesignerWorkAdapter(this);
		// 回复作品内容
		askButton = findViewById(R.id.ask_button);
		// 查看所有评论
		commentButton = findViewById(R.id.comment_button);
		// 下单预约
		orderButton = findViewById(R.id.designer_detail_order_button);
		// 分享作品
		shareButton = findViewById(R.id.share_button);

	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		listView.setAdapter(adapter);
		// Image loading pauses only during flings, not during plain scrolling.
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder
				.getBitmapUtils(this), false, true));
		askButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		orderButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.workcase_back_button:
			finish();
			break;

		case R.id.ask_button:
			// 回复作品内容
			intent.setClass(DesignerWorkCase.this, AskQuestionsActivity.class);
			// The question screen receives only the work ID.
			intent.putExtra("WORKSID", worksId);
			startActivity(intent);
			break;

		case R.id.comment_button:
			// 查看所有评论
			intent.setClass(DesignerWorkCase.this, CommentActivity.class);
			intent.putExtra("WORKSID", worksId);
			intent.putExtra("username", username);
			intent.putExtra("USERID", userId);
			// WORKSTYPE is fixed to "Z" because this screen shows only work cases.
			intent.putExtra("WORKSTYPE", "Z");
			intent.putExtra("title", title);
			intent.putExtra("datetime", dateTime);
			intent.putExtra("commentnum", commentNum);
			startActivity(intent);
			break;

		case R.id.designer_detail_order_button:
			// 下单预约
			intent.setClass(DesignerWorkCase.this, OrderTwoActivity.class);
			// The designer whose case this is, as DesignerInfo's order button puts it.
			intent.putExtra("OBJECTID", userId);
			intent.putExtra("OBJECTNAME", username);
			startActivity(intent);
			break;

		case R.id.share_button:// 分享右侧小图标的点击事件
			// 实例化分享弹出菜单
			sharePopup = new ShareMenuPopup(this);

			ShareContent shareContent = new ShareContent();
			// The share fields keep their starting values, since nothing in this class changes
			// them, so every share sends the same content.
			shareContent.setImageUrl(shareImageUrl);
			shareContent.setText(shareText);
			shareContent.setTitle(shareTitle);
			shareContent.setUrl(shareUrl);
			sharePopup.setShareContent(shareContent);
			// 显示菜单
			sharePopup.showMenu();
			// 显示窗口
			sharePopup.showAtLocation((View) findViewById(R.id.activity_root),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		}
	}
}
