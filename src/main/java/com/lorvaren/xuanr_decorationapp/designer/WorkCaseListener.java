/*
 * On a "0000" reply, stores the DESIGNERTHREEPAGE list in DesignerWorkCase.items, adds its entries
 * from index 4 on to works, and posts 1001 so the handler fills the header and the list. A "0001"
 * reply shows its error text as a toast.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class WorkCaseListener implements RequestListener{

	final DesignerWorkCase workCase;

	WorkCaseListener(DesignerWorkCase designerWorkCase) {
		workCase = designerWorkCase;
	}

	@Override
	public void requestListener(Map map) {
		if(map!=null&&map.get("ERRORCODE").equals("0000")){
			workCase.items= (ArrayList) map.get("DESIGNERTHREEPAGE");
			// The handler reads indices 1 to 3 as the title, time and count, so works start at 4:
			// a six-entry list adds entries 4 and 5, appended to any works already held.
			for(int i=4;i<workCase.items.size();i++){
				workCase.works.add(workCase.items.get(i));
			}
			workCase.handler.sendEmptyMessage(1001);
		}else if(map!=null&&map.get("ERRORCODE").equals("0001")){
			String errorDescribe=(String)map.get("ERRORDESTRIPTION");
			MainThreadToast.show(workCase, errorDescribe, Toast.LENGTH_SHORT);
		}
	}

}
