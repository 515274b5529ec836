/*
 * Holds the child views of one search-result row, so SearchResultAdapter can rebind a recycled row
 * without looking them up again. The adapter stores it as the row view's tag, and the activity's
 * onItemClick reads nameView from it to grey a tapped row.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SearchResultHolder {
	
	/**
	 * 缩略图
	 */
	public ImageView thumbnail;
	
	/**
	 * 名称
	 */
	public TextView nameView;
	
	/**
	 * 均价
	 */
	public TextView priceView;
	
	/**
	 * 面积
	 */
	public TextView areaView;
	
	/**
	 * 类型
	 */
	public TextView typeView;
	
	/**
	 * 主项
	 */
	public RelativeLayout mainLayout;
	
	/**
	 * 扩展区
	 */
	public LinearLayout extraLayout;

	final SearchPropertyActivity owner;

	SearchResultHolder(SearchPropertyActivity searchpropertyactivity) {
		owner = searchpropertyactivity;
	}
}
