/*
 * Stores the company detail rows from a successful reply in the fragment's dataList and posts 1001
 * so that the handler calls fillData. An error reply shows its description as a short toast.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class NannyCompanyInfoRequestListener implements RequestListener{
    final NannyCompanyInfoFragment infoFragment;
    NannyCompanyInfoRequestListener(NannyCompanyInfoFragment infoFragment){
    	this.infoFragment = infoFragment;
    }
    @Override
	public void requestListener(Map map) {
		 if (map != null && map.get("ERRORCODE").equals("0000")) {
			 // dataList is assigned before the message is sent, so fillData sees the new rows.
			 infoFragment.dataList = (ArrayList<List<String>>)map.get("COMPANYTWOPAGE");
			 infoFragment.handler.sendEmptyMessage(1001);
	        }else if(map != null && map.get("ERRORCODE").equals("0001")){
	        	String errorDescription = (String)map.get("ERRORDESTRIPTION");
	        	MainThreadToast.show(infoFragment.getActivity(), errorDescription, Toast.LENGTH_SHORT);
	        }
		
	}

}
