/*
 * Handles the server reply for the hot article. A success keeps the whole field list in
 * selectedFlags, appends the body lines to items and posts message 1001 to the fragment's handler.
 * An error reply is shown as a short toast.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class HotListRequestListener implements RequestListener{
    final MyPropertyHotFragment hotFragment;
    HotListRequestListener(MyPropertyHotFragment hotFragment){
    	this.hotFragment = hotFragment;
    }
	@Override
	public void requestListener(Map map) {
		 if (map != null && map.get("ERRORCODE").equals("0000")) {
			 hotFragment.selectedFlags = (ArrayList<String>)map.get("BUILDINGWAYACT");
			 // Entries from index 5 onward are body lines; for example, a list of 8 entries
			 // appends indices 5, 6 and 7. Items are only appended here, never cleared.
			 for (int i=5; i < hotFragment.selectedFlags.size(); i++) {
				 hotFragment.items.add((String) hotFragment.selectedFlags.get(i));
			 }
			 hotFragment.handler.sendEmptyMessage(1001);
	        }else if(map != null && map.get("ERRORCODE").equals("0001")){
	        	String errorDescription = (String)map.get("ERRORDESTRIPTION");
	        	MainThreadToast.show(hotFragment.getActivity(), errorDescription, Toast.LENGTH_SHORT);
	        }
	}

}
