/*
 * Handles the reply to posting a comment; on "0000" it posts 1002 so HotPlanHandler clears the
 * input and raises the count.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class CommentResultListener implements ServerDao.RequestListener {
	final HotPlan hotPlan;

	CommentResultListener(HotPlan hotPlan) {
		super();
		this.hotPlan = hotPlan;
	}

	@Override
	public void requestListener(Map map) {
		if(null != map && map.get("ERRORCODE").equals("0000")){
			hotPlan.handler.sendEmptyMessage(1002);
		}
		// Runs for every reply code, so the server's ERRORDESTRIPTION text is toasted on success
		// as well as on failure.
		String errorDes = (String) map.get("ERRORDESTRIPTION");
		MainThreadToast.show(hotPlan, errorDes, Toast.LENGTH_SHORT);
	}

}
