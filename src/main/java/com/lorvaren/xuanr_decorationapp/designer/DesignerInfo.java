/*
 * Shows one designer's profile above a paged list of their works. onCreate reads USERID and
 * PLATECODE, builds the list, then starts three ServerDao requests whose replies arrive through
 * designerListener, worksListener and advertListener. bindDesignerInfo copies the designer fields
 * in details into the header views. Tapping a work row opens DesignerWorkCase or DesignerBoWen by
 * the work's type, and load-more fetches the next page through the same works listener.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.OrderTwoActivity;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看设计师信息的页面
 */
public class DesignerInfo extends Activity implements OnClickListener,
		OnItemClickListener, XListViewListener {

	// 装修设计师作品列表
	XListView worksListView;
	DesignerInfoAdapter listAdapter;
	private ServerDao serverDao;
	/**
	 * Designer fields in a fixed order read by bindDesignerInfo, which needs at least 11 entries.
	 */
	ArrayList details;
	ArrayList works;
	/**
	 * One flag per work row; tapping a row sets its flag to 1.
	 */
	ArrayList<Integer> selectedFlags;
	ArrayList<List<String>> tempList;
	private ArrayList images;
	private ArrayList titles;
	private String designerName;
	private String userId;
	private String plateCode;

	/**
	 * Zero-based page of works last requested; onCreate asks for page 0.
	 */
	private int pageNumber = 0;

	View headerView;
	View footerView;
	ImageView coverImage;
	ImageView avatarImage;
	private TextView titleText;
	TextView nameText;
	TextView cityText;
	TextView priceText;
	TextView areaText;
	TextView styleText;
	TextView priceRangeText;
	TextView discountText;
	TextView feeText;
	TextView plateText;
	TextView detailsView;
	Button orderButton;
	Intent intent;
	private LinearLayout backArea;

	/**
	 * Each entry is a list whose index 0 is the work ID, 1 its type ("Z" or "B") and 2 its image
	 * URL, as openWork reads them.
	 */
	ArrayList<List<String>> worksList;

	public Handler handler = new DesignerInfoHandler(this);
	// 广告信息的数据监听
	private RequestListener advertListener = new AdvertListListener(this);
	// 设计师信息查询
	private RequestListener designerListener = new DesignerTwoPageListener(this);

	// 查看作品列表的数据监听
	private RequestListener worksListener = new WorksArticleListener(this);

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// 屏幕方向为竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_designerinfo);
		ExitApplication.getInstance().addActivity(this);
		serverDao = new ServerDao(this, false);
		userId = getIntent().getStringExtra("USERID");
		plateCode = getIntent().getStringExtra("PLATECODE");
		intent = new Intent();
		// initViews must come before bindListeners, which attaches the adapter and listeners to
		// the views found there.
		initViews();
		bindListeners();
		// 获取设计师信息
		serverDao.GetDesignerPageTwo(userId,designerListener);

		//获取作品列表
		serverDao.getWorksArticalInfoPage(String.valueOf(pageNumber), userId,worksListener);
		// 获取广告信息
		serverDao.GetAdvertMent("S", plateCode, "2", advertListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}

	private void initViews() {

		backArea = (LinearLayout) findViewById(R.id.back_button);
		worksListView = (XListView) findViewById(R.id.designer_works_listview);
		listAdapter = new DesignerInfoAdapter(this);
		details = new ArrayList();
		selectedFlags = new ArrayList();
		tempList = new ArrayList();
		images = new ArrayList();
		titles = new ArrayList();
		works = new ArrayList();
		titleText = (TextView) findViewById(R.id.title_text);

	}

	private void bindListeners() {
		backArea.setOnClickListener(this);
		// Only load-more is on; pull-to-refresh is switched off.
		worksListView.setPullLoadEnable(true);
		worksListView.setPullRefreshEnable(false);
		worksListView.setXListViewListener(this);
		worksListView.setAdapter(listAdapter);
		worksListView.setOnItemClickListener(this);
		// Pauses image loading while the list flings but not during a normal scroll.
		worksListView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(this), false, true));
	}

	// 绑定设计师数据
	final void bindDesignerInfo() {
		
		// Index 9 is the cover image URL and 10 the avatar URL. The text fields take 0 name (title
		// bar and plate text), 1 designer, 2 city, 3 area, 4 style, 5 fee, 6 and 7 the discount
		// pair, and 8 the description.
		BitmapUtilsHolder.getBitmapUtils(this).display(coverImage, (String) details.get(9));
		BitmapUtilsHolder.getBitmapUtils(this).display(avatarImage, (String) details.get(10));

		designerName = (String) details.get(0);
		titleText.setText(designerName);
		// 名称
		String plateString = getString(R.string.designer_display_name,
				designerName);
		plateText.setText(plateString);
		//头像基本信息
		// 设计师名称
		String name = getString(R.string.designer_display_designer,
				details.get(1));
		nameText.setText(name);

		// 城市
		String location = getString(R.string.designer_display_location,
				details.get(2));
		cityText.setText(location);

		// 面积
		String area = getString(R.string.designer_display_area, details.get(3));
		areaText.setText(area);
		// 设计风格
		String style = getString(R.string.designer_display_style, details.get(4));
		styleText.setText(style);

		// 收费标准
		String priceString = getString(R.string.designer_display_price,details.get(5));
		feeText.setText(priceString);

		// The same fee string is shown in both feeText and priceText.
		priceText.setText(priceString);
		//申请优惠
		//优惠范围
		priceString = getString(R.string.designer_display_discount_range,
				details.get(6), details.get(7));
		priceRangeText.setText(priceString);
		//折扣
		priceString = getString(R.string.designer_display_discount, details.get(6),
				details.get(7));
		discountText.setText(priceString);

		// 设计详情
		detailsView.setText((CharSequence) details.get(8));

		// 向设计师预约
		orderButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.back_button:
			finish();
			break;

		// Books the designer shown here. designerName is only set once bindDesignerInfo has run,
		// so before that the name extra is null.
		case R.id.order_button:
			intent.setClass(DesignerInfo.this, OrderTwoActivity.class);
			intent.putExtra("OBJECTID", userId);
			intent.putExtra("OBJECTNAME", designerName);
			startActivity(intent);
			break;

		// Each tap shows or hides the description, so two taps restore its first state.
		case R.id.footer_layout:
			if (detailsView.getVisibility() == View.VISIBLE)
				detailsView.setVisibility(View.GONE);
			else
				detailsView.setVisibility(View.VISIBLE);
			break;
		}
	}

	
	/**
	 * 刷新的效果
	 */
	@Override
	public void onRefresh() {
		// Sends message 1001 to the handler after 3000 ms; no data is requested here.
		handler.sendEmptyMessageDelayed(1001, 3000L);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// The page is advanced before the request, so the first load-more after onCreate's page 0
		// asks for page 1; results again go to worksListener.
		pageNumber++;
		serverDao.getWorksArticalInfoPage(String.valueOf(pageNumber), userId, worksListener);
	}



	@Override
	public void onItemClick(AdapterView arg0, View view, int arg2, long arg3) {
		// Rows without a ViewHolder tag are skipped, so only work rows react to taps.
		if (view.getTag() != null) {
			ViewHolder holder = (ViewHolder) view.getTag();
			holder.nameText.setTextColor(getResources().getColor(
					R.color.mid_grey));
			// List positions run two ahead of the work index, so position 2 is work 0; the row
			// name turns grey and its flag is set before the work opens.
			selectedFlags.set(arg2 - 2, 1);
			openWork(arg2 - 2);
		}
	}

	private void openWork(int index) {
		// The type at index 1 picks the screen: "Z" opens the work case, "B" the post page, and
		// any other type opens nothing.
		if ("Z".equals(((List) worksList.get(index)).get(1))) {
			// 跳转到作品案例的页面
			intent.setClass(DesignerInfo.this, DesignerWorkCase.class);
			// The intent is one shared object; both branches put the same extras, so values from
			// an earlier work tap are overwritten.
			intent.putExtra("WORKSID", (String) ((List) worksList.get(index)).get(0));
			intent.putExtra("IMAGEURL", (String) ((List) worksList.get(index)).get(2));
			intent.putExtra("username", designerName);
			intent.putExtra("USERID", userId);
			intent.putExtra("WorkStype", "Z");
			startActivity(intent);

		} else if ("B".equals(((List) worksList.get(index)).get(1))) {
			// 跳转到博文详情的页面
			intent.setClass(DesignerInfo.this, DesignerBoWen.class);
			intent.putExtra("WORKSID", (String) ((List) worksList.get(index)).get(0));
			intent.putExtra("username", designerName);
			intent.putExtra("IMAGEURL", (String) ((List) worksList.get(index)).get(2));
			intent.putExtra("USERID", userId);
			// DesignerBoWen reads this exact key, WorkStype, to choose its title.
			intent.putExtra("WorkStype", "B");
			startActivity(intent);

		}

	}
}
