/*
 * Applies server replies to MaterialsCompanyInfo's views through this handler. The listeners in
 * this package send 1001 and 1002 (CompanyTypeListener), 1003 (CompanyPageListener) and 1004
 * (CompanyAdvertListener) after storing their data in the activity.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.os.Handler;
import android.os.Message;

class CompanyInfoHandler extends Handler {
	final MaterialsCompanyInfo activity;

	CompanyInfoHandler(
			MaterialsCompanyInfo materialscompanyinfo) {
		activity = materialscompanyinfo;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		
		// Sent after a "0001" type reply: only the list's refresh and load-more indicators are
		// stopped, and the data is left as it is.
		case 1001:
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			break;
			
		case 1002:
			activity.companyAdapter.updateItems(activity.seriesList);
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			break;
			
		case 1003:
			activity.fillCompanyInfo();
			break;
		case 1004:
			activity.companyAdapter.notifyDataSetChanged();
			break;
		}
	}
}
