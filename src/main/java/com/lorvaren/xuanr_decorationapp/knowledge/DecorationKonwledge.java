/*
 * Category browser for decoration knowledge: a grid of category names laid out wider than the
 * screen, above a ViewPager with one fragment per category. onCreate computes the column width
 * from the screen and requests the category list for "Z" through PlateListListener. setupPager,
 * setupGrid, bindListeners and resetSelection are package-visible for the load path to call once
 * categories is filled; setupPager must run first because it creates gridView and looks up the
 * views the others use. selectedTab and previousTab are updated by both grid taps and page swipes.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.fragment.KnowledgeOneLevelInterface;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.FragmentListAdapter;
import com.lorvaren.xuanr_decorationapp.util.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修知识列表页
 * 
 */
public class DecorationKonwledge extends FragmentActivity implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {
	/**
	 * Category entries from the server. Its size sets both the page count and the grid's total
	 * width.
	 */
	List categories;
	private StringListAdapter gridAdapter;
	private LinearLayout gridContainer;
	private GridView gridView;
	/**
	 * Pixel width of one grid cell, derived in onCreate.
	 */
	private int columnWidth;
	private int gridWidth;
	private View expandButton;
	private ViewPager viewPager;
	private List fragments;
	private FragmentListAdapter pagerAdapter;
	private ServerDao serverDao;
	private int selectedTab;
	private int previousTab;
	private String categoryId = "Z";
	Handler handler = new KnowledgeHandler(this);
	private ServerDao.RequestListener listener = new PlateListListener(this);

	/**
	 * 设置滑动切换
	 */
	final void setupPager() {
		gridContainer = (LinearLayout) findViewById(R.id.gridContainer);
		expandButton = findViewById(R.id.expandButton);
		gridView = new GridView(getApplicationContext());
		viewPager = (ViewPager) findViewById(R.id.knowledgePager);
		fragments = new ArrayList();
		// Page ids are 1-based strings, so 4 categories give fragments "1" to "4", matching grid
		// positions 0 to 3.
		for (int i = 1; i <= categories.size(); ++i) {
			fragments.add(new KnowledgeOneLevelInterface(categoryId, i + ""));
		}
		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		//设置可预载的页数（提高用户滑动流畅度）
		viewPager.setOffscreenPageLimit(20);
	}

	final void bindListeners() {
		gridView.setOnItemClickListener(this);		// 列表项点击
		viewPager.setOnPageChangeListener(this);	// 页面切换监听
		// 点击展开按钮
		expandButton.setOnClickListener(new SearchDesignerClickListener(this));
	}

	/**
	 * 初始化并显示列表
	 */
	final void setupGrid() {
		// The third argument is the same index onPageSelected passes for the current page; 0
		// matches the first page.
		gridAdapter = new StringListAdapter(getApplicationContext(), categories, 0);
		gridView.setColumnWidth(columnWidth);
		// With the width set to columnWidth times the category count, every category fits in one
		// row.
		gridView.setNumColumns(GridView.AUTO_FIT);
		gridView.setGravity(Gravity.CENTER);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Example: a 1080 px screen at density 3 leaves 900 px, so columns are 257 px wide, and 6
		// categories make a 1542 px grid, about three and a half cells per screen width.
		int totalWidth = columnWidth * categories.size();
		LayoutParams params = new LayoutParams(totalWidth, LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(params);
		gridView.setAdapter(gridAdapter);
		gridContainer.addView(gridView);
	}

	final void resetSelection() {
		// Returns both the pager and the selection index to the first category.
		viewPager.setCurrentItem(0);	// 设置当前页
		selectedTab = 0;				// 选中的列表项序号
	}

	/**
	 * viewPager页面切换监听
	 */
	@Override
	public void onPageSelected(int position) {
		previousTab = selectedTab;	// 之前选中的列表项序号
		selectedTab = position;		// 当前选中的列表项序号
		// Rebuilds the adapter so the highlighted cell follows swipes; taps instead recolour the
		// cells directly in onItemClick.
		gridView.setAdapter(new StringListAdapter(this, categories, position));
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
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	// 禁止横竖屏切换
		setContentView(R.layout.decoration_konwledge);
		ExitApplication.getInstance().addActivity(this);
		serverDao = new ServerDao(this, false);

		// 获取屏幕的像素宽
		DisplayMetrics metrics = new DisplayMetrics();
		gridWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;

		float density = getResources().getDisplayMetrics().density;
		//设置网格的总宽
		gridWidth -= (int) (60 * density);
		//设置每列的宽
		float f = 3.5f;
		// Dividing by 3.5 puts three full columns and half of a fourth across the usable width.
		columnWidth = (int) (gridWidth / f);
		
		categories = new ArrayList();
		serverDao.SelectPlateInfo(categoryId, listener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}

	/**
	 * 网格的列表项点击监听
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		previousTab = selectedTab;
		selectedTab = position;
		// Tapping the cell that is already selected does nothing.
		if (previousTab != selectedTab) {
			for (int i = 0; i < parent.getCount(); ++i) {
				((TextView) parent.getChildAt(i)).setTextColor(Color.BLACK);
			}
			((TextView) view).setTextColor(Color.RED);
			// Changing the page also fires onPageSelected, which rebuilds the grid adapter with
			// this position highlighted.
			viewPager.setCurrentItem(position);
		}
	}

}
