/*
 * Shows the topic list one page at a time and opens ZhuanTiInfo for a tapped row. onCreate builds
 * the list, turns on load-more with refresh off, and requests page 0 of list type "2". Each
 * load-more increases pageIndex and requests the next page through the same listener. The
 * resulting dataList, which item clicks read, is kept by the listener and the handler.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

public class ZhuanTiFragment extends Fragment implements AdapterView.OnItemClickListener, XListViewListener{
	private View rootView;
	XListView listView;
	ZhuanTiAdapter adapter;
	ArrayList itemList;
	ArrayList<List<String>> dataList;
	/**
	 * The last page requested. It starts at 0 and only onLoadMore raises it.
	 */
	private int pageIndex = 0;
	private ServerDao serverDao;
	/**
	 * Created at field initialization and bound to this fragment.
	 */
	public Handler handler = new ZhuanTiHandler(this);
	
	private void initView(){
    	LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);    	
		// Inflated in onCreate with no parent, and onCreateView returns this same view.
		rootView = layoutInflater.inflate(R.layout.fragment_zhuanti, null);
		itemList = new ArrayList<ArrayList<String>>();
		listView = (XListView) rootView.findViewById(R.id.zhuantiListView);
		adapter = new ZhuanTiAdapter(ZhuanTiFragment.this);
		
	}
	
	private void initListView(){
		// Pull-up load-more is on and pull-down refresh is off, so only onLoadMore has an effect.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(getActivity()), false, true));
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		serverDao = new ServerDao(getActivity(), false);
		initView();
		initListView();
		// The first request asks for page "0".
		serverDao.GetPictureListInfo("2", pageIndex + "", requestListener);
	}
	
	/**
	 * ZhuanTiRequestListener appends each page to itemList and sends 1002, and the handler hands
	 * a copy to the adapter as dataList, so rows accumulate across pages in arrival order.
	 */
	private RequestListener requestListener = new ZhuanTiRequestListener(this);
	

	@Override
	public void onLoadMore() {
		// pageIndex is raised before the request, so the first load-more asks for "1" and the
		// second for "2".
		pageIndex += 1;
		serverDao.GetPictureListInfo("2", pageIndex + "", requestListener);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), ZhuanTiInfo.class);
		// Row positions are shifted by one against dataList, so position 1 reads dataList index 0.
		// Element 1 of the row is the works id and element 0 is the image URL.
		intent.putExtra("WORKSID", (String) ((List) dataList.get(position - 1)).get(1));
		intent.putExtra("IMAGEURL", (String) ((List) dataList.get(position - 1)).get(0));
		startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Sets the exit flag on this fragment's own serverDao once the fragment is destroyed.
		serverDao.setExit(true);
	}

	@Override
	public void onRefresh() {
		
	}

}
