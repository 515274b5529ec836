/*
 * Shows one company's detail page. onCreate reads worksId from the arguments, builds the whole
 * view tree itself and requests the company data; onCreateView only returns that tree. The reply
 * goes to a separate listener, and fillData, once dataList is set, puts the cover, title, name and
 * labelled sections onto the page.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;

/**
 * 家政公司列表项的详细内容
 *
 */
@SuppressLint("ValidFragment")
public class NannyCompanyInfoFragment extends Fragment
{

	private ImageView coverView;
	private TextView titleView;
	private TextView summaryView;
	private TextView nameView;
	private LinearLayout container;
	private ServerDao serverDao;
	private String worksId;
	ArrayList dataList;
	private View rootView;
	
	public NannyCompanyInfoFragment(){}

	/**
	 * worksId also goes into the arguments so that a fragment re-created with the no-argument
	 * constructor can read it back in onCreate.
	 */
	public NannyCompanyInfoFragment(String worksId){
		this.worksId = worksId;
		Bundle bundle = new Bundle();
		bundle.putString("worksId", worksId);
		setArguments(bundle);
	}

	public Handler handler = new NannyCompanyInfoHandler(this);
	
	@SuppressWarnings("rawtypes")
	final void fillData(){
		TextView label;
		TextView content;
		LinearLayout item;
		// dataList index 0 is the cover image, 1 the title, 3 the name, and indexes from 4 on are
		// section texts.
		BitmapUtilsHolder.getBitmapUtils(getActivity()).display(coverView, (String)dataList.get(0));
		titleView.setText((String)dataList.get(1));
		nameView.setText((String)dataList.get(3));
		String images[] = {"公司简介", "服务内容", "服务流程", "服务质量", "服务价格"};
		// Each section takes the heading at i - 4, so dataList may hold at most nine entries
		// before the heading array runs out; seven entries give three rows with the first three
		// headings. Rows are appended, and container is not cleared first.
		for(int i = 4; i < dataList.size(); i ++){
			item = (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.house_design_info_layout, null);
			label = (TextView)item.findViewById(R.id.textView1);
			content = (TextView)item.findViewById(R.id.textView2);
			label.setText(images[i - 4]);
			content.setText((String)dataList.get(i));
			container.addView(item);
		}
		
	}
	
	private RequestListener requestListener = new NannyCompanyInfoRequestListener(this);
	
	private void initViews(){
		// onCreate has no inflater parameter, so the inflater comes from the system service, and
		// the root is inflated without a parent.
		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.search_detail, null);
        coverView = (ImageView)rootView.findViewById(R.id.coverView);
        titleView = (TextView)rootView.findViewById(R.id.titleView);
        summaryView = (TextView)rootView.findViewById(R.id.summaryView);
        nameView = (TextView)rootView.findViewById(R.id.nameView);
        container = (LinearLayout)rootView.findViewById(R.id.container);
        summaryView.setVisibility(View.GONE);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if(getArguments() != null){
			worksId = getArguments().getString("worksId");
		}
		serverDao = new ServerDao(getActivity(), false);
		initViews();
		System.out.println("worksid:" + worksId);
		serverDao.FamilyCompanytwoInfo(worksId, requestListener);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		serverDao.setExit(true);
	}
}
