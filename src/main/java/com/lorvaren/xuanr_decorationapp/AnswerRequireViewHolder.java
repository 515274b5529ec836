/*
 * Caches the avatar image and the four text views of one answer item, so the adapter can refill a
 * recycled row without searching its layout again.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.ImageView;
import android.widget.TextView;

/**********************************************************
 * ViewHolder类，用于缓存控件
 **********************************************************/
final class AnswerRequireViewHolder {
	public ImageView avatar;
	public TextView titleView, priceView, dateView, contentView;

	final AnswerRequireListActivity activity;
	AnswerRequireViewHolder(AnswerRequireListActivity activity) {
		this.activity = activity;
	}
}
