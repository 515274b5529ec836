/*
 * Applies ResidentialCompanyInfo UI updates posted by the server listeners on the looper this
 * Handler was built on. Codes 1001 and 1002 end refresh and load-more, 1002 first handing infoList
 * to the adapter; 1003 and 1004 only redraw.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.os.Handler;
import android.os.Message;

class CompanyInfoHandler extends Handler {
	final ResidentialCompanyInfo companyInfo;

	CompanyInfoHandler(ResidentialCompanyInfo companyInfo) {
		super();
		this.companyInfo = companyInfo;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			companyInfo.listView.stopRefresh();
			companyInfo.listView.stopLoadMore();
			break;
		case 1002:
			companyInfo.adapter.setCompanyList(companyInfo.infoList);
			companyInfo.listView.stopRefresh();
			companyInfo.listView.stopLoadMore();
			break;
		case 1003:
			companyInfo.adapter.notifyDataSetChanged();
			break;
		case 1004:
			companyInfo.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

}
