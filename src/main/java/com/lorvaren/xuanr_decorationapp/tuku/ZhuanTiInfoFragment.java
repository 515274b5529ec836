/*
 * Shows a work's picture page. onCreate builds the list and a hidden header, registers a
 * comment-success receiver and requests the page through ServerDao. PicturePageListener stores the
 * reply, and InfoUpdateHandler then reveals the header and passes pictureList to PictureAdapter.
 * onCreateView only returns the view built in onCreate, and onDestroy unregisters the receiver on
 * the host activity.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.content.BroadcastReceiver;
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
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

/**显示专题的图文内容，列表项以"类型_内容"表示，类型0为文字，其余为图片*/
public class ZhuanTiInfoFragment extends Fragment {
	private LinearLayout headerInfoLayout;
	private ListView listView;
	private View contentView;
	View headerView;
	TextView designerNameView, titleView, dateView, commentCountView;

	/** 照片Url */
	ArrayList pictureUrls;
	/** 作品Id */
	private String worksId;
	private Intent intent;
	/**
	 * pictureInfo is the raw reply list; pictureList holds its entries from index 4 on, which
	 * PictureAdapter copies into pictureUrls.
	 */
	ArrayList pictureList, pictureInfo;
	/**
	 * 0：title 1:designername 2:datetime 3:commentnum 4:pictureUrl 5:pictureUrl
	 */
	String commentCount;
	/** Adapter */
	PictureAdapter adapter;

	private ServerDao serverDao;

	/*********** 开始构造函数 ***********/
	public ZhuanTiInfoFragment() {}

	/**
	 * The id also goes into the arguments bundle, so onCreate can read it back when the system
	 * recreates the fragment through the empty constructor.
	 */
	public ZhuanTiInfoFragment(String worksId) {
		this.worksId = worksId;
		Bundle bundle = new Bundle();
		bundle.putString("worksId", worksId);
		setArguments(bundle);
	}

	/*********** 结束构造函数 ***********/

	/*********** 初始化界面 ***********/
	private void initList() {
		// The adapter is created in initViews, so initList has to run after it.
		listView.setAdapter(adapter);
		// With the flags (false, true), image loading pauses during flings but not during ordinary
		// touch scrolling.
		listView.setOnScrollListener(new PauseOnScrollListener(
				BitmapUtilsHolder.getBitmapUtils(getActivity()),false, true));
	}

	/*********** 初始化留言广播接收器开始 ***********/
	private BroadcastReceiver commentReceiver = new FragmentCommentReceiver(this);
	/*********** 初始化留言广播接收器结束 ***********/

	/*********** 广播注册开始 ***********/
	private void registerCommentReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("sendCommentSuccess");
		// Registered on the host activity, so getActivity() must be non-null both here and in
		// onDestroy when it is unregistered.
		getActivity().registerReceiver(commentReceiver, filter);
	}

	/*********** 广播注册结束 ***********/
	/*********** 初始化界面 开始 ***********/
	private void initViews() {
		// 1、View
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		contentView = layoutInflater.inflate(R.layout.zhuanti_info_fragment,
				null);
		headerView = layoutInflater.inflate(
				R.layout.zhuanti_info_fragment_header, null);
		headerInfoLayout = (LinearLayout) headerView.findViewById(R.id.info);
		headerInfoLayout.setVisibility(View.GONE);
		designerNameView = (TextView) headerView.findViewById(R.id.designer);
		titleView = (TextView) headerView.findViewById(R.id.title);
		dateView = (TextView) headerView.findViewById(R.id.date);
		commentCountView = (TextView) headerView.findViewById(R.id.comment);
		// The whole header stays hidden until InfoUpdateHandler makes it visible on message 1001.
		headerView.setVisibility(View.GONE);

		// 2、List
		pictureList = new ArrayList();
		listView = (ListView) contentView.findViewById(R.id.list);
		// Added before initList calls setAdapter, which older ListView versions require for header
		// views.
		listView.addHeaderView(headerView);
		adapter = new PictureAdapter(this);
	}

	/*********** 初始化界面 结束 ***********/

	/*********** Override方法开始 ***********/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Reading from the arguments covers recreation, where the worksId field set by the
			// other constructor is lost.
			worksId = getArguments().getString("worksId");
		}
		intent = new Intent();
		serverDao = new ServerDao(getActivity(), false);
		// 注册留言成功广播接收器
		registerCommentReceiver();
		initViews();
		initList();
		// 请求照片信息
		serverDao.GetPictureInfo(worksId, pictureListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
		// 注销广播接收者
		getActivity().unregisterReceiver(commentReceiver);
	}

	/*********** Override方法结束 ***********/
	/*********** 为UI线程声明的Handler 开始 ***********/
	public Handler uiHandler = new InfoUpdateHandler(this);
	/*********** 为UI线程声明的Handler 结束 ***********/

	/*********** 网络请求 开始 ***********/
	// 1、照片信息Listener
	private ServerDao.RequestListener pictureListener = new PicturePageListener(this);

	/*********** 网络请求 结束 ***********/
}
