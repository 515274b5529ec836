/*
 * Collects plate names from a "0000" reply. Field 1 of each PLATELISTINFO row is appended to
 * DecorationDesigner.plates, then 1001 tells the handler to build the views. A "0001" reply shows
 * its error text as a toast, and null replies and other codes are ignored.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PlateListListener implements RequestListener{

	final DecorationDesigner designer;

	PlateListListener(DecorationDesigner decorationDesigner) {
		designer = decorationDesigner;
	}
	@Override
	public void requestListener(Map map) {
		if(map!=null&&map.get("ERRORCODE").equals("0000")){
			List<String> item=new ArrayList();
    		List<List<String>> items=(List)map.get("PLATELISTINFO");
    		for(int i=0;i<items.size();i++){
    			item=items.get(i);
    			designer.plates.add(item.get(1));
    			// Each row list from the reply is emptied once its name is copied, so after the
    			// loop the reply's rows hold nothing and must not be read again.
    			item.clear();
    		}
    		designer.handler.sendEmptyMessage(1001);
		}else if(map!=null&&map.get("ERRORCODE").equals("0001")){
			String errorDescribe=(String)map.get("ERRORDESTRIPTION");
			MainThreadToast.show(designer, errorDescribe, Toast.LENGTH_SHORT);
		}
	}

}
