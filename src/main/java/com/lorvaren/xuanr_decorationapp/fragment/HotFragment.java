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
 * Detail list for one work with a header that starts hidden. The view, the receiver and the
 * request are all set up in onCreate(Bundle).
 */
public class HotFragment extends Fragment {
	ArrayList selectedFlags;
	TextView priceView;
	TextView subtitleView;
	TextView titleView;
	TextView dateView;
	private ListView listView;
	HotListAdapter adapter;
	private String workId;
	View headerView;
	String tag;
	ArrayList itemList;
	private Intent intent;
	private View contentView;
	public Handler handler = new HotFragmentHandler(this);
	private ServerDao server;
	ArrayList items;
	private RequestListener responseListener = new HotDataListener(this);
	private BroadcastReceiver sendReceiver = new CommentSuccessReceiver(this);
	String type;
	private LinearLayout headerLayout;

	public HotFragment() {}

	public HotFragment(String workId, String type) {
		this.workId = workId;
		this.type = type;
		Bundle bundle = new Bundle();
		bundle.putString("workId", workId);
		bundle.putString("type", type);
		setArguments(bundle);

	}

	/**
	 * Gives the list the adapter made in initViews, the one the handler fills. This must run after
	 * initViews, which assigns listView and adapter.
	 */
	private void initAdapter() {
		this.listView.setAdapter(this.adapter);
		this.listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(getActivity()), false, true));
	}

	/**
	 * The receiver for "sendCommentSuccess" is registered here and unregistered in onDestroy().
	 * Unregistering a receiver that is not registered throws IllegalArgumentException, so the two
	 * calls must stay paired.
	 */
	private void registerSendReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("sendCommentSuccess");
		this.getActivity().registerReceiver(this.sendReceiver, filter);
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Both views are inflated with no parent, so the layout_ attributes on their roots are
		// dropped.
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
		// The header is added before initAdapter calls setAdapter. Older Android versions reject
		// addHeaderView once an adapter is set.
		this.listView.addHeaderView(this.headerView);
		this.adapter = new HotListAdapter(this);
	}

	/**
	 * Ignores the inflater and container and returns the view built by initViews. onCreate(Bundle) must
	 * have run first.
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
		this.intent = new Intent();
		this.registerSendReceiver();
		server = new ServerDao(this.getActivity(),false);
		// Views must be built before the adapter is set, and the request goes out last, once the
		// list is ready.
		this.initViews();
		this.initAdapter();
		server.GetDesignWorksInfo(this.workId, this.responseListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.getActivity().unregisterReceiver(this.sendReceiver);
		
		server.setExit(true);
	}

}
