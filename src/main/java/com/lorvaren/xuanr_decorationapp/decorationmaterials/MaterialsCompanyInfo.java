/*
 * Shows a company's details as a list header above a pageable list of its product series, and
 * opens MaterialSeries for the series that is tapped. onCreate reads COMPANYID, COMPANYNAME and
 * PLATECODE and builds the list. It then sends three requests: company details, page 0 of the
 * series, and an advert query, each answered through its own listener field. onLoadMore raises
 * page before requesting further series. fillCompanyInfo reads infoRows by position, and
 * onItemClick relies on seriesItems and selectedFlags matching the list rows below the header.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

public class MaterialsCompanyInfo extends Activity implements OnClickListener,OnItemClickListener,XListViewListener{
	
	XListView listView;
	private View headerView;
	Intent intent;
    @SuppressWarnings("rawtypes")
	ArrayList<List<String>> pendingItems;
    @SuppressWarnings("rawtypes")
	ArrayList seriesList;
    @SuppressWarnings("rawtypes")
	ArrayList infoRows;
    @SuppressWarnings("rawtypes")
	private ArrayList pageItems;
    @SuppressWarnings("rawtypes")
	ArrayList<List<String>> seriesItems;
    
    @SuppressWarnings({ "unused", "rawtypes" })
	private ArrayList headerData;
    /**
     * 存贮item是否点击过的标志
     */
    ArrayList<Integer> selectedFlags;
    /**
     * Series page starting at 0; onCreate requests "0", and onLoadMore increments first, so its
     * first request is "1".
     */
    private int page = 0;
    
	MaterialsListAdapter companyAdapter;
	private TextView titleView;
	private TextView nameView;
	private TextView phoneView;
	private TextView introView;
	private TextView emailView;
	private TextView addressView;
	private View backView;
	
	private ServerDao serverDao;
	
	private String companyName;
	private String companyId;
	/**
	 * Passed as the second argument of the advert request.
	 */
	private String plateCode;
	
	@SuppressLint({ "HandlerLeak", "NewApi" })
	public Handler handler = new CompanyInfoHandler(this);
	
	/**
	 * position indexes seriesItems directly, already shifted past the header by onItemClick. Each
	 * entry holds the type id at index 1 and the series name at index 2. The company name travels
	 * as the username extra, which MaterialSeries passes on to ProductDetailsActivity.
	 */
	private void openSeries(int position){
		intent.setClass(MaterialsCompanyInfo.this, MaterialSeries.class);
		
		intent.putExtra("TYPEID",(String)((List)seriesItems.get(position)).get(1));
		intent.putExtra("COMPANYID", companyId);
		intent.putExtra("username", companyName);
		intent.putExtra("SeriesName", (String)((List)seriesItems.get(position)).get(2));
		
		startActivity(intent);
	}
	
	private void showCompanyName(){
		titleView.setText(companyName);
	}
	
	final void fillCompanyInfo(){
		// infoRows must hold at least five strings, read in order as name, phone, introduction,
		// email and address; fewer throws IndexOutOfBoundsException.
		nameView.setText((CharSequence)infoRows.get(0));
		phoneView.setText((CharSequence)infoRows.get(1));
		introView.setText((CharSequence)infoRows.get(2));
		emailView.setText((CharSequence)infoRows.get(3));
		addressView.setText((CharSequence)infoRows.get(4));
	}
	

	@SuppressLint("InflateParams")
	private void initViews(){
		listView = (XListView)findViewById(R.id.partial_list);
		companyAdapter = new MaterialsListAdapter(MaterialsCompanyInfo.this);
		seriesList = new ArrayList();
		pendingItems = new ArrayList();
		pageItems = new ArrayList();
		headerData = new ArrayList();
		selectedFlags = new ArrayList();
		titleView = (TextView)findViewById(R.id.title_content);
		// Inflated without a parent, so its views are looked up on headerView itself; they are not
		// in the activity layout, where findViewById could reach them.
		headerView = MaterialsCompanyInfo.this.getLayoutInflater().inflate(R.layout.decoration_materials_company_info, null);
		nameView = (TextView)headerView.findViewById(R.id.company_info_name);
		phoneView = (TextView)headerView.findViewById(R.id.company_info_phone);
		introView = (TextView)headerView.findViewById(R.id.company_info_intro);
		emailView = (TextView)headerView.findViewById(R.id.company_info_mail);
		addressView = (TextView)headerView.findViewById(R.id.company_info_address);
		
		listView.addHeader(headerView);
		backView = findViewById(R.id.decoration_materials_companyinfo_back);
	}
	
	private void initListView() {
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(companyAdapter);
		listView.setOnItemClickListener(this);
		// Pauses image loading during flings but not during ordinary scrolls.
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(MaterialsCompanyInfo.this), false, true));
		backView.setOnClickListener(MaterialsCompanyInfo.this);
	}
	
	@SuppressWarnings("unchecked")
	@SuppressLint("DefaultLocale") @Override
	public void onRefresh() {
		// Sends no request; it posts message 1001 to the handler after 3000 ms, and
		// pull-to-refresh is switched off in initListView.
		handler.sendEmptyMessageDelayed(1001, 3000);
	}
	
	@Override
	public void onLoadMore() {
		
		page++;
		
		serverDao.GetMerchantPageTwoType(page+"",companyId, seriesListListener);
	}
	
	
	@Override
	public void onClick(View v){
		switch(v.getId()){
		case R.id.decoration_materials_companyinfo_back:
			finish();
			break;
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_decoration_materials_company_info);
		ExitApplication.getInstance().addActivity(this);
		serverDao = new ServerDao(this, false);
		intent = new Intent();
		companyId = getIntent().getStringExtra("COMPANYID");
		companyName = getIntent().getStringExtra("COMPANYNAME");
		plateCode = getIntent().getStringExtra("PLATECODE");
		initViews();
		initListView();
		showCompanyName();
		
		// The listeners used here already exist, because field initializers run when the activity
		// is constructed, before onCreate.
		serverDao.GetMerchantPageTwo(companyId, companyPageListener);
		serverDao.GetMerchantPageTwoType(page+"",companyId, seriesListListener);
		serverDao.GetAdvertMent("C", plateCode, "2", advertListener);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}
	
	private ServerDao.RequestListener advertListener = new CompanyAdvertListener(this);
	private ServerDao.RequestListener companyPageListener = new CompanyPageListener(this);
	private ServerDao.RequestListener seriesListListener = new CompanyTypeListener(this);
	/**
	 * AdapterList事件的ClickListener
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Position 0 is the company header, so only rows from 1 up count. Tapping position 3 greys
		// that row's title, sets selectedFlags[2] to 1 and opens seriesItems.get(2).
		if(position>0){
			MaterialsViewHolder viewHolder = (MaterialsViewHolder)view.getTag();
			viewHolder.titleText.setTextColor(getResources().getColor(R.color.grey));
			// List.set does not grow the list, so selectedFlags must already hold an entry for
			// every series row.
			selectedFlags.set(position-1, 1);
			openSeries((position-1));
		}
	}
	
}
