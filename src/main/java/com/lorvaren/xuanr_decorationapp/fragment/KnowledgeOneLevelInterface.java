/*
 * Shows a paged list of decoration knowledge for one plate as a lazily loaded tab with an advert
 * banner. onCreateView restores the plate codes, injects the XListView and creates the ServerDao
 * before setting viewCreated. Only then can lazyLoad call loadData, which rebuilds the lists,
 * adapter and page counter and sends two advert requests and the first list request. onLoadMore
 * asks for later pages while loadState is "normal". A tapped row is marked in clickFlags, its
 * price text turns grey, and DecorationKnowledge_Two opens with that row's id and user name.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.knowledge.DecorationKnowledge_Two;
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

public class KnowledgeOneLevelInterface extends LazyFragment implements AdapterView.OnItemClickListener,
		XListViewListener {

	ArrayList bannerData;
	ArrayList advertList;
	ArrayList sectionList;
	ArrayList hotList;
	/**
	 * Each dataList entry is a List: element 1 is sent as WORKSID and element 2 as username when a
	 * row is opened.
	 */
	ArrayList dataList;
	Intent intent;
	@ViewInject(R.id.xlv_one_level_root)
	XListView listView;
	private LinearLayout container;
	ArrayList itemList;
	ArrayList clickFlags;
	KnowledgeOneLevelAdapter adapter;
	private ServerDao server;
	private BannerView banner;
	private LinearLayout.LayoutParams layoutParams;

	/**
	 * Page number sent as a string: "0" from loadData, then "1", "2" and so on for each accepted
	 * pull.
	 */
	private int pageIndex = 0;
	/**
	 * onLoadMore sets "loadmore" and never resets it; further pages need something else to restore
	 * "normal".
	 */
	String loadState = "normal";
	Handler handler = new KnowledgeOneLevelHandler(this);
	
	private RequestListener advertTopListener = new KnowledgeOneLevelAdvertListener(this);
	private RequestListener advertBottomListener = new KnowledgeOneLevelRefreshListener(this);
	private RequestListener pageListener = new KnowledgeOneLevelKnowledgeListener(this);
	private AdClickCallback bannerListener = new KnowledgeOneLevelBannerListener(this);

	private String plateType;
	private String plateCode;
	private boolean viewCreated;

	public KnowledgeOneLevelInterface(){
		super();
	}
	/**
	 * Both codes are also kept in the arguments, which onCreateView reads back. The empty constructor
	 * without arguments leaves them null, and "A" + null then becomes "Anull".
	 */
	public KnowledgeOneLevelInterface(String plateType, String plateCode) {
		super();
		this.plateType = plateType;
		this.plateCode = plateCode;
		Bundle bundle = new Bundle();
		bundle.putString("plateType", plateType);
		bundle.putString("plateCode", plateCode);
		setArguments(bundle);
	}
	
	private void loadData(){
		
		// Each call replaces the adapter and every list and resets pageIndex, so a later visible
		// pass reloads page 0 from scratch.
		adapter = new KnowledgeOneLevelAdapter(this);
		pageIndex = 0;
		itemList = new ArrayList();
		this.sectionList = new ArrayList();
		this.hotList = new ArrayList();
		clickFlags = new ArrayList();
		advertList = new ArrayList();
		bannerData = new ArrayList();
		// A full-width, wrap-height vertical container is built anew on every load.
		this.layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.container = new LinearLayout(this.getActivity());
		this.container.setLayoutParams(this.layoutParams);
		this.container.setOrientation(LinearLayout.VERTICAL);
		initListView();
		
		
		// With plateCode "4", the order is top advert "A4", then list page "0", then bottom advert
		// "4".
		server.GetAdvertMent(plateType, "A" + plateCode, "1", advertTopListener);
		server.GetDecorationKnowledgeList(plateCode,pageIndex+"",pageListener);
		server.GetAdvertMent(plateType,plateCode,"1",advertBottomListener);
	}


	private void initListView() {
		listView.setPullLoadEnable(true);
		// Pull up triggers onLoadMore, while pull-down refresh stays off.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(this.adapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(getActivity()), false, true));
	}

	final void initBanner() {
		// Returns early once a banner exists, so the banner view is added to the list once per
		// fragment.
		if (this.banner != null) return;
		this.banner = new BannerView(getActivity(),
				this.bannerData, this.bannerListener);
		listView.addBannerView(this.banner);
	}
	private void openKnowledgeDetail(int position)
	{
		this.intent.setClass(getActivity(), DecorationKnowledge_Two.class);

		// The reused intent field gets these extras overwritten on each tap.
		List datarow = (List) this.dataList.get(position);
		this.intent.putExtra("WORKSID", (String)datarow.get(1));
		this.intent.putExtra("username", (String)datarow.get(2));
		startActivity(this.intent);

	}
	
	@Override
	protected void lazyLoad() {
		// LazyFragment.setUserVisibleHint can reach this before the view exists. Both flags must be
		// true, and every time they are, the whole page reloads.
		if (!viewCreated || !visible) {
			return;
		} else {
			loadData();
		}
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
		// listView is only usable after this injection, which is why viewCreated is set later.
		ViewUtils.inject(this, contentView);
		intent = new Intent();
		server = new ServerDao(getActivity(),false);
		viewCreated = true;
		// For plate "1", this call can trigger the first load right away.
		if("1".equals(this.plateCode)){
			setUserVisibleHint(true);
		}
		return contentView;
	}

	@Override
	public void onRefresh() {

		// Sends no request itself: it posts message 1001 to the handler after 3000 ms.
		handler.sendEmptyMessageDelayed(1001, 3000);

	}

	@Override
	public void onLoadMore() {
		// Only one page request is sent at a time: "normal" lets it through and switches to
		// "loadmore". pageIndex rises only when a request is sent.
		if("normal".equals(loadState)){
			pageIndex ++;
			loadState = "loadmore";
			server.GetDecorationKnowledgeList(plateCode,pageIndex+"",pageListener);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is one above the data index; position 1 marks clickFlags entry 0 and
		// opens dataList entry 0.
		clickFlags.set(position-1, 1);
		KnowledgeOneLevelViewHolder holder = (KnowledgeOneLevelViewHolder) view.getTag();
		// This file greys priceText, not a title view, to show the row was opened.
		holder.priceText.setTextColor(getResources().getColor(R.color.gray));
		this.openKnowledgeDetail(position-1);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Tells the ServerDao made in onCreateView to exit when the fragment is destroyed.
		server.setExit(true);
	}
}
