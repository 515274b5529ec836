/*
 * A plain field bag with no logic. The activity is fixed at construction, while the view fields
 * start null and are assigned afterwards.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 个人中心列表项的控件缓存，由 CenterInfoAdapter.getView 填充
 */
final class ViewHolder {
	TextView name, phone, demand, governingArea, budget, release;
	TextView expertName, reservationDemand, houseType, city;
	LinearLayout layout;

	final CenterInfoActivity activity;

	ViewHolder(CenterInfoActivity activity) {
		this.activity = activity;
	}
}
