/*
 * Shows the details of one decoration knowledge entry as a list under a header that starts hidden.
 * onCreate restores knowledgeId from the arguments, registers the comment receiver, and builds the
 * views and adapter. It then calls GetDecorationKnowledgeInfo with a listener made with this
 * fragment. onCreateView hands back the view built earlier. onDestroy unregisters the receiver and
 * calls setExit(true) on the ServerDao.
 */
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
 * Detail list for one knowledge id with a hidden header. The view, the receiver and the request
 * are all set up in onCreate(Bundle).
 */
public class KnowledgeInfoFragment extends Fragment {
	ArrayList selectedFlags;
	TextView priceView;
	TextView subtitleView;
	TextView titleView;
	TextView dateView;
	private ListView listView;
	KnowledgeInfoAdapter adapter;
	private String knowledgeId;
	View headerView;
	String tag;
	ArrayList itemList;
	private Intent intent;
	private View contentView;
	/**
	 * The handler, the listener, the receiver and the adapter each take this fragment as their
	 * constructor argument, and they reach its package-private fields through it.
	 */
	public Handler handler = new KnowledgeInfoHandler(this);
	private ServerDao server;
	ArrayList items;
	private RequestListener responseListener = new KnowledgeInfoListener(this);
	private BroadcastReceiver sendReceiver = new CommentSuccessReceiver2(this);
	private LinearLayout headerLayout;

	public KnowledgeInfoFragment() {}

	/**
	 * The id is stored in the arguments too, so a fragment recreated by the empty constructor
	 * reads it back in onCreate.
	 */
	public KnowledgeInfoFragment(String knowledgeId) {
		this.knowledgeId = knowledgeId;
		Bundle bundle = new Bundle();
		bundle.putString("knowledgeId", knowledgeId);
		setArguments(bundle);

	}

	/**
	 * Sets the adapter field on listView. It needs
	 * listView and adapter, which initViews assigns.
	 */
	private void initAdapter() {
		this.listView.setAdapter(this.adapter);
		this.listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(getActivity()), false, true));
	}

	/**
	 * Must stay paired with unregisterReceiver in onDestroy(). Unregistering without a matching
	 * registration throws IllegalArgumentException.
	 */
	private void registerSendReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("sendCommentSuccess");
		this.getActivity().registerReceiver(this.sendReceiver, filter);
	}

	private void initViews() {
		// Both layouts are inflated with no parent. contentView is attached when onCreateView
		// returns it, and headerView is attached through addHeaderView.
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.contentView = inflater.inflate(R.layout.listview_layout, null);
		this.headerView = inflater.inflate(R.layout.headerview_layout, null);
		this.headerLayout = (LinearLayout) this.headerView
				.findViewById(R.id.ll_header_layout);
		// The inner layout and the whole header are both set GONE, so showing the header later
		// needs both made visible again.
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
		// The header is added before initAdapter sets the adapter; on older Android versions
		// addHeaderView after setAdapter throws.
		this.listView.addHeaderView(this.headerView);
		this.adapter = new KnowledgeInfoAdapter(this);
	}

	/**
	 * Ignores its arguments and returns contentView. onCreate(Bundle) must already have built it, or this
	 * returns null.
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
			this.knowledgeId = getArguments().getString("knowledgeId");
		}
		this.intent = new Intent();
		// The receiver is registered before any view exists and stays live until onDestroy.
		this.registerSendReceiver();
		server = new ServerDao(this.getActivity(),false);
		this.initViews();
		this.initAdapter();
		// The request goes out last, once the list has its adapter. It uses the knowledgeId read
		// above, which is null if neither constructor argument nor bundle supplied one.
		server.GetDecorationKnowledgeInfo(this.knowledgeId, this.responseListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.getActivity().unregisterReceiver(this.sendReceiver);
		// setExit(true) goes to the ServerDao after the receiver is removed, when the fragment is
		// destroyed.
		server.setExit(true);
	}

}
