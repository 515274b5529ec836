/*
 * Handles the company list reply. On code 0000 it appends the value at index 1 of each
 * PLATELISTINFO row to the activity's companyList, then posts message 1001 so the handler builds
 * the screen. On 0001 it shows the server's error text as a toast.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DecorationCompanyListener implements RequestListener {
	final DecorationCompany activity;// 保持对主Activity的引用

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            Activity对象
	 */
	DecorationCompanyListener(DecorationCompany activity) {
		super();
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void requestListener(Map returnResult) {
		if (returnResult != null
				&& returnResult.get("ERRORCODE").equals("0000")) {

			// 遍历返回的列表，取每项的第2个值加入列表
			ArrayList<String> arrayList = new ArrayList<String>();
			List<List<String>> listAuction =  (List<List<String>>) returnResult.get("PLATELISTINFO");

			for (int h = 0; h < listAuction.size(); h++) {
				List<String> mapAuction = listAuction.get(h);
				activity.companyList.add(mapAuction.get(1));
				// Each row is emptied once its value is read, so the reply's rows hold no data
				// afterwards.
				mapAuction.clear();
			}
			this.activity.handler.sendEmptyMessage(1001); // 通知给handler更新界面
		} else if (returnResult != null
				&& returnResult.get("ERRORCODE").equals("0001")) {
			String error = (String) returnResult.get("ERRORDESTRIPTION");
			MainThreadToast.show(this.activity, error, Toast.LENGTH_SHORT);
		}
	}
}
