/*
 * On a "0000" reply, stores the designer's detail rows in DesignerInfo.details and posts 1003,
 * which redraws the list so the header binds them. A "0001" reply shows its error text as a toast.
 * Null replies and other codes are ignored.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DesignerTwoPageListener implements RequestListener{

	final DesignerInfo info;

	DesignerTwoPageListener(DesignerInfo designerInfo) {
		info = designerInfo;
	}

	@Override
	public void requestListener(Map map) {
		if(map!=null&&map.get("ERRORCODE").equals("0000")){
			info.details = (ArrayList<List<String>>) map.get("DESIGNERTWOPAGE");

			info.handler.sendEmptyMessage(1003);
		}else if(map!=null&&map.get("ERRORCODE").equals("0001")){
			String errorDescribe=(String)map.get("ERRORDESTRIPTION");
			MainThreadToast.show(info, errorDescribe, Toast.LENGTH_SHORT);
		}
	}

}
