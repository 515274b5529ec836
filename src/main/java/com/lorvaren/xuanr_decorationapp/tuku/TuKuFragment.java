package com.lorvaren.xuanr_decorationapp.tuku;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.waterfall.WaterfallManager;

import java.util.ArrayList;

/**
 * Fragment for the picture tab. Its view is inflated in initView, and the view-returning override
 * hands back that same rootView.
 */
public class TuKuFragment extends Fragment{
	private View rootView;
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
		}
	};
	
	private BroadcastReceiver resultReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
		}		
	};
	
	
	private ArrayList imageList;
	private ArrayList tagList;
	ArrayList pictureList;
	
	

	private void initData(){
		
	}

	/**
	 * Listens for "sendCommentSuccess2". Registration here pairs with the single
	 * unregisterReceiver call below; unregistering a receiver twice throws
	 * IllegalArgumentException.
	 */
	private void registerResultReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("sendCommentSuccess2");
		getActivity().registerReceiver(resultReceiver, intentFilter);
	}
	
	
	private void initView() {
		LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = layoutInflater.inflate(R.layout.fragment_tuku, null);
		imageList = new ArrayList<ArrayList<String>>();
		tagList = new ArrayList<ArrayList<String>>();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return rootView;
	}
	
	/**
	 * pictureList is read from the WaterfallManager singleton, where MapStorageHandler puts the
	 * list MapStorage fetched. initView runs before initData so the lists exist.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pictureList = WaterfallManager.getInstance().getPictureList();
		initView();
		initData();
		registerResultReceiver();
		
	}
	


	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(resultReceiver);
	}

}
