package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.ArrayList;

/**
 * Detail list for one work id with a hidden header. It requests its data in onCreate(Bundle) and listens
 * for "sendCommentSuccess" until onDestroy().
 */
public class MyPropertyHotFragment extends Fragment {
	ArrayList selectedFlags;
	TextView priceView;
	TextView subtitleView;
	TextView titleView;
	TextView dateView;
	private ListView listView;
	HotTextAdapter adapter;
	private String workId;
	View headerView;
	String tag;
	ArrayList itemList;
	private Intent intent;
	private View contentView;
	public Handler handler = new MyPropertyHotFragmentHandler(this);
	private ServerDao server;
	ArrayList items;
	private RequestListener responseListener = new HotListRequestListener(this);
	private BroadcastReceiver sendReceiver = new CommentSuccessReceiver3(this);
	String type;
	private LinearLayout headerLayout;

	public MyPropertyHotFragment(){
		super();
	}
	
	/**
	 * workId and type are kept in the arguments as well, so a fragment the system recreates with the
	 * empty constructor reads them back in onCreate(Bundle).
	 */
	public MyPropertyHotFragment(String workId, String type) {
		this.workId = workId;
		this.type = type;
		Bundle bundle = new Bundle();
		bundle.putString("workId", workId);
		bundle.putString("type", type);
		setArguments(bundle);

	}

	/**
	 * Sets the adapter field that the handler fills. It needs listView, so it must run after
	 * initViews.
	 */
	private void initAdapter() {
		this.listView.setAdapter(this.adapter);
		this.listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(getActivity()), false, true));
	}

	private void registerSendReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("sendCommentSuccess");
		this.getActivity().registerReceiver(this.sendReceiver, filter);
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// With no parent, the layout_ attributes on both roots are dropped.
		this.contentView = inflater.inflate(R.layout.listview_layout, null);
		this.headerView = inflater.inflate(R.layout.headerview_layout, null);
		this.headerLayout = (LinearLayout) this.headerView
				.findViewById(R.id.ll_header_layout);
		this.headerLayout.setVisibility(View.GONE);
		this.titleView = (TextView) this.headerView
				.findViewById(R.id.tv_header_dec);
		this.subtitleView = (TextView) this.headerView
				.findViewById(R.id.tv_header_owner);
		this.dateView = (TextView) this.headerView
				.findViewById(R.id.tv_header_date);
		this.priceView = (TextView) this.headerView
				.findViewById(R.id.tv_header_grade);
		this.headerView.setVisibility(View.GONE);

		this.items = new ArrayList();
		this.listView = (ListView) this.contentView.findViewById(R.id.list_view);
		// The header is added before setAdapter, an order older Android versions require.
		this.listView.addHeaderView(this.headerView);
		this.adapter = new HotTextAdapter(this);
	}

	/**
	 * Ignores its arguments and returns the view built in onCreate(Bundle), so that method must run
	 * first.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {

		return this.contentView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			this.workId = getArguments().getString("workId");
			this.type = getArguments().getString("type");
		}
		// Registered here and unregistered in onDestroy(). Unregistering twice, or without registering,
		// throws IllegalArgumentException.
		this.registerSendReceiver();
		this.intent = new Intent();
		this.server = new ServerDao(this.getActivity(),false);
		// Views first, then the adapter, then the request.
		this.initViews();
		
		this.initAdapter();
		this.server.GetBuildingWayActInfo(this.workId, this.responseListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.getActivity().unregisterReceiver(this.sendReceiver);
		this.server.setExit(true);
	}

}
