/*
 * Lists companies for one plate under a header made of an ad banner and a clickable knowledge row,
 * and loads lazily: lazyLoad runs loadData only after onCreateView has set viewCreated and the
 * fragment is visible. loadData resets the lists, the adapter and the header container, then
 * requests banner ads, the first company page and plate ads, each answered by its own listener
 * object. Pulling up fetches further pages, and tapping a company opens NannyCompanyInfo with that
 * company's details.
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.nanny.NannyCompanyInfo;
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
 * 保姆的第一级界面
 *
 */
public class NannyOneLevelInterface extends LazyFragment implements AdapterView.OnItemClickListener, XListViewListener
{

	@ViewInject(R.id.listView)
	XListView listView;
	private boolean viewCreated;
	private ServerDao serverDao;
	private String cityCode;
	Intent intent;
	private RelativeLayout knowledgeLayout;
	ArrayList clickedFlags;
	ArrayList itemList;
	ArrayList hotList;
	ArrayList sectionList;
	@SuppressWarnings("rawtypes")
	ArrayList companyList;
	String loadState;
	ArrayList advertList;
	@SuppressWarnings("rawtypes")
	ArrayList bannerList;
	ArrayList titleList;
	private TextView knowledgeText;
	private LinearLayout container;
	private BannerView banner;
	private int pageIndex = 0;
	String plateCode;
	public NannyOneLevelInterface(){
		loadState = "normal";
	}
	
	/**
	 * This form sets cityCode and plateCode and keeps them in the arguments, which onCreateView reads
	 * back; the no-argument one leaves them null unless arguments are set.
	 */
	public NannyOneLevelInterface(String cityCode, String plateCode){
		loadState = "normal";
		this.cityCode = cityCode;
		this.plateCode = plateCode;
		Bundle bundle = new Bundle();
		bundle.putString("cityCode", cityCode);
		bundle.putString("plateCode", plateCode);
		setArguments(bundle);
	}
	
	
	private LayoutParams layoutParams;
	NannyListAdapter adapter;
	Handler handler = new NannyOneLevelHandler(this);
	
	private void initListView(){//初始化ListView
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder
				.getBitmapUtils(getActivity()), false, true));
		// The knowledge row's listener is set here, so this needs the knowledgeLayout that
		// onCreateView inflated.
		knowledgeLayout.setOnClickListener(new NannyKnowledgeClickListener(this));
	}
	
	final void initBanner(){
		// Only the first call builds the header. A later loadData makes a fresh container, but
		// that container is never added because banner already exists, so knowledgeLayout stays in
		// the first one.
		if (banner != null) return;
		banner = new BannerView(getActivity(), bannerList, bannerListener);
		knowledgeText.setText("了解更多知识，请点击这里。");
		container.addView(banner);
		container.addView(knowledgeLayout);
		listView.addHeader(container);
	}
	
	private void openCompanyDetail(int position) {
		intent.setClass(getActivity(), NannyCompanyInfo.class);
		// In each companyList row, index 1 gives WORKSID, 2 username, 4 pinglun and 0 IMAGEURL.
		// The one Intent is reused, so each tap overwrites the previous extras.
		intent.putExtra("WORKSID", (String)((List)companyList.get(position)).get(1));
		intent.putExtra("username", (String)((List)companyList.get(position)).get(2));
		intent.putExtra("pinglun", (String)((List)companyList.get(position)).get(4));
		intent.putExtra("IMAGEURL", (String)((List)companyList.get(position)).get(0));
		startActivity(intent);
	}
	
	private void loadData(){
		adapter = new NannyListAdapter(this);
		pageIndex = 0;
		itemList = new ArrayList();
		hotList = new ArrayList();
		sectionList = new ArrayList();
		clickedFlags = new ArrayList();
		advertList = new ArrayList();
		bannerList = new ArrayList();
		titleList = new ArrayList();
		// The header container fills the width, wraps its height and stacks the banner above the
		// knowledge row.
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		container = new LinearLayout(getActivity());
		container.setLayoutParams(layoutParams);
		container.setOrientation(LinearLayout.VERTICAL);
		// knowledgeLayout comes from onCreateView, so loadData must not run before it; the
		// viewCreated check in lazyLoad ensures that.
		knowledgeText = (TextView)knowledgeLayout.findViewById(R.id.knowledgeText);
		initListView();
		// Banner ads are requested under "A" plus the plate code and plate ads under the plate
		// code alone; page numbers start at "0".
		serverDao.GetAdvertMent(cityCode, "A" + plateCode, "1", advertListener);
		serverDao.FamilyCompanyInfo(plateCode, pageIndex + "", companyListListener);
		serverDao.GetAdvertMent(cityCode, plateCode, "1", advertListener2);
	}
	
	private RequestListener advertListener = new NannyOneLevelAdRequestListener(this);
	
	private RequestListener advertListener2 = new NannyAdvertListener(this);
	
	private RequestListener companyListListener = new NannyCompanyListListener(this);
	
	private AdClickCallback bannerListener = new NannyAdClickListener(this);
	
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
		// Arguments override the constructor's values, so the codes survive re-creation with the
		// no-argument constructor.
		if (getArguments() != null) {
			cityCode = getArguments().getString("cityCode");
			plateCode = getArguments().getString("plateCode");
		}
		View view = inflater.inflate(R.layout.refresh_list_demo, container,
				false);
		ViewUtils.inject(this, view);
		// Inflated once per view and without a parent, so initBanner can add it to the header
		// container.
		knowledgeLayout = (RelativeLayout)inflater.inflate(R.layout.kown_list_item, null);
		intent = new Intent();
		serverDao = new ServerDao(getActivity(), false);
		viewCreated = true;
		// Plate code "1" is marked visible at once; viewCreated is set just before this so that
		// lazyLoad's check can pass.
		if ("1".equals(plateCode))
			setUserVisibleHint(true);
		return view;
	}

	@Override
	public void onRefresh() {
		handler.sendEmptyMessageDelayed(1001, 3000L);
	}

	@Override
	public void onLoadMore(){
		// A pull while loadState is "loadmore" sends nothing. Each accepted pull raises pageIndex
		// by one, from "0" to "1" on the first.
		if("normal".equals(loadState)){
			pageIndex ++;
			loadState = "loadmore";
			serverDao.FamilyCompanyInfo(plateCode, pageIndex + "", companyListListener);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tapped position 1 maps to index 0. set needs clickedFlags to already hold that index,
		// and the tapped row's price text turns blue at once.
		clickedFlags.set(position - 1, 1);
		((NannyListHolder)view.getTag()).priceView.setTextColor(getResources().getColor(R.color.blue));
		openCompanyDetail(position - 1);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		serverDao.setExit(true);
	}
}
