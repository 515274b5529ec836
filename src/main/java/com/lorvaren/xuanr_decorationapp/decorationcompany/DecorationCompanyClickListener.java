/*
 * Opens SearchCompanyActivity from the DecorationCompany activity when any view this listener is
 * attached to is clicked, without checking which view it was.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.content.Intent;
import android.view.View;

class DecorationCompanyClickListener implements View.OnClickListener {
	final DecorationCompany activity;// 保持对主Activity的引用

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            Activity对象
	 */
	DecorationCompanyClickListener(DecorationCompany activity) {
		super();
		this.activity=activity;
	}

	/**
	 * 控件点击事件
	 * 
	 * @param view
	 *            当前点击的控件
	 */
	@Override
	public void onClick(View view) {
		// 切换到搜索页面
        this.activity.startActivity(new Intent(this.activity, SearchCompanyActivity.class));
	}
}
