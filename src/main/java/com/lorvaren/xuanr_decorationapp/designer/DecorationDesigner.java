/*
 * Shows a strip of designer plates above a ViewPager. onCreate sizes the grid columns from the
 * screen width and asks the ServerDao for plates of type "S" through plateListener. The grid and
 * pages depend on plates, so initViews, bindListeners, setupGrid and resetSelection need it filled
 * first. A GridView of plate names and a pager with one DesignerOneLevelInterface page per plate
 * stay in step: a grid tap turns the pager, and each page change rebuilds the grid adapter.
 * currentIndex and previousIndex are shared by both listeners.
 */
package com.lorvaren.xuanr_decorationapp.designer;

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
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.fragment.DesignerOneLevelInterface;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.FragmentListAdapter;
import com.lorvaren.xuanr_decorationapp.util.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修设计师页面
 */
public class DecorationDesigner extends FragmentActivity
		implements OnPageChangeListener, OnItemClickListener {
	/**
	 * Must hold the plate entries before initViews and setupGrid run; its size fixes both the
	 * number of pager pages and the width of the grid. It starts empty in onCreate.
	 */
	List plates;// 装修设计师的板块
	/**
	 * Plate type sent with the plate query and given to every page fragment.
	 */
	private String plateType = "S";

	private StringListAdapter plateAdapter;// 装修设计师的适配器
	private GridView plateGrid;
	private LinearLayout gridContainer;
	private View refreshView;

	private ViewPager pager;

	private List fragments;
	private FragmentListAdapter pagerAdapter;

	private int screenWidth;
	/**
	 * Pixel width of one grid column, worked out in onCreate; setupGrid uses it for the column
	 * width and for the width of the whole grid.
	 */
	private int columnWidth;

	/**
	 * Selected plate index, kept equal to the pager page; previousIndex holds the value before the
	 * last change so onItemClick can ignore a tap on the plate already selected.
	 */
	private int currentIndex;
	private int previousIndex;

	private ServerDao serverDao;

	Handler handler = new DecorationDesignerHandler(this);

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// 屏幕方向为竖向
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_decorationdesigner);
		ExitApplication.getInstance().addActivity(this);
		serverDao = new ServerDao(this, false);
		// 得到屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
		float density = getResources().getDisplayMetrics().density;
		// 减去60dp后按3.5列计算每列的宽度
		screenWidth -= (int) (60 * density);
		// Worked example: a 1080 px screen at density 3 leaves 1080 - 180 = 900 px, and 900 / 3.5
		// truncates to 257 px per column.
		columnWidth = (int) (screenWidth / 3.5);

		plates = new ArrayList();
		// The reply comes through plateListener; no views are built here because the page and
		// column counts depend on the returned plates.
		serverDao.SelectPlateInfo(plateType, plateListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}

	/**
	 * Creates the grid and the pager pages, so it must run before bindListeners and setupGrid,
	 * which use plateGrid and pager. Page numbers are 1-based strings, so three plates give pages
	 * "1", "2" and "3".
	 */
	final void initViews() {
		gridContainer = (LinearLayout) findViewById(R.id.plate_container);
		refreshView = findViewById(R.id.fast_refresh_view);
		plateGrid = new GridView(getApplicationContext());
		pager = (ViewPager) findViewById(R.id.layout_pager);
		fragments = new ArrayList();
		for (int i = 1; i <= plates.size(); i++) {
			fragments.add(new DesignerOneLevelInterface(plateType, "" + i));
		}
		// 给ViewPager绑定Adapter
		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);
		// Keeps up to 20 pages on each side of the current one alive, so with 21 plates or fewer
		// no page fragment is torn down and rebuilt while swiping.
		pager.setOffscreenPageLimit(20);
	}

	final void bindListeners() {
		plateGrid.setOnItemClickListener(this);
		pager.setOnPageChangeListener(this);
		refreshView.setOnClickListener(new DesignerSearchClickListener(this));
	}

	final void setupGrid() {
		// The first adapter gets 0 in the third argument, the same slot onPageSelected fills with
		// the selected page index.
		plateAdapter = new StringListAdapter(getApplicationContext(), plates,
				0);
		plateGrid.setColumnWidth(columnWidth);
		plateGrid.setNumColumns(GridView.AUTO_FIT);
		plateGrid.setGravity(Gravity.CENTER);
		plateGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// The grid is exactly one column per plate wide, so AUTO_FIT lays every plate out in one
		// row; five plates at 257 px make it 1285 px, wider than the screen.
		int width = columnWidth * plates.size();
		LayoutParams params = new LayoutParams(width,
				LayoutParams.MATCH_PARENT);
		plateGrid.setLayoutParams(params);
		plateGrid.setAdapter(plateAdapter);
		// The grid is created in code rather than in the layout and only appears once added to
		// this container.
		gridContainer.addView(plateGrid);
	}

	/**
	 * Returns to the first plate; currentIndex is set after setCurrentItem so it ends at 0 even if
	 * onPageSelected runs in between.
	 */
	final void resetSelection() {
		pager.setCurrentItem(0);
		currentIndex = 0;
	}

	@Override
	public void onPageSelected(int position) {
		// A swipe updates the selection the same way a grid tap does. A new adapter is then set so
		// the grid redraws with position as its selected item.
		previousIndex = currentIndex;
		currentIndex = position;
		StringListAdapter adapter = new StringListAdapter(this, plates,
				position);
		plateGrid.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		previousIndex = currentIndex;
		currentIndex = position;

		// A tap on the plate already selected does nothing. Otherwise every grid child is painted
		// black and the tapped one red; the casts assume each item view is a TextView.
		if (previousIndex != currentIndex) {
			final int count = parent.getCount();
			for (int i = 0; i < count; i++) {
				TextView text = (TextView) parent.getChildAt(i);
				text.setTextColor(Color.BLACK);
			}
			TextView text = (TextView) view;
			text.setTextColor(Color.RED);
			// Turning the pager also runs onPageSelected, which replaces the grid adapter for the
			// new position.
			pager.setCurrentItem(position);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	// 数据监听
	private RequestListener plateListener = new PlateListListener(this);

}
