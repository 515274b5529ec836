/*
 * Appends each page of works from a "0000" reply to DesignerInfo.works, adding one 0 flag per work
 * to selectedFlags so the two lists stay the same length, then posts 1002 so the adapter gets the
 * list. A "0001" reply posts 1001 to stop the list's refresh and load-more indicators and shows
 * its error text as a toast.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WorksArticleListener implements RequestListener{

	final DesignerInfo info;

	WorksArticleListener(DesignerInfo designerInfo) {
		info = designerInfo;
	}

	@Override
	public void requestListener(Map map) {
    	if(map!=null&&map.get("ERRORCODE").equals("0000")){
			List<List<String>> resultData=(ArrayList)map.get("WORKSARTICLEINFO");
			info.works.addAll(resultData);
			for(int index=0;index<resultData.size();index++){
				info.selectedFlags.add(0);
			}
			System.out.println("~~~~~~~~~~~~~~~~~~~~~"+resultData.size()+"~~~~~~~~~~~~~~~~~~~~~~~~");
			info.handler.sendEmptyMessage(1002);
		}else if(map!=null&&map.get("ERRORCODE").equals("0001")){
			String errorDescribe=(String)map.get("ERRORDESTRIPTION");
			info.handler.sendEmptyMessage(1001);
			MainThreadToast.show(info, errorDescribe, Toast.LENGTH_SHORT);
		}
	}

}
