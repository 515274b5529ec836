/*
 * Shows one decoration company's page: a header with its details, a paged list of its works and
 * articles in an XListView, and an advert. onCreate reads COMPANYID and PLATECODE, builds the
 * views and lists, then fires three ServerDao requests whose results go to companyListener,
 * articleListener and advertListener. Loading more asks for the next article page. Tapping a row
 * that has a view holder marks it clicked and opens the work as a case or a blog page. The single
 * Intent field is reused for every navigation.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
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

import java.util.ArrayList;
import java.util.List;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

public class CompanyInfo extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener,XListViewListener {

	private String companyId;
	/**
	 * Zero-based article page counter; onLoadMore increments it before requesting, so the first
	 * load-more asks for page "1".
	 */
	private int pageIndex = 0;
	private String plateCode;
	TextView nameView;
	TextView contactView;
	private TextView companyNameView;
	TextView phoneView;
	TextView areaView;
	TextView addressView;
	TextView rangeView;
	TextView priceView;
	TextView descriptionView;
	TextView rangeSummaryView;
	TextView priceSummaryView;
	private LinearLayout backButton;
	ImageView bannerView;
	ImageView logoView;
	ArrayList companyInfo;
	ArrayList articleList;
	ArrayList<List<String>> worksList;
	Button orderButton;
	Intent intent;

	XListView listView;
	CompanyInfoAdapter adapter;
	ArrayList<List<String>> pendingList;
	private ArrayList extraList;
    //点击评论的状态点击后为1
	ArrayList<Integer> clickedStates;
	//文章详情的数据加载
	ArrayList articleItems;
	
	View firstTabView;
	View secondTabView;
	// 列表头部的控件，由适配器绘制头部时赋值
	View headerView;
	View advertView;
	TextView titleText;
	private ServerDao serverDao;
	private String companyName;
	//广告回调接口
	private RequestListener advertListener = new CompanyInfoAdvertListener(this);

	public Handler handler = new CompanyInfoHandler(this);
	//公司详情监听
	private RequestListener companyListener = new CompanyInfoPageListener(this);
	//文章监听
	private RequestListener articleListener=new CompanyInfoArticleListener(this);

	private void initViews()
	{
		backButton=(LinearLayout) findViewById(R.id.baksBtn);
		listView = (XListView) findViewById(R.id.companylist);
		// The adapter and all lists are created here, so they exist before bindListeners attaches
		// the adapter and before onCreate sends its requests.
		adapter=new CompanyInfoAdapter(this);
		//公司信息
		companyInfo=new ArrayList();
		articleList= new ArrayList();
		extraList=new ArrayList();
		pendingList= new ArrayList();
		clickedStates=new ArrayList();
		articleItems=new ArrayList();
		companyNameView=(TextView) findViewById(R.id.companyTitle);
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// With pauseOnScroll false and pauseOnFling true, image loading keeps going during a
		// normal scroll and pauses during a fling.
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder
				.getBitmapUtils(this), false, true));
	}
	
   

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
	   setContentView(R.layout.activity_companyinfo_android4);
	   ExitApplication.getInstance().addActivity(this);
	   companyId=this.getIntent().getStringExtra("COMPANYID");
	   plateCode=this.getIntent().getStringExtra("PLATECODE");
	   intent=new Intent();
	   serverDao = new ServerDao(this,false);

	   // initViews must come first because bindListeners uses the listView, backButton and adapter
	   // that it creates.
	   initViews();
	   bindListeners();
	   serverDao.GetCompanyPageTwo(companyId, companyListener);
	   serverDao.getCompanyArticalInfoPage(pageIndex+"", companyId, articleListener);
	   // The three requests are sent one after another here, and each result arrives at its own
	   // listener.
	   serverDao.GetAdvertMent("J", plateCode, "2", advertListener);
	}
	final void showCompanyInfo()
	{
		// companyInfo is read by fixed index and needs at least 11 entries: 0 company name, 1 the
		// value for R.string.nickname_, 2 phone, 3 address, 4 area, 5 price, 6 and 7 the two range
		// values, 8 description, 9 logo URL and 10 banner URL.
		BitmapUtilsHolder.getBitmapUtils(this).display(logoView,
				(String)companyInfo.get(9));
		BitmapUtilsHolder.getBitmapUtils(this).display(bannerView,
				 (String)companyInfo.get(10));
		companyName= (String) companyInfo.get(0);
		companyNameView.setText(companyName);
		String nameResult = getString(R.string.nickname_, companyInfo.get(1));
		nameView.setText(nameResult);
		String phoneResult = getString(R.string.phone_, companyInfo.get(2));
		phoneView.setText(phoneResult);
		String addressResult = getString(R.string.address_, companyInfo.get(3));
		addressView.setText(addressResult);
		String areaResult = getString(R.string.area_, companyInfo.get(4));
		areaView.setText(areaResult);
		String priceResult = getString(R.string.price_, companyInfo.get(5));
		priceView.setText(priceResult);
		// The same formatted price and range text goes to both the detail view and its summary
		// view.
		priceSummaryView.setText(priceResult);
		String rangeResult = getString(R.string.range_,
				companyInfo.get(6), companyInfo.get(7));
		rangeView.setText(rangeResult);
		rangeSummaryView.setText(rangeResult);
		
		descriptionView.setText((String) companyInfo
				.get(8));
		// The order button appears only once the details are shown, and by then companyName, which
		// the order page receives, has been set above.
		orderButton.setVisibility(View.VISIBLE);
	}
	

	@Override
	public void onRefresh() {
		// Refresh only posts message 1001 to handler after 3000 ms; no request is made here.
		handler.sendEmptyMessageDelayed(1001, 3000);
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		serverDao.getCompanyArticalInfoPage(pageIndex+"", companyId, articleListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baksBtn:
			finish();
			break;
		case R.id.home_detail_head_button:
			// The order page receives companyId and companyName; companyName stays null until
			// showCompanyInfo has run.
			intent.setClass(this, OrderTwoActivity.class);
			intent.putExtra("OBJECTID", companyId);
			intent.putExtra("OBJECTNAME", companyName);
			startActivity(intent);
			break;
		case R.id.news_headad_title:
			// Toggles the description: VISIBLE becomes GONE, and any other state (GONE or
			// INVISIBLE) becomes VISIBLE.
			if (descriptionView.getVisibility()==View.VISIBLE){
				descriptionView.setVisibility(View.GONE);
			}
			else{
				descriptionView.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}
	
	/**
	 * Each worksList entry is a list: 0 works id, 1 type "Z" or "B" in uppercase, 2 image URL. A
	 * case ("Z") opens CompanyWorkCase, a blog ("B") CompanyBoWen, with the type in lowercase, which
	 * is what CompanyBoWen checks; any other type opens nothing. The shared intent keeps extras put
	 * there by earlier clicks.
	 */
	private void openWorkDetail(int position)
	{
		if("Z".equals(((List)worksList.get(position)).get(1)))
		{
			intent.setClass(this, CompanyWorkCase.class);	
			intent.putExtra("WORKSID", (String)((List)worksList.get(position)).get(0));
			intent.putExtra("IMAGEURL", (String)((List)worksList.get(position)).get(2));
			intent.putExtra("username", companyName);
			intent.putExtra("COMPANYID", companyId);
			intent.putExtra("WorkStype", "z");
			this.startActivity(intent);	
		}
		else if("B".equals(((List)worksList.get(position)).get(1)))
		{
			intent.setClass(this, CompanyBoWen.class);	
			intent.putExtra("WORKSID", (String)((List)worksList.get(position)).get(0));
			intent.putExtra("IMAGEURL", (String)((List)worksList.get(position)).get(2));
			intent.putExtra("username", companyName);
			intent.putExtra("COMPANYID", companyId);
			intent.putExtra("WorkStype", "b");
			this.startActivity(intent);	
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only rows carrying a CompanyInfoViewHolder tag react; untagged rows are ignored.
		if(view.getTag()!=null)
		{
			((CompanyInfoViewHolder) view.getTag()).nameView
			.setTextColor(getResources().getColor(R.color.clicked_text_color));
			// List positions are offset by 2 from worksList, so position 2 maps to index 0 and
			// position 5 to index 3. clickedStates.set does not grow the list, so it must already
			// hold an entry at that index.
			clickedStates.set(position-2, 1);
	    	openWorkDetail(position - 2);
		}
	}
	
}
