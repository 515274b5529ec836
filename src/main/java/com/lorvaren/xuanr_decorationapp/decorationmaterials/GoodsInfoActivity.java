/*
 * Shows one product's image, name, subtitle, original and current price, spec lines, and a row of
 * picture subtitles, for the id passed as PRODUCTID. onCreate finds the views, creates empty lists
 * and sends the product request, whose reply goes to productInfoListener. fillProductInfo reads
 * productInfo by position and specs in order, and finishes with setupSubTitles, which builds the
 * switch from switchTitles. ProductDetailsActivity hosts this activity as the first page of its
 * pager.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.SubTitleSwitchView;

import java.util.ArrayList;

public class GoodsInfoActivity extends Activity{

	private LinearLayout specContainer;
	Intent intent;
	private TextView originalPriceView;
	private TextView subtitleView;
	private ImageView productImage;
	private TextView priceView;
	private TextView nameView;
	private TextView specView;
	
	private ServerDao serverDao;
	
	
	/**
	 * fillProductInfo reads entries 0–4 as image URL, name, subtitle, original price and current
	 * price; with fewer than five entries it throws IndexOutOfBoundsException.
	 */
	ArrayList productInfo;
	ArrayList specs;
	ArrayList switchTitles;
	
	private String productId;
	private final int columnCount= 3;
	private int itemWidth;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_goods_info);
		ExitApplication.getInstance().addActivity(this);
		serverDao = new ServerDao(this, false);
		DisplayMetrics dm = new DisplayMetrics();
		dm = getApplicationContext().getResources().getDisplayMetrics();

		int screenWidth = dm.widthPixels;
		// Splits the width left after 136 px into three columns. A 1080 px screen gives (1080 −
		// 136) / 3 = 314 after integer division.
		itemWidth = (screenWidth-100-36)/columnCount;
		
		intent = new Intent();
		// Null when the starting intent has no PRODUCTID; the value is sent to the server
		// unchanged.
		productId = getIntent().getStringExtra("PRODUCTID");
		initViews();
		setupDefaults();
		Log.i("INFO","productId:"+productId);
		serverDao.GetMerchantProductInfo(productId, productInfoListener);
	}
	
	private void initViews(){
		specContainer = (LinearLayout)findViewById(R.id.goods_info_spec_container);
		originalPriceView = (TextView)findViewById(R.id.goods_info_originalprice);
		subtitleView = (TextView)findViewById(R.id.goods_info_subtitle);
		productImage = (ImageView)findViewById(R.id.goods_info_image);
		priceView = (TextView)findViewById(R.id.goods_info_price);
		nameView = (TextView)findViewById(R.id.goods_info_name);
		
		productInfo = new ArrayList();
		specs = new ArrayList();
		switchTitles = new ArrayList();
	}
	
	@SuppressLint("ResourceAsColor")
	final void fillProductInfo(){
		
		BitmapUtilsHolder.getBitmapUtils(this).display(productImage, (String)productInfo.get(0));
		
		nameView.setText((CharSequence)productInfo.get(1));
		subtitleView.setText((CharSequence)productInfo.get(2));
		originalPriceView.setText((CharSequence)productInfo.get(3));
		originalPriceView.getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG);
		priceView.setText((CharSequence)productInfo.get(4));
		
		// Appends one full-width, grey, 14 sp line per spec. Nothing clears specContainer, so a
		// second call repeats every line. specView ends up holding the last line added.
		for(int i=0;i<specs.size();i++){
			specView = new TextView(GoodsInfoActivity.this);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			specView.setLayoutParams(params);
			specView.setTextSize(14);
			specView.setText((CharSequence)specs.get(i));
			specView.setTextColor(getResources().getColor(R.color.grey));
			specContainer.addView(specView);
		}
		
		// switchTitles must already be filled when fillProductInfo runs, because the subtitle
		// switch is built from it here.
		setupSubTitles();
	}
	
	private void setupDefaults(){
	}
	
	private void setupSubTitles(){
		SubTitleSwitchView subTitleSwitch = new SubTitleSwitchView(GoodsInfoActivity.this,itemWidth,switchTitles);
		subTitleSwitch.setOnSubTitleSwitchListener(new PictureClickListener(GoodsInfoActivity.this));
		LinearLayout container = (LinearLayout)findViewById(R.id.picture_segment_title_container);
		// Leaves room for one more button than there are titles: 2 titles at an itemWidth of 314
		// give a 942 px wide container.
		int buttonLen = switchTitles.size()+1;
		LinearLayout subTitleContainer = new LinearLayout(GoodsInfoActivity.this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth*buttonLen, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		subTitleContainer.setLayoutParams(params);
		
		subTitleContainer.addView(subTitleSwitch);
		container.addView(subTitleContainer);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}
	
	/**
	 * Both fields are created with the activity instance, before onCreate passes
	 * productInfoListener to the request.
	 */
	public Handler handler = new GoodsInfoHandler(this);
	private ServerDao.RequestListener productInfoListener = new GoodsInfoListener(this);
}
