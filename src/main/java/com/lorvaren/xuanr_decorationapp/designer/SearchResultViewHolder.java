/*
 * Holds the views of one search-result row; SearchResultAdapter stores it as the row tag on
 * inflation and fills its fields from the row's data each time the row is shown.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SearchResultViewHolder {

	public RelativeLayout contentLayout;
	public LinearLayout hintLayout;
	public TextView titleView;
	public TextView replyCountView;
	public TextView timeView;
	public TextView summaryView;
	public ImageView imageView;

	final SearchDesignerActivity activity;

	SearchResultViewHolder(SearchDesignerActivity activity) {
		this.activity = activity;
		return;
	}
}
