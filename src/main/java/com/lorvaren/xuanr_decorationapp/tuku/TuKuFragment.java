/*
 * Shows the picture list as a two-column wall of tiles, and a tap on a tile opens TuKuInfo for
 * that picture. All the work happens in onCreate: it takes the list from the WaterfallManager
 * singleton, inflates the layout, adds the tiles and registers a receiver for
 * "sendCommentSuccess2". onCreateView only returns the tree already built, and onDestroy
 * unregisters the receiver.
 */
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.waterfall.WaterfallManager;

import java.util.ArrayList;
import java.util.List;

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
	
	

	/**
	 * The picture wall: one tile per picture (tag at index 0, image at 1, id at 2), laid into the
	 * two columns in turn. A tile opens TuKuInfo for its picture.
	 */
	private void initData(){
		LinearLayout wall = (LinearLayout) rootView.findViewById(R.id.tuku_wall);
		for (int i = 0; i < pictureList.size(); i++) {
			// Declared final so each tile's click listener keeps its own picture row rather than
			// the last one in the loop.
			final List picture = (List) pictureList.get(i);
			View tile = View.inflate(getActivity(), R.layout.lv_item_zhuanti_merge, null);
			((TextView) tile.findViewById(R.id.tuku_title_tv)).setText((String) picture.get(0));
			BitmapUtilsHolder.getBitmapUtils(getActivity()).display((ImageView) tile.findViewById(R.id.home_first_iv), (String) picture.get(1));
			tile.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), TuKuInfo.class);
					intent.putExtra("imageid", (String) picture.get(2));
					startActivity(intent);
				}
			});
			((LinearLayout) wall.getChildAt(i % 2)).addView(tile);
		}
	}

	private void registerResultReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("sendCommentSuccess2");
		getActivity().registerReceiver(resultReceiver, intentFilter);
	}
	
	
	private void initView() {
		LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated in onCreate with no parent, so layout_ attributes on the layout's root element
		// are not applied.
		rootView = layoutInflater.inflate(R.layout.fragment_tuku, null);
		imageList = new ArrayList<ArrayList<String>>();
		tagList = new ArrayList<ArrayList<String>>();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns the tree built in onCreate instead of inflating into container.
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
		// Pairs with registerResultReceiver in onCreate, and needs the fragment to still be
		// attached to its activity.
		getActivity().unregisterReceiver(resultReceiver);
	}

}
