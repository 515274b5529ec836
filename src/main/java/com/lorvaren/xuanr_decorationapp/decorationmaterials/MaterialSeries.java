/*
 * Lists the products of one series, page by page, under a fixed-height header image, with the
 * series name as the title. The TYPEID extra selects the series. onCreate requests page 0, and
 * each pull-to-load-more raises page and requests the next one; every reply goes to
 * productListListener. openProductDetails passes a product's id, image URL and title, together
 * with the company id and username, on to ProductDetailsActivity.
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
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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

public class MaterialSeries extends Activity implements OnClickListener,XListViewListener{

	private LayoutParams headerParams;
	private LinearLayout headerContainer;
	ImageView headerImage;
	
	XListView listView;
	
	@SuppressWarnings("rawtypes")
	ArrayList productList;
	@SuppressWarnings("rawtypes")
	ArrayList productItems;
	SeriesAdapter productAdapter;
	
	private TextView titleView;
	
	/**
	 * Page number starting at 0, sent as a string; onLoadMore increments it before each further
	 * request, so the second request asks for "1".
	 */
	private int page = 0;
	
	private Intent intent;
	String seriesCode;
	private String companyId;
	private String seriesName;
	/**
	 * Arrives as the company name from MaterialsCompanyInfo and is passed unchanged to
	 * ProductDetailsActivity.
	 */
	private String username;
	private String typeId;
	
	private ServerDao serverDao;
	private LinearLayout backView;
	Boolean hasMore = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_material_series);
		
		ExitApplication.getInstance().addActivity(this);
		serverDao = new ServerDao(this, false);
		intent = new Intent();
		typeId = getIntent().getStringExtra("TYPEID");
		companyId = getIntent().getStringExtra("COMPANYID");
		username = getIntent().getStringExtra("username");
		seriesName = getIntent().getStringExtra("SeriesName");
		initViews();
		initListView();
		titleView.setText(seriesName);
		serverDao.GetMerchantProductList(page+"", typeId, productListListener);
	}
	
	private void initViews(){
		listView = (XListView)findViewById(R.id.partial_list);
		titleView = (TextView)findViewById(R.id.title_content);
		productAdapter = new SeriesAdapter(MaterialSeries.this);
		productList = new ArrayList();
		// The header is 260 px tall on every screen density; FIT_XY stretches the image to fill it
		// rather than cropping.
		headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 260);
		headerContainer = new LinearLayout(MaterialSeries.this);
		headerContainer.setLayoutParams(headerParams);
		headerImage = new ImageView(MaterialSeries.this);
		headerImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		headerImage.setScaleType(ScaleType.FIT_XY);
		headerContainer.addView(headerImage);
		listView.addHeader(headerContainer);
		backView = (LinearLayout)findViewById(R.id.material_series_back);
	}
	
	private void initListView() {
		listView.setPullLoadEnable(true);
		// Only load-more is enabled; pull-to-refresh stays off.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(productAdapter);
		// xUtils' flags here are pauseOnScroll=false and pauseOnFling=true, so image loading
		// pauses during flings but not during ordinary scrolls.
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(MaterialSeries.this), false, true));
		backView.setOnClickListener(MaterialSeries.this);
	}
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new MaterialSeriesHandler(this);
	
	@SuppressLint("DefaultLocale") @Override
	public void onRefresh() {
		// Sends no request; it only posts message 1001 to the handler after 3000 ms.
		handler.sendEmptyMessageDelayed(1001, 3000);
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onLoadMore() {
		page++;
		
		serverDao.GetMerchantProductList(page+"", typeId, productListListener);
	}
	
	@SuppressWarnings("unchecked")
	final void openProductDetails(int position){
		// The single intent field is reused, and every extra is overwritten on each call, so no
		// value from an earlier tap carries over.
		intent.setClass(MaterialSeries.this, ProductDetailsActivity.class);
		// Each productItems entry is a list read by position: index 1 is the product id, 0 the
		// image URL and 2 the title.
		intent.putExtra("PRODUCTID", (String)(((List)productItems.get(position)).get(1)));
		intent.putExtra("IMAGEURL", (String)(((List)productItems.get(position)).get(0)));
		intent.putExtra("COMPANYID", companyId);
		
		intent.putExtra("username", username);
		
		intent.putExtra("title", (String)(((List)productItems.get(position)).get(2)));
		
		startActivity(intent);
	}
	
	public void onClick(View v){
		switch(v.getId()){
		case R.id.material_series_back:
			finish();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}
	
	private ServerDao.RequestListener productListListener = new MaterialSeriesListener(this);
}
