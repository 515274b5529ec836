/*
 * Collects plate names from the plate list reply into myProperty.plates, then posts 1001 to
 * myProperty.handler; code "0001" shows the server error as a short toast.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PlateListListener implements ServerDao.RequestListener {
	final DecorationMyProperty myProperty;

	@Override
	public void requestListener(Map map) {
		if(map != null && map.get("ERRORCODE").equals("0000")){
			new ArrayList<String>();
			List baselist = (List) map.get("PLATELISTINFO");
			// Each entry is a List whose index 1 is appended, so names from repeated replies add
			// to plates rather than replace them.
			for(int i = 0;i < baselist.size();i++){
				List l = (List) baselist.get(i);
				myProperty.plates.add((String)l.get(1));
				// Clearing after reading empties each inner list still held by the reply map.
				l.clear();
			}
			myProperty.handler.sendEmptyMessage(1001);
		}else if(map != null && map.get("ERRORCODE").equals("0001")){
			String errorDes = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(myProperty, errorDes, Toast.LENGTH_SHORT);
		}
	}

	PlateListListener(DecorationMyProperty myProperty) {
		super();
		this.myProperty = myProperty;
	}

}
