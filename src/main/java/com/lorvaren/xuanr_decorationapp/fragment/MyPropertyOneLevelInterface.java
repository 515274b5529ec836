/*
 * Lists building pages for one plate under a banner of ads and loads lazily: lazyLoad calls
 * loadData only once the view exists and the fragment is visible. loadData resets every list and
 * the adapter, then sends two ad requests and the first building page request. Separate listener
 * objects built with this fragment receive the replies. Pulling up fetches the next page, guarded
 * by loadState, and tapping a row opens ResidentialQuarterInfo for that building.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.myproperty.ResidentialQuarterInfo;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.AdClickCallback;
import com.lorvaren.xuanr_decorationapp.view.BannerView;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的楼盘的第一级界面
 *
 */
public class MyPropertyOneLevelInterface extends LazyFragment implements AdapterView.OnItemClickListener, XListViewListener
{

	@ViewInject(R.id.listView)
	XListView listView;
	private boolean viewCreated;
	private ServerDao serverDao;
	private String cityCode;
	Intent intent;
	ArrayList clickedFlags;
	ArrayList itemList;
	ArrayList advertList;
	@SuppressWarnings("rawtypes")
	ArrayList buildingList;
	@SuppressWarnings("rawtypes")
	ArrayList recordList;
	@SuppressWarnings("rawtypes")
	ArrayList bannerList;
	ArrayList bannerTitleList;
	/**
	 * onLoadMore sends a request only while this is "normal", and switches it to "loadmore"; it
	 * must be set back to "normal" before another page can load.
	 */
	String loadState;
	private BannerView banner;
	/**
	 * Sent as a string: "0" for the first page, "1" after the first accepted load-more.
	 */
	private int pageIndex = 0;
	MyPropertyOneLevelAdapter adapter;
	private String plateCode;
	
	/**
	 * Leaves cityCode and plateCode null unless arguments carry them, so the requests in loadData
	 * then go out without them.
	 */
	public MyPropertyOneLevelInterface(){
		loadState = "normal";
	}
	
	/**
	 * The codes also go into the arguments because onCreateView reads them back from there, and
	 * the framework re-creates fragments with the no-argument constructor while keeping the
	 * arguments.
	 */
	public MyPropertyOneLevelInterface(String cityCode, String plateCode){
		loadState = "normal";
		this.cityCode = cityCode;
		this.plateCode = plateCode;
		Bundle bundle = new Bundle();
		bundle.putString("cityCode", cityCode);
		bundle.putString("plateCode", plateCode);
		setArguments(bundle);
	}
	
	/**
	 * Fresh lists and adapter on every call, then three requests: banner ads under "A" plus the
	 * plate code, plate ads under the plate code alone, and the first building page.
	 */
	private void loadData(){
		adapter = new MyPropertyOneLevelAdapter(this);
		pageIndex = 0;
		itemList = new ArrayList();
		advertList = new ArrayList();
		bannerTitleList = new ArrayList();
		clickedFlags = new ArrayList();
		recordList = new ArrayList();
		bannerList = new ArrayList();
		initListView();
		serverDao.GetAdvertMent(cityCode, "A" + plateCode, "1", advertListener);
		serverDao.GetAdvertMent(cityCode, plateCode, "1", advertListener2);
		serverDao.SelectBuildingInfoPage(plateCode, pageIndex + "", buildingListener);
	}
	
	
	/**
	 * The handler and the listeners are built once per fragment in field initialisers and reused
	 * by every loadData call.
	 */
	public Handler handler = new MyPropertyOneLevelHandler(this);
	
	private RequestListener advertListener = new MyPropertyOneLevelTopAdListener(this);
	
	private RequestListener advertListener2 = new MyPropertyOneLevelBottomAdListener(this);
	
	private RequestListener buildingListener = new MyPropertyOneLevelBuildingListener(this);

	private void initListView(){//初始化ListView
		// Only pull-up loading is on; image loading pauses during flings but not during ordinary
		// scrolls.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder
				.getBitmapUtils(getActivity()), false, true));
	}
	
	final void initBanner(){
		// Returns early once a banner exists, so repeated calls add only one header.
		if (banner != null) return;
		//广告banner作为listView的头部
		banner = new BannerView(getActivity(), bannerList, bannerListener);
		listView.addHeader(banner);
	}
	
	private AdClickCallback bannerListener = new MyPropertyOneLevelAdClickListener(this);
	
	@Override
	protected void lazyLoad() {
		if (viewCreated && visible)
		{
			loadData();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Arguments override the constructor's values, so a re-created fragment gets the same
		// codes.
		if (getArguments() != null) {
			cityCode = getArguments().getString("cityCode");
			plateCode = getArguments().getString("plateCode");
		}
		View view = inflater.inflate(R.layout.refresh_list_demo, container,
				false);
		ViewUtils.inject(this, view);
		intent = new Intent();
		serverDao = new ServerDao(getActivity(), false);
		// viewCreated is set before the visibility hint so that lazyLoad's check can pass if the
		// hint leads to it.
		viewCreated = true;
		if ("1".equals(plateCode))
			setUserVisibleHint(true);
		return view;
	}
	
	private void openBuilding(int position)
	{
		intent.setClass(getActivity(), ResidentialQuarterInfo.class);
		// Index 1 of a buildingList row is the building id. The same Intent object is reused for
		// every tap.
		intent.putExtra("BUILDINGID", (String)((List)buildingList.get(position)).get(1));
		intent.putExtra("PLATECODE", plateCode);
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		handler.sendEmptyMessageDelayed(1001, 3000L);
	}

	@Override
	public void onLoadMore(){
		if("normal".equals(loadState)){
			pageIndex ++;
			loadState = "loadmore";
			serverDao.SelectBuildingInfoPage(plateCode, pageIndex + "", buildingListener);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((MyPropertyOneLevelViewHolder)view.getTag()).title.setTextColor(getResources().getColor(R.color.blue));
		// The data index is position - 1, so tapped position 1 reads index 0. The code uses set,
		// not add, so clickedFlags must already hold an entry for that index.
		clickedFlags.set(position - 1, 1);
		openBuilding(position - 1);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		serverDao.setExit(true);
	}
}
