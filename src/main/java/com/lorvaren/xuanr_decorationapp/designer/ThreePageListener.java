/*
 * On a "0000" reply, stores the DESIGNERTHREEPAGE list in DesignerBoWen.items and posts 1001,
 * where fields 1 to 3 become the title, time and comment count. A "0001" reply shows its error
 * text as a toast, and null replies and other codes are ignored.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class ThreePageListener implements RequestListener{

	final DesignerBoWen designer;

	ThreePageListener(DesignerBoWen designerBoWen) {
		designer = designerBoWen;
	}

	@Override
	public void requestListener(Map map) {
		if(map!=null&&map.get("ERRORCODE").equals("0000")){
    		designer.items=(ArrayList) map.get("DESIGNERTHREEPAGE");
			designer.handler.sendEmptyMessage(1001);
		}else if(map!=null&&map.get("ERRORCODE").equals("0001")){
			String errorDescribe=(String)map.get("ERRORDESTRIPTION");
			MainThreadToast.show(designer, errorDescribe, Toast.LENGTH_SHORT);
		}
	}

}
