/*
 * Shows plate names as a single row of grid tabs above a ViewPager that holds one
 * MyPropertyOneLevelInterface page per plate. onCreate fixes the column width and requests the
 * plate list for type "L". The view-building methods read plates, so they give a page and a tab
 * per plate only once plates has been filled. initViews must run before bindListeners,
 * setupPlateGrid and resetSelection, because it creates the grid and pager they use. Tab clicks
 * move the pager, and each page selection rebuilds the grid adapter with the new position, which
 * keeps the two in step.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.fragment.MyPropertyOneLevelInterface;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.FragmentListAdapter;
import com.lorvaren.xuanr_decorationapp.util.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DecorationMyProperty extends FragmentActivity
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {

    private LinearLayout container;
    private GridView plateGrid;
    private ViewPager pager;
    private View toggleView;
    private List pages;
    private StringListAdapter plateAdapter;
    private FragmentListAdapter pagerAdapter;
    private int selectedIndex;
    private int previousIndex;
    private int contentWidth;
    private int columnWidth;
    private String type = "L";
    /**
     * Plate names shown as grid tabs; the size of this list also sets the page count and the grid
     * width.
     */
    List plates;

    Handler handler = new PlateHandler(this);

    private ServerDao server;
    private RequestListener plateListener = new PlateListListener(this);

    final void initViews() {
        container = (LinearLayout) findViewById(R.id.property_categories_container);
        toggleView = findViewById(R.id.drawer_toggle);
        plateGrid = new GridView(getApplicationContext());
        pager = (ViewPager) findViewById(R.id.mian_fragmentone);

        pages = new ArrayList();
        // Pages are numbered from 1, so three plates give pages "1", "2" and "3" of type "L".
        for (int count = 1; count <= plates.size(); count++) {
            pages.add(new MyPropertyOneLevelInterface(type, count + ""));
        }
        pagerAdapter = new FragmentListAdapter(this.getSupportFragmentManager(), pages);
        pager.setAdapter(pagerAdapter);
        // A limit of 20 keeps up to 20 pages on each side of the current one alive instead of
        // recreating them on a swipe.
        pager.setOffscreenPageLimit(20);
    }

    final void bindListeners() { 
        plateGrid.setOnItemClickListener(this);
        pager.setOnPageChangeListener(this);
        toggleView.setOnClickListener(new SearchClickListener(this));
    }

    final void setupPlateGrid() {
        plateAdapter = new StringListAdapter(getApplicationContext(), plates,
                0);
        plateGrid.setColumnWidth(columnWidth);
        plateGrid.setNumColumns(android.widget.GridView.AUTO_FIT);

        plateGrid.setGravity(Gravity.CENTER);
        plateGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The grid is exactly one column per plate wide, so with columnWidth 225 and 6 plates it
        // is 1350 px and AUTO_FIT places every plate in one row.
        int gridWidth = columnWidth * plates.size();

        ViewGroup.LayoutParams gridLayoutParams = new ViewGroup.LayoutParams(gridWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        plateGrid.setLayoutParams(gridLayoutParams);
        plateGrid.setAdapter(plateAdapter);

        container.addView(plateGrid);
    }

    final void resetSelection() {
        pager.setCurrentItem(0);
        selectedIndex = 0;
    }

    @Override
    public void onPageSelected(int position) {
        previousIndex = selectedIndex;
        selectedIndex = position;
        // The new position is passed to a fresh adapter as its third argument, matching the 0 that
        // setupPlateGrid passes for the first page.
        plateGrid.setAdapter(new StringListAdapter(this, plates, position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.property_my_main);
        server = new ServerDao(this, false);
        ExitApplication.getInstance().addActivity(this);
        DisplayMetrics metrics = new DisplayMetrics();
        contentWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // 60 dp is taken off the screen width and the rest is split into four columns. For
        // example, 1080 px at density 3 leaves 900 px and gives columns of 225 px.
        contentWidth = contentWidth - (int) (60 * density);
        columnWidth = contentWidth / 4;

        plates = new ArrayList();

        // The plate list arrives through plateListener; no views are built here.
        server.SelectPlateInfo(this.type, plateListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        server.setExit(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        previousIndex = selectedIndex;
        selectedIndex = position;
        // Clicking the tab that is already selected does nothing. Otherwise every row is reset to
        // black, the clicked one turns red and the pager follows, which in turn fires
        // onPageSelected.
        if (previousIndex != selectedIndex) {
            for (int count = 0; count < parent.getCount(); count++) {
                TextView currentTextView = (TextView) parent
                        .getChildAt(count);
                currentTextView.setTextColor(Color.BLACK);
            }
            TextView currentView = (TextView) view;
            currentView.setTextColor(Color.RED);
            pager.setCurrentItem(position);
        } 


    }

}
