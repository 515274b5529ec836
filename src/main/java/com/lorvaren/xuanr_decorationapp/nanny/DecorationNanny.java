/*
 * Shows a horizontal row of plate names above a ViewPager that holds one NannyOneLevelInterface
 * page per plate, and keeps the highlighted name and the visible page in step. onCreate only
 * measures the screen and requests the plates of type "B". DecorationNannyListener fills
 * plateNames and posts 1001, and the handler then calls initViews, bindListeners, setupPlateGrid
 * and selectFirstPage, the last three using the views initViews creates. selectedIndex and
 * previousIndex are shared by the grid-tap and page-change callbacks.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.fragment.NannyOneLevelInterface;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.FragmentListAdapter;
import com.lorvaren.xuanr_decorationapp.util.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DecorationNanny extends FragmentActivity implements OnPageChangeListener,OnItemClickListener{
	/**
	 * Filled by DecorationNannyListener; its size sets both the number of pages and the grid's
	 * width.
	 */
	List plateNames ;
	private StringListAdapter plateAdapter;
	private List fragments;
	private ServerDao serverDao;
	private FragmentListAdapter pagerAdapter;
	private ViewPager viewPager;
	private int gridWidth,plateWidth,selectedIndex,previousIndex;
	private GridView plateGrid;
	private View moreButton;
	private LinearLayout plateContainer;
	private String plateType = "B";
	private RequestListener listener = new DecorationNannyListener(this);
	Handler handler = new DecorationNannyHandler(this);
	final void initViews(){
		plateContainer = (LinearLayout) findViewById(R.id.nanny_plate_container);
		moreButton = findViewById(R.id.nanny_more_storeinfo);
		plateGrid = new GridView(getApplicationContext());
		viewPager = (ViewPager)findViewById(R.id.common_vp_content);
		fragments = new ArrayList();
		// One page per plate, numbered from "1"; an empty plateNames yields no pages.
		for(int i = 1 ; i<=plateNames.size() ; i++){
			fragments.add(new NannyOneLevelInterface(plateType, ""+i));
		}
		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// Twenty pages on each side of the current one stay alive, so with up to 21 plates no page
		// is rebuilt when switching.
		viewPager.setOffscreenPageLimit(20);
	}
	final void bindListeners(){
		plateGrid.setOnItemClickListener(this);
		viewPager.setOnPageChangeListener(this);
		moreButton.setOnClickListener(new DecorationNannyClickListener(this));
	}
	final void setupPlateGrid(){
		plateAdapter = new StringListAdapter(getApplicationContext(), plateNames, 0);
		plateGrid.setColumnWidth(plateWidth);
		plateGrid.setNumColumns(GridView.AUTO_FIT);
		plateGrid.setGravity(Gravity.CENTER);
		plateGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The width grows with the plate count: at 257 px per plate, five plates make a 1285 px
		// grid, wider than the 900 px measured in onCreate.
		int totalWidth = plateWidth*plateNames.size();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(totalWidth,ViewGroup.LayoutParams.MATCH_PARENT);
		plateGrid.setLayoutParams(params);
		plateGrid.setAdapter(plateAdapter);
		plateContainer.addView(plateGrid);
	}

	final void selectFirstPage(){
		viewPager.setCurrentItem(0);
		selectedIndex = 0;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		previousIndex = selectedIndex;
		selectedIndex = position;
		// A fresh adapter is built with the new position as its third argument, which redraws
		// every name whenever the page changes, including after a swipe.
		plateGrid.setAdapter(new StringListAdapter(DecorationNanny.this, plateNames,position));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.avtivity_nanny_layout);
		serverDao = new ServerDao(this,false);
		ExitApplication.getInstance().addActivity(this);
		DisplayMetrics metrics = new DisplayMetrics();
		gridWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
		final float scale = getResources().getDisplayMetrics().density;
		// 60 dp converted to pixels is taken off the screen width; on a 1080 px screen at density
		// 3 this leaves 900 px, and plateWidth below becomes 257.
		gridWidth = gridWidth-(int)(60*scale);
		// three and a half plates fit into the visible width
		plateWidth = (int) (gridWidth/3.5);
		plateNames = new ArrayList();
		serverDao.SelectPlateInfo(plateType,listener);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		previousIndex = selectedIndex;
		selectedIndex = position;
		// Tapping the plate that is already selected does nothing.
		if(previousIndex != selectedIndex){
			for(int i=0; i<parent.getCount(); i++){
				TextView textView = (TextView) parent.getChildAt(i);
				textView.setTextColor(Color.BLACK);
			}
			TextView selectedView = (TextView) view;
			selectedView.setTextColor(Color.RED);
			// Changing the page also runs onPageSelected, which sets the indices again and
			// replaces the grid adapter.
			viewPager.setCurrentItem(position);
		}
	}
}
