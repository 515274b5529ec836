/*
 * Handles the advert-list reply from the server. On code "0000" it replaces DesignerInfo's
 * tempList with the ADVERTLISTINFO rows and posts 1004, which redraws the list. On "0001" it reads
 * the error text and takes no further action.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AdvertListListener implements RequestListener{

	final DesignerInfo info;

	AdvertListListener(DesignerInfo designerInfo) {
		info = designerInfo;
	}

	@Override
	public void requestListener(Map map) {
		if(map!=null&&map.get("ERRORCODE").equals("0000")){
			info.tempList = (ArrayList<List<String>>) map.get("ADVERTLISTINFO");
			info.handler.sendEmptyMessage(1004);
		}else if(map!=null&&map.get("ERRORCODE").equals("0001")){
			String errorDescribe=(String)map.get("ERRORDESTRIPTION");
		}
	}

}
