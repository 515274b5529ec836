/*
 * Shows decoration company categories as a one-row strip of grid tabs above a ViewPager holding
 * one fragment per category, and keeps the two in step. onCreate only sizes the columns, empties
 * companyList and requests plate "J" through DecorationCompanyListener. initViews, setupGrid and
 * bindListeners are package-visible and read companyList, so they must run after it is filled, and
 * in that order, since setupGrid and bindListeners use the gridView that initViews creates. A
 * swipe rebuilds the grid adapter for the new page, and a grid tap moves the pager.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.fragment.CompanyOneLevelInterface;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.FragmentListAdapter;
import com.lorvaren.xuanr_decorationapp.util.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DecorationCompany extends FragmentActivity implements ViewPager.OnPageChangeListener,OnItemClickListener{

	private GridView gridView;
	private int columnWidth;
	private StringListAdapter gridAdapter;
	private LinearLayout gridContainer;
	/**
	 * These track the active category; both start at 0.
	 */
	private int previousPosition,selectedPosition;
	private ViewPager viewPager;
	private List pageFragments;
	private FragmentListAdapter pagerAdapter;
	private View containerView;
	private ServerDao serverDao;
	private int screenWidth;
	private String plateCode = "J";

	
	Handler handler=new DecorationCompanyHandler(this);
	private RequestListener requestListener=new DecorationCompanyListener(this);
	
	final void initViews(){
		gridContainer = (LinearLayout) findViewById(R.id.pure_grid_gridview_container);
		containerView = findViewById(R.id.pure_grid_back);
		gridView = new GridView(getApplicationContext());

		//加载viewpager
		viewPager = (ViewPager) findViewById(R.id.pure_grid_pager);
		pageFragments = new ArrayList();
		// Fragments are numbered from 1, so three categories give pages "1", "2" and "3" for plate
		// "J".
		for(int i=1;i<=companyList.size();i++){
			pageFragments.add(new CompanyOneLevelInterface(plateCode,i+""));
		}
		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), pageFragments);
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to 20 pages on each side alive, so swiping back does not rebuild fragments in
		// that range.
		viewPager.setOffscreenPageLimit(20);
	}

	final void bindListeners(){
		gridView.setOnItemClickListener(this);
		viewPager.setOnPageChangeListener(this);
		containerView.setOnClickListener(new DecorationCompanyClickListener(this));
	}

	final void setupGrid() {
		gridAdapter = new StringListAdapter(getApplicationContext(),companyList,0);

		//计算GridView宽度等
		gridView.setColumnWidth(columnWidth);
		gridView.setNumColumns(GridView.AUTO_FIT);
		gridView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// The width fits every column side by side; e.g. 5 categories at 257 px give 1285 px, so
		// AUTO_FIT lays them in one row that can be wider than the screen.
		int gridWidth =  (columnWidth * companyList.size());
		LayoutParams params = new LayoutParams(gridWidth, LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(params);
		gridView.setAdapter(gridAdapter);
		gridContainer.addView(gridView);
	}
	
	List companyList;
	final void resetPage(){
		viewPager.setCurrentItem(0);
		selectedPosition = 0;
	}

	@Override
	public void onPageSelected(int position) {
		previousPosition = selectedPosition;
		selectedPosition = position;
		
		// A fresh adapter is built with the new position as its third argument, where setupGrid
		// passes 0.
		gridView.setAdapter(new StringListAdapter(DecorationCompany.this,companyList,position));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.discover_decoration_company);
		ExitApplication.getInstance().addActivity(this);
		serverDao = new ServerDao(DecorationCompany.this, false);
		DisplayMetrics metrics = new DisplayMetrics();
		this.screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
		float scale = getResources().getDisplayMetrics().density;
		// Takes 60 dp off the width: 1080 px at density 3 leaves 900 px, and 900 / 3.5 gives a
		// column width of 257 px, about three and a half columns on screen.
		this.screenWidth -= (int) (60 * scale);

		this.columnWidth = (int) (screenWidth / 3.5);

		companyList = new ArrayList();
		serverDao.SelectPlateInfo(plateCode,requestListener);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		previousPosition = selectedPosition;
		selectedPosition = position;
		// Repeated taps on the current tab do nothing; a change recolours the shown tabs black and
		// the tapped one red.
		if (previousPosition != selectedPosition) {
			for(int i = 0; i < parent.getCount(); i++) {
				((TextView) parent.getChildAt(i)).setTextColor(Color.BLACK);
			}
			((TextView) view).setTextColor(Color.RED);
			// This fires onPageSelected, which sets both positions again and replaces the grid
			// adapter.
			viewPager.setCurrentItem(position);
		}

	}


}
