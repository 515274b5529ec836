/*
 * Shows building-material plates as a row of tabs in a grid above a ViewPager that holds one
 * fragment per plate. onCreate only measures the screen and asks ServerDao for the plate list of
 * type plateType. The views are then built by initViews, initGrid and bindListeners. All three
 * read a filled plateList, and initGrid and bindListeners must run after initViews because they
 * use the gridView and viewPager it creates. Grid taps and page swipes both update currentIndex,
 * so the tab grid and the pager stay on the same position.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.fragment.MaterialsOneLevelInterface;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.FragmentListAdapter;
import com.lorvaren.xuanr_decorationapp.util.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DecorationMaterials extends FragmentActivity implements OnPageChangeListener,OnItemClickListener{

	private ServerDao serverDao;
	
	private List fragments;
	private FragmentListAdapter pagerAdapter;
	
	private ViewPager viewPager;
	/**
	 * Position last selected in the grid or pager; previousIndex keeps the one before, which lets
	 * onItemClick ignore a tap on the tab that is already selected.
	 */
	private int currentIndex;
	private int previousIndex;
	
	private StringListAdapter plateAdapter;
	private GridView gridView;
	private LinearLayout gridContainer;
	
	/**
	 * Type code sent with the plate request and given to every fragment; it stays "C" throughout
	 * this class.
	 */
	private String plateType = "C";
	List plateList;
	
	private View backView;
	
	private int screenWidth;
	private int columnWidth;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_decoration_materials);
		ExitApplication.getInstance().addActivity(this);
		serverDao = new ServerDao(this, false);
		DisplayMetrics dm = new DisplayMetrics();
		dm = getApplicationContext().getResources().getDisplayMetrics();
		float density = getResources().getDisplayMetrics().density;

		screenWidth = dm.widthPixels;
		// Subtracts a 60 dp margin, then fits 3.5 columns. At 1080 px wide and density 3.0 this
		// gives 1080 − 180 = 900, and columnWidth = (int)(900 / 3.5) = 257.
		screenWidth = screenWidth-(int)(density*60.0F);
		columnWidth = (int) (screenWidth/3.5);
		plateList = new ArrayList();
		// plateListener is a field initializer, so it already exists when onCreate runs; the reply
		// is handled by that listener, not here.
		serverDao.SelectPlateInfo(plateType, plateListener);
	}
	
	final void initViews(){
		gridContainer = (LinearLayout)findViewById(R.id.gridviewcontainer);
		backView = findViewById(R.id.decoration_materials_back);
		gridView = new GridView(getApplicationContext());
		
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		fragments = new ArrayList();
		// Fragment codes start at 1 while pager pages start at 0. With 3 plates, page 0 shows
		// fragment "1" and page 2 shows "3". An empty plateList gives no pages.
		for(int i=1;i<=plateList.size();i++){
			fragments.add(new MaterialsOneLevelInterface(plateType, ""+i));
		}
		
		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to 20 pages alive on each side, so swiping between plates does not rebuild
		// their fragments.
		viewPager.setOffscreenPageLimit(20);
	}
	
	final void bindListeners(){
		gridView.setOnItemClickListener(this);
		viewPager.setOnPageChangeListener(this);
		backView.setOnClickListener(new OpenSearchListener(this));
	}
	
	final void initGrid(){
		// The third argument is 0 here and the selected page in onPageSelected, so the grid starts
		// on the first tab.
		plateAdapter = new StringListAdapter(getApplicationContext(), plateList, 0);
		gridView.setColumnWidth(columnWidth);
		gridView.setNumColumns(GridView.AUTO_FIT);
		gridView.setGravity(Gravity.CENTER);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Gives the grid one column width per plate, e.g. 5 plates × 257 = 1285 px, so AUTO_FIT
		// can place every plate in a single row.
		int itemWidth = columnWidth*plateList.size();
		android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(itemWidth, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(params);
		gridView.setAdapter(plateAdapter);
		gridContainer.addView(gridView);
	}
	
	final void resetPage(){
		viewPager.setCurrentItem(0);
		currentIndex = 0;
	}
	
	//当点击切换页面时，在切换过程执行的方法
	@Override
	public void onPageScrollStateChanged(int arg0) {}
	
	//切换过程中执行的方法
	@Override
	public void onPageScrolled(int currentPage, float friction, int different) {
	}
	
	//当切换到一个新页面时调用的方法
	@Override
	public void onPageSelected(int currentPage) {
		previousIndex = currentIndex;
		currentIndex = currentPage;
		
		// Replacing the adapter rebuilds every tab cell for the new page. This also runs after
		// onItemClick calls setCurrentItem, because ViewPager reports the page change here.
		gridView.setAdapter(new StringListAdapter(DecorationMaterials.this, plateList, currentPage));
	}
	
	
	
	//勿动
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		previousIndex = currentIndex;
		currentIndex = position;
		
		// A tap on the tab already selected changes nothing. Otherwise every visible cell is reset
		// to black before the tapped one turns red, so only one tab is highlighted.
		if(previousIndex!=currentIndex){
			for(int i=0;i<parent.getCount();i++){
				TextView itemTextView = (TextView)parent.getChildAt(i);
				itemTextView.setTextColor(Color.BLACK);
			}
			
			TextView textView = (TextView)view;
			textView.setTextColor(Color.RED);
			viewPager.setCurrentItem(position);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each activity in this package owns its own ServerDao and calls setExit(true) on it when
		// it is destroyed.
		serverDao.setExit(true);
	}
	
	
	//Handle
	Handler handler = new MaterialsHandler(this);
	private ServerDao.RequestListener plateListener = new PlateListListener(this);
	
	
	
}
