/*
 * Shows a paged list of materials companies for one plate as a lazily loaded tab with an advert
 * banner. onCreateView restores the plate codes, injects the XListView and creates the ServerDao
 * before setting viewCreated. After that, lazyLoad can call loadData once the tab is visible.
 * loadData resets the lists and page counter, sends both advert requests and then the first
 * company page. onLoadMore requests later pages while loadState is "normal". A tapped row is
 * greyed, marked in clickFlags, and opens MaterialsCompanyInfo with its id, name and the plate
 * code.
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
import com.lorvaren.xuanr_decorationapp.decorationmaterials.MaterialsCompanyInfo;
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

public class MaterialsOneLevelInterface extends LazyFragment implements AdapterView.OnItemClickListener,
		XListViewListener {

	ArrayList advertList;
	ArrayList sectionList;
	ArrayList bannerData;
	ArrayList hotList;
	ArrayList companyList;
	Intent intent;
	@ViewInject(R.id.xlv_one_level_root)
	XListView listView;
	ArrayList itemList;
	/**
	 * A second item list, recreated empty with the others on each load.
	 */
	ArrayList itemList2;
	ArrayList clickFlags;
	MaterialsOneLevelAdapter adapter;
	private ServerDao server;

	/**
	 * Sent as "0" by loadData and raised by one for each accepted pull, so the first extra page is
	 * "1".
	 */
	private int pageIndex = 0;
	/**
	 * onLoadMore switches this to "loadmore"; this class never switches it back to "normal".
	 */
	String loadState = "normal";
	/**
	 * Public, so code outside the package can post to it. onRefresh posts message 1001 here.
	 */
	public Handler handler = new MaterialsOneLevelHandler(this);
	
	private RequestListener advertTopListener = new MaterialsOneLevelAdvertListener(this);
	private RequestListener advertBottomListener = new MaterialsOneLevelRefreshListener(this);
	private RequestListener pageListener = new MaterialsOneLevelCompanyListener(this);
	private AdClickCallback bannerListener = new MaterialsOneLevelBannerListener(this);
	private BannerView banner;
	private String plateType;
	private String plateCode;
	private boolean viewCreated;

	public MaterialsOneLevelInterface(){
		super();
	}
	/**
	 * The codes are kept in the arguments so a recreated fragment reads them back in onCreateView.
	 */
	public MaterialsOneLevelInterface(String plateType, String plateCode) {
		super();
		this.plateType = plateType;
		this.plateCode = plateCode;
		Bundle bundle = new Bundle();
		bundle.putString("plateType", plateType);
		bundle.putString("plateCode", plateCode);
		setArguments(bundle);
	}
	
	private void loadData(){
		// Every call rebuilds the adapter and lists and resets pageIndex, so each visible pass
		// discards earlier rows.
		adapter = new MaterialsOneLevelAdapter(this);
		pageIndex = 0;
		itemList = new ArrayList();
		itemList2 = new ArrayList();
		this.advertList = new ArrayList();
		this.sectionList = new ArrayList();
		clickFlags = new ArrayList();
		hotList = new ArrayList();
		bannerData = new ArrayList();
		initListView();
		
		// For plateCode "5", the requests are top advert "A5", bottom advert "5", then merchant
		// page "0". Unlike the other tabs, both adverts go before the page request.
		server.GetAdvertMent(plateType, "A" + plateCode, "1", advertTopListener);
		server.GetAdvertMent(plateType, plateCode, "1", advertBottomListener);
		server.SelectMerchantInfoPage(plateCode,pageIndex+"",pageListener);

	}

	private void initListView() {
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		
		listView.setXListViewListener(this);
		listView.setAdapter(this.adapter);
		listView.setOnItemClickListener(this);
		// Image loading keeps running while scrolling and pauses during a fling.
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder
				.getBitmapUtils(getActivity()), false, true));
	}

	final void initBanner() {
		// The null check keeps a second banner view from being added to the list.
		if (this.banner != null) return;
		this.banner = new BannerView(getActivity(),
				this.bannerData, this.bannerListener);
		listView.addBannerView(this.banner);
	}
	private void openCompanyDetail(int position)
	{
		this.intent.setClass(getActivity(), MaterialsCompanyInfo.class);
		// Each companyList entry is a List: element 1 is sent as COMPANYID and element 2 as
		// COMPANYNAME.
		List datarow = (List) this.companyList.get(position);
		this.intent.putExtra("COMPANYID", (String)datarow.get(1));
		this.intent.putExtra("COMPANYNAME", (String)datarow.get(2));
		this.intent.putExtra("PLATECODE", this.plateCode);
		startActivity(this.intent);
	}

	@Override
	protected void lazyLoad() {
		// loadData needs the injected list and the server, and both exist only after onCreateView
		// sets viewCreated.
		if (!viewCreated || !visible) {
			return;
		} 
			loadData();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (getArguments() != null) {
			this.plateType = getArguments().getString("plateType");
			this.plateCode = getArguments().getString("plateCode");
		}
		View contentView = inflater.inflate(R.layout.xlistview_layout,
				container, false);
		// Injects listView from contentView; nothing may touch listView before this.
		ViewUtils.inject(this, contentView);
		intent = new Intent();
		server = new ServerDao(getActivity(),false);
		viewCreated = true;
		// viewCreated is already true here, so for plate "1" LazyFragment.setUserVisibleHint can run
		// lazyLoad from this call.
		if("1".equals(this.plateCode)){
			setUserVisibleHint(true);
		}
		
		return contentView;
	}

	@Override
	public void onRefresh() {

		// Only posts message 1001 to the handler after 3000 ms; pull-down refresh is off anyway.
		handler.sendEmptyMessageDelayed(1001, 3000);

	}

	@Override
	public void onLoadMore() {
		// pageIndex rises only when a request is sent. The request is sent only in the "normal" state, which is
		// left for "loadmore".
		if("normal".equals(loadState)){
			pageIndex ++;
			loadState = "loadmore";
			server.SelectMerchantInfoPage(plateCode,pageIndex+"",pageListener);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MaterialsOneLevelViewHolder holder = (MaterialsOneLevelViewHolder) view.getTag();
		holder.title.setTextColor(getResources().getColor(R.color.gray));
		// The position is one above the data index; tapping position 1 marks clickFlags entry 0
		// and opens companyList entry 0.
		clickFlags.set(position-1, 1);
		
		this.openCompanyDetail(position-1);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Calls setExit(true) on the ServerDao created in onCreateView.
		server.setExit(true);
	}
}
