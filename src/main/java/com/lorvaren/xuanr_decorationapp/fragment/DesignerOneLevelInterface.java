/*
 * Shows a paged list of designers for one plate as a lazily loaded tab with an advert banner.
 * onCreateView reads plateType and plateCode back from the arguments, injects the XListView and
 * creates the ServerDao before it sets viewCreated. That ordering lets lazyLoad reach loadData
 * only once these exist and the tab is visible. loadData resets the lists, adapter and page
 * counter, then sends two advert requests and the first page request to listener objects built
 * with this fragment. Pulling up fetches further pages under the loadState guard, and a tapped row
 * turns grey and opens DesignerInfo.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.designer.DesignerInfo;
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

public class DesignerOneLevelInterface extends LazyFragment implements AdapterView.OnItemClickListener,
		XListViewListener {

	ArrayList bannerData;
	ArrayList advertList;
	ArrayList<List<String>> sectionList;
	ArrayList<List<String>> hotList;
	ArrayList designerList;
	Intent intent;
	@ViewInject(R.id.xlv_one_level_root)
	XListView listView;
	ArrayList itemList;
	ArrayList clickFlags;
	DesignerListAdapter adapter;
	private ServerDao server;
	private BannerView banner;

	/**
	 * Page number sent as its decimal string. loadData resets it to 0, and each accepted
	 * onLoadMore raises it, so the first accepted pull sends "1".
	 */
	private int pageIndex = 0;
	/**
	 * This class uses only "normal" and "loadmore" here. onLoadMore tests it and sets "loadmore",
	 * and this class never sets it back.
	 */
	String loadState = "normal";
	Handler handler = new DesignerMessageHandler(this);
	
	private RequestListener advertTopListener = new DesignerAdvertListener(this);
	private RequestListener advertBottomListener = new DesignerListListener(this);
	private RequestListener pageListener = new DesignerUserListListener(this);
	private AdClickCallback bannerListener = new DesignerAdClickListener(this);

	private String plateType;
	private String plateCode;
	private boolean viewCreated;

	public DesignerOneLevelInterface(){
		super();
	}
	/**
	 * The codes also go into the arguments bundle, which survives when the system recreates the
	 * fragment through the empty constructor; onCreateView reads them back.
	 */
	public DesignerOneLevelInterface(String plateType, String plateCode) {
		super();
		this.plateType = plateType;
		this.plateCode = plateCode;
		Bundle bundle = new Bundle();
		bundle.putString("plateType", plateType);
		bundle.putString("plateCode", plateCode);
		setArguments(bundle);
	}
	
	private void loadData(){
		
		// Every call starts over with a new adapter, page 0 and empty lists, so each pass through
		// lazyLoad's guard drops the earlier rows and fetches page 0 again.
		adapter = new DesignerListAdapter(this);
		pageIndex = 0;
		itemList = new ArrayList();
		this.sectionList = new ArrayList();
		this.hotList = new ArrayList();
		clickFlags = new ArrayList();
		advertList = new ArrayList();
		bannerData = new ArrayList();
		initListView();
		Log.i("INFO", "PLATETYPE:"+plateType+" ,PLATECODE:"+plateCode);
		// For plateCode "2", this sends the top advert request with code "A2", then page "0", then
		// the bottom advert request with plain "2". Each answer goes to its own listener.
		server.GetAdvertMent(plateType, "A" + plateCode, "1", advertTopListener);
		server.SelectUserInfoPage(plateCode,pageIndex+"",pageListener);
		server.GetAdvertMent(plateType,plateCode,"1",advertBottomListener);
	}


	private void initListView() {
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(this.adapter);
		listView.setOnItemClickListener(this);
		// The xUtils listener lets image loading continue during a normal scroll and pauses it
		// during a fling.
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(getActivity()), false, true));
	}

	final void initBanner() {
		// Returns early once a banner exists, so repeated calls never add a second banner view to
		// the list.
		if (this.banner != null) return;
		this.banner = new BannerView(getActivity(),
				this.bannerData, this.bannerListener);
		listView.addBannerView(this.banner);
		
	}
	private void openDesignerDetail(int position)
	{
		this.intent.setClass(getActivity(), DesignerInfo.class);
		// Each designerList entry is itself a List, and its element 1 is sent as USERID. The
		// single Intent field is reused, so each tap overwrites the same extras.
		List datarow = (List) this.designerList.get(position);
		this.intent.putExtra("USERID", (String)datarow.get(1));
		this.intent.putExtra("PLATECODE", this.plateCode);
		startActivity(this.intent);
	}

	@Override
	protected void lazyLoad() {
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
		// Fills the @ViewInject listView from contentView; initListView and initBanner use that
		// field.
		ViewUtils.inject(this, contentView);
		intent = new Intent();
		server = new ServerDao(getActivity(),false);
		viewCreated = true;
		// For plate "1", LazyFragment.setUserVisibleHint runs here, after viewCreated is true. This
		// page can then load without waiting for a later call.
		if("1".equals(this.plateCode)){
			setUserVisibleHint(true);
		}
		return contentView;
	}

	@Override
	public void onRefresh() {

		// Sends no request itself: it posts message 1001 to the handler after 3000 ms.
		// Pull-to-refresh is switched off in initListView.
		handler.sendEmptyMessageDelayed(1001, 3000);

	}

	@Override
	public void onLoadMore() {
		// A request goes out only while loadState is "normal", and the state becomes "loadmore"
		// so repeated pulls send nothing and leave the page counter as it is.
		if("normal".equals(loadState)){
			pageIndex ++;
			loadState = "loadmore";
			server.SelectUserInfoPage(plateCode,pageIndex+"",pageListener);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The list position runs one above the data index, so tapping position 1 marks clickFlags
		// entry 0 and opens designerList entry 0.
		clickFlags.set(position-1, 1);
		DesignerViewHolder holder = (DesignerViewHolder) view.getTag();
		holder.titleView.setTextColor(getResources().getColor(R.color.gray));
		openDesignerDetail(position-1);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		server.setExit(true);
	}
}
