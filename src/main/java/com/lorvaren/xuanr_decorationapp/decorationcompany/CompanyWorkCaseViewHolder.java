/*
 * Caches the text and image views of one work_case row, which CompanyWorkCaseAdapter keeps as the
 * row's tag and switches between text and picture.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.widget.ImageView;
import android.widget.TextView;

final class CompanyWorkCaseViewHolder {
	// 列表项上显示的文字和图片
	public TextView textView;

	public ImageView thumbnail;
	
	final CompanyWorkCase activity; // 保持对主Activity的引用
	/**
	 * 列表项控件缓存类，避免多次执行findViewById函数
	 * 
	 * @param activity
	 *            Activity上下文
	 */
	CompanyWorkCaseViewHolder(CompanyWorkCase activity) {
		this.activity = activity;
	}
}
