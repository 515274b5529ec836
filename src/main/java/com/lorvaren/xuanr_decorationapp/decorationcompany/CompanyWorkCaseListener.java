/*
 * Handles the work case reply from the server. On code 0000 it keeps the raw COMPANYTHREEPAGE list
 * in worksData, appends its entries from index 4 on to worksList, and posts message 1001 so the
 * handler fills the header and list. On 0001 it shows the server's error text as a toast.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class CompanyWorkCaseListener implements RequestListener {

	final CompanyWorkCase activity;// 保持对主Activity的引用

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            Activity对象
	 */
	CompanyWorkCaseListener(CompanyWorkCase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void requestListener(Map returnResult) {
		if (returnResult != null && returnResult.get("ERRORCODE").equals("0000")) {
			// 从第5项起为案例内容，逐项加入列表
			activity.worksData=(ArrayList<?>) returnResult.get("COMPANYTHREEPAGE");

			for (int i = 4; i < this.activity.worksData.size(); i++) {

				activity.worksList.add((String) this.activity.worksData.get(i));
				
			}
			
			this.activity.handler.sendEmptyMessage(1001); // 通知给handler更新列表
		}else if (returnResult != null
				&& returnResult.get("ERRORCODE").equals("0001")) {
			String error = (String) returnResult.get("ERRORDESTRIPTION");
			MainThreadToast.show(this.activity, error, Toast.LENGTH_SHORT);
		}

	}
}
